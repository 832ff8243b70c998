/*
 * Base for a cloud of Material chips built from a map of names to items. The constructor inflates
 * the chip cloud layout without attaching it and then finds the ChipGroup, so callers must add
 * getView to their own hierarchy. setItems replaces the model map and the chip views together, and
 * it asks the subclass's createChip for one chip per key. Subclasses read the selected and
 * unselected colour resource ids to style their chips.
 */
package app.ui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import catalog.CatalogItem;
import com.daltador.alive.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class ChipCloud {

    private ChipListener listener;
    private ChipGroup chipGroup;
    private Map chipModels=new HashMap();
    private Context context;
    protected int selectedColor=R.color.lrp_yellow37;
    protected int unselectedColor;
    private View view;

    ChipCloud(ViewGroup container, ChipListener listener) {

        this.context=container.getContext();
        this.unselectedColor=R.color.lrp_white;
        this.listener=listener;
        inflate(container);
        bindViews();
    }

    private void inflate(ViewGroup container) {

        // With attachToRoot false, the container supplies layout parameters, but the view is not
        // added to it.
        view=LayoutInflater.from(context).inflate(R.layout.view_controller_chip_cloud, container, false);
    }

    ChipListener getListener() {

        return listener;
    }

    ChipGroup getChipGroup() {

        return chipGroup;
    }

    Map getChipModels() {

        return chipModels;
    }

    public List getItems() {

        // The list is new, so adding or removing entries in it leaves chipModels unchanged.
        return new ArrayList<>(chipModels.values());
    }

    public View getView() {

        return view;
    }

    protected void bindViews() {

        chipGroup = (ChipGroup) getView().findViewById(R.id.chipCloud);
    }

    /**
     * Returns this so calls can be chained; setUnselectedColor returns nothing.
     */
    public ChipCloud setSelectedColor(int colorRes) {

        this.selectedColor=colorRes;
        return this;
    }

    public void setUnselectedColor(int colorRes) {

        this.unselectedColor=colorRes;
    }

    public void setItems(Map items) {

        // A null map leaves the current chips as they are, while an empty map clears them all.
        if(items==null) return;

        chipModels.clear();
        getChipGroup().removeAllViews();

        Set<String> keys=items.keySet();

        for(String name:keys) {
            // Keys must be strings and values CatalogItem; any other value type throws
            // ClassCastException.
            chipModels.put(name, (CatalogItem) items.get(name));
            getChipGroup().addView(createChip(name));
        }
    }

    abstract Chip createChip(String name);

    public interface ChipListener {

        void onSelected(String code);
    }
}
