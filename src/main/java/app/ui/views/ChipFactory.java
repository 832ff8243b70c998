/*
 * Builds compact chips for a ChipCloud inside the given root, each one showing its string value
 * and carrying that value as its tag.
 */
package app.ui.views;

import android.util.TypedValue;
import android.view.ViewGroup;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.google.android.material.chip.Chip;

public class ChipFactory extends ChipCloud {

    public ChipFactory(ViewGroup root) {
        super(root, null);
    }

    @Override
    Chip createChip(String value) {
        // Text uses the unselectedColor resource and the background uses selectedColor; the size
        // is 12sp and the minimum height is 24dp converted to pixels.
        Chip chip = new Chip(getView().getContext());
        chip.setTextColor(ContextHelper.getColor(unselectedColor));
        chip.setChipBackgroundColorResource(selectedColor);
        chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        chip.setChipMinHeight(My.Device.dpToPixels(24));
        chip.setTag(value);
        chip.setText(value);
        return chip;
    }
}
