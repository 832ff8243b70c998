/*
 * A plain text row with no image, no children and no expansion. It is sorted by its text and never
 * selectable.
 */
package app.model5;

import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class SystemItem implements ListItem, SortableItem {
    private final String text;

    public SystemItem(String name) {
        text = name;
    }

    @Override
    public void bindImage(ImageView imageview) {
        // GONE rather than INVISIBLE, so the hidden image takes up no space.
        imageview.setVisibility(View.GONE);
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public String getSortKey() {
        return getText();
    }

    @Override
    public List getSubItems() {
        // Returns a new empty list on every call.
        return new ArrayList();
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public ItemType getType() {
        return ItemType.SYSTEM;
    }

    @Override
    public boolean isExpanded() {
        return false;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public void setExpanded(boolean flag) {
    }
}
