/*
 * A GenderPicker whose buttons show selection only through each view's selected state, which
 * updateButton sets.
 */
package app.region.picker;

import android.view.View;

import app.picker.GenderPicker;

public class SelectionHolder extends GenderPicker {
    public SelectionHolder(View view, GenderListener listener){super(view, listener);}

    @Override
    protected void updateButton(boolean isSelected, int button, View view) {
        view.setSelected(isSelected);
    }
}
