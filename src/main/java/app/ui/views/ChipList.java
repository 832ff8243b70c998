/*
 * Builds closable chips for a chip cloud and, when a chip's close icon is tapped, removes that
 * chip from the chip group and its model from the shared model map. Each chip is tagged with its
 * own text, and that tag is the key used to find the model again.
 */
package app.ui.views;

import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.google.android.material.chip.Chip;
import catalog.CatalogItem;

public class ChipList extends ChipCloud
{

    public ChipList(ViewGroup view, ChipCloud.ChipListener listener)
    {
        super(view, listener);
    }

    @Override
    Chip createChip(String text)
    {

        Chip chip = new Chip(getView().getContext());
        chip.setCloseIconVisible(true);
        chip.setTextColor(ContextHelper.getColor(unselectedColor));
        chip.setChipBackgroundColorResource(selectedColor);
        chip.setText(text);
        chip.setTag(text);
        chip.setOnCloseIconClickListener(view -> onChipCloseClicked(view));

        return chip;
    }

    private void onChipCloseClicked(View v)
    {
        // The tag set in createChip is the model map's key; the removed model's UID is then
        // reported through onSelected, so a removal reaches the listener the same way a selection
        // does.
        String name = String.valueOf(v.getTag());
        getChipGroup().removeView(v);
        CatalogItem entry = (CatalogItem) getChipModels().remove(name);
        ChipCloud.ChipListener listener = getListener();
        if (listener == null)
            return;
        listener.onSelected(entry.getUID());
    }
}
