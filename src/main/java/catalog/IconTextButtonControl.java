package catalog;

import android.content.Context;
import android.view.View;

import app.catalog.ItemSelectionListener;

/**
 * Icon-text row used for language entries; the same layout and binding as IconTextControl.
 */
public class IconTextButtonControl extends IconTextControl {

    public IconTextButtonControl(Context context, View view, ItemSelectionListener listener) {
        super(context, view, listener);
    }
}
