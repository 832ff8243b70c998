/*
 * Carries one boolean, fixed at construction and returned by isEnabled.
 */
package events;

public class ToggleHolder {
    private boolean enabled;

    public ToggleHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
