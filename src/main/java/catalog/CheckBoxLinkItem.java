package catalog;

import android.content.Context;
import android.view.View;

/**
 * Check box row with the entry's image (languages).
 */
public class CheckBoxLinkItem extends CheckControl {

    public CheckBoxLinkItem(Context context, View view, SelectionManager selectionManager) {
        super(context, view, selectionManager);
    }
}
