/*
 * Lets a sectional list select items by key, up to maxSelectionCount at once. Each row's
 * controller is created once per new view, registered as the selection listener and stored as the
 * view's tag for reuse. Selection changes update selectedKeys and redraw every row when the limit
 * is reached or freed, so each row can show whether more picks are allowed.
 */
package com.daltador.alive.adapters.multiselect;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.ui.custom.SectionalListView;

import java.util.HashSet;
import java.util.Set;

import app.multiselect.MultiSelectController;
import app.multiselect.MultiSelectItem;
import app.multiselect.OnSelectionChangeListener;

public abstract class AdapterMultiSelect<T extends MultiSelectItem & SectionalListView.SectionItem>
        extends SectionalListView.SectionalListAdapter<T> implements OnSelectionChangeListener {

    private int maxSelectionCount;
    private Set selectedKeys = new HashSet();

    /**
     * Must be set before getView builds a new row, because controller creation uses it.
     */
    protected Context context;

    @Override
    public boolean onSelectionChanged(int position, boolean selected) {
        MultiSelectItem item = getItem(position);

        if (selected) {
            // At the limit a selection is refused, and the method returns false. Example: with a
            // maximum of 3 and three keys held, selecting a fourth leaves the set unchanged.
            if (selectedKeys.size() < maxSelectionCount) {
                selectedKeys.add(item.getKey());
                if (selectedKeys.size() == maxSelectionCount) {
                    // A full redraw lets every row learn that the limit has now been reached.
                    notifyDataSetChanged();
                }
            }
        } else {
            selectedKeys.remove(item.getKey());
            // Below the limit after a removal, rows redraw so they can be selected again. This
            // also happens when the key was not in the set.
            if (selectedKeys.size() < maxSelectionCount) {
                notifyDataSetChanged();
            }
        }
        return !selected || selectedKeys.contains(item.getKey());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MultiSelectItem item = getItem(position);
        MultiSelectController controller;
        if (convertView == null) {
            controller = item.createMultiSelectController(context);
            controller.setListener(this);
            controller.getView().setTag(controller);
        } else {
            // A reused view must carry a MultiSelectController as its tag, set when the view was
            // created above.
            controller = (MultiSelectController) convertView.getTag();
        }

        // The two flags are whether this item is selected and whether the selection is full.
        controller.bind(item, position,
                selectedKeys.contains(item.getKey()),
                selectedKeys.size() == maxSelectionCount);
        return controller.getView();
    }
}
