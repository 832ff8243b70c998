/*
 * Adapts a JDorbenoCategory into a list row that groups phrases. The id, text and sort key all
 * come from the category text and id, and the row is never selectable and shows no image. Its
 * children are phrases parsed from the category's JSON sub-items by the owning Dorbeno's
 * parsePhrases the first time getSubItems is called, and the same list is returned afterwards.
 * Expansion is a plain flag that the list sets and reads.
 */
package app.model5;

import android.view.View;
import android.widget.ImageView;

import com.daltador.alive.common.entities.dorbeno.JDorbenoCategory;

import java.util.List;

/**
 * A category that groups phrases.
 */
public class DorbenoCategoryItem implements ListItem, SortableItem {

    private boolean expanded;

    private List subItems;

    private final Dorbeno provider;

    private final JDorbenoCategory category;

    public DorbenoCategoryItem(Dorbeno provider, JDorbenoCategory category) {
        this.provider = provider;
        this.category = category;
    }

    @Override
    public void setExpanded(boolean value) {
        expanded = value;
    }

    @Override
    public void bindImage(ImageView view) {
        // Categories have no icon, and GONE also removes the image view's layout space so the text
        // can use the full width.
        view.setVisibility(View.GONE);
    }

    protected JDorbenoCategory getCategory() {
        return category;
    }

    public Dorbeno getProvider() {
        return provider;
    }

    @Override
    public int getId() {
        return getCategory().getId();
    }

    @Override
    public String getSortKey() {
        return getCategory().getText();
    }

    @Override
    public List getSubItems() {
        if (subItems == null) {
            // The phrases are parsed only on request and the result is kept, so repeated expansion
            // reuses the same item objects. A null result from parsePhrases is parsed again on the
            // next call.
            subItems = getProvider().parsePhrases(getCategory().getSubItems());
        }
        return subItems;
    }

    @Override
    public CharSequence getText() {
        return getCategory().getText();
    }

    @Override
    public ItemType getType() {
        return ItemType.CATEGORY;
    }

    /**
     * Whether the category is currently expanded.
     */
    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

}
