/*
 * Wraps one boolean visible flag, fixed at construction and read via getVisible.
 */
package events;

public class VisibilityHolder {
    private boolean visible;

    public VisibilityHolder(boolean visible) {
        this.visible = visible;
    }

    public boolean getVisible() {
        return visible;
    }

}
