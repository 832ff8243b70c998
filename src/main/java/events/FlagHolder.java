/*
 * Carries one boolean, fixed at construction and read through isEnabled.
 */
package events;

public class FlagHolder {
    private boolean enabled;
    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
