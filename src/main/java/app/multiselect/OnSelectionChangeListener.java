/*
 * Returns whether a selection change at a position is accepted.
 */
package app.multiselect;

public interface OnSelectionChangeListener {

    boolean onSelectionChanged(int position, boolean selected);
}
