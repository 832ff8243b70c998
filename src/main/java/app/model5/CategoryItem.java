/*
 * Describes a category row in an expandable list: a name, an optional image resource, a list of
 * sub-items and an expanded flag set from outside. It always has id 0, is never selectable and
 * sorts by its text.
 */
package app.model5;

import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class CategoryItem implements ListItem, SortableItem {
    private final int imageResId;
    private boolean expanded;
    private List subItems;
    private CharSequence text;

    public CategoryItem(CharSequence name, List objects) {
        // Uses image resource 0 when none is given.
        this(name, 0, objects);
    }

    public CategoryItem(CharSequence name, int resId, List objects) {
        super();

        this.imageResId = resId;
        this.text = name;
        this.subItems = objects;
    }

    @Override
    public void setExpanded(boolean flag) {
        expanded = flag;
    }

    @Override
    public void bindImage(ImageView imageView) {
        // Always shows the image view, even when imageResId is 0.
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(imageResId);
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public String getSortKey() {
        // The text must be non-null, or toString fails.
        return getText().toString();
    }

    @Override
    public List getSubItems() {
        return subItems;
    }

    @Override
    public CharSequence getText() {
        return text;
    }

    @Override
    public ItemType getType() {
        return ItemType.CATEGORY;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }
}
