/*
 * Wraps one boolean flag fixed at construction and read via getEnabled.
 */
package events;

public class SwitchHolder {
    private boolean enabled;

    public SwitchHolder(boolean enabled) {
        this.enabled = enabled;
    }


    public boolean getEnabled() {
        return enabled;
    }
}
