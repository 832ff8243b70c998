package sortlist;

import android.view.ViewGroup;

/**
 * Makes the row view of a list for a view type.
 */
public interface ItemViewFactory {

    ItemBinder create(ViewGroup parent, int viewType);
}
