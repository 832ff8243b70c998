/*
 * Callback that receives whether an item is checked or unchecked.
 */
package app.ui;

public interface SelectionListener {

    void onChecked(boolean selected);
}
