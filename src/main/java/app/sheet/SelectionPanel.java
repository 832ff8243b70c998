/*
 * Contract for an inline picker panel: bind its views, set or attach a model, report emptiness,
 * and give its layout id.
 */
package app.sheet;

import android.view.View;

import app.picker.PickerItem;
import app.picker.SectionalItemHolder;

public interface SelectionPanel {
    boolean isEmpty();
    void bindView(View v, View.OnClickListener l, SectionalItemHolder.ItemListener i);
    PickerItem attachModel(PickerItem model);
    void setModel(PickerItem model);
    int getLayout();
}
