package sortlist;

import android.view.View;

import java.util.List;

/**
 * The view of one list row, filled from a {@link ListItem}.
 */
public interface ItemBinder {

    void bind(ListItem item);

    /** Applies only the given change payloads to the row already bound to this item. */
    void bindItemPayloads(List payloads, ListItem item);

    View getView();
}
