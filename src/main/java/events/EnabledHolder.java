/*
 * Wraps one boolean flag; the no-argument constructor leaves it false by default.
 */
package events;

public class EnabledHolder {
    private boolean enabled;

    public EnabledHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public EnabledHolder() {
    }
}
