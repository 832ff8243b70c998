package callbacks;

import android.view.View;

/**
 * Told when a list item is tapped (selected) or when an action of the item is used. Used raw, the
 * item arrives untyped and receivers cast it.
 */
public interface ItemListener<T> {
    void onItemSelected(View view, T item);

    void onItemAction(View view, T item);
}
