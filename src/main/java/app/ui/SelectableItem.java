/*
 * Item binder that can also be shown as selected or not.
 */
package app.ui;

import app.chat2.ItemBinder;

public interface SelectableItem extends ItemBinder {

    void setSelected(boolean isSelected);
}
