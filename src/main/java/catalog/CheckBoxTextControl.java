package catalog;

import android.content.Context;
import android.view.View;

/**
 * Check box row with the entry's image and name (countries).
 */
public class CheckBoxTextControl extends CheckControl {

    public CheckBoxTextControl(Context context, View view, SelectionManager selectionManager) {
        super(context, view, selectionManager);
    }
}
