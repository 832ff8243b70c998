/*
 * Pairs an int position with a selected flag, both required by the single constructor and returned
 * by getters.
 */
package events;

public class SelectionHolder {
    private int position;
    private boolean selected;

    public SelectionHolder(int position, boolean selected) {
        this.position = position;
        this.selected = selected;
    }

    public int getPosition() {
        return position;
    }

    public boolean getSelected() {
        return selected;
    }
}
