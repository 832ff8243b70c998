/*
 * ListView adapter that draws mixed models through controllers registered per model type. Callers
 * register one controller per type and then fill the list once with setItems, calling clear first
 * to replace it. Each model is told its index through setPositionInList. For a new row, getView
 * takes the view of the registered controller's getParentController; for a recycled row it uses
 * the controller held in the view's tag. It then binds the item and position.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltador.alive.common.adapters.IAdapterWithOrder;
import com.daltador.alive.common.controllers.IControllerPrototype;
import com.daltador.alive.common.models.IModelPrototype;
import com.daltador.alive.help_classes.LogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdapterAdvanced extends BaseAdapter implements IAdapterWithOrder {
    /**
     * Raw map from a model type to the controller registered for it. Registering the same type
     * again replaces the earlier controller.
     */
    private Map controllers;
    private Context context;
    private List items;

    public AdapterAdvanced(Context context) {
        this.context = context;
        items = new ArrayList<>();
        controllers = new HashMap();
    }

    /**
     * Writes each item's index into the item itself, so the model at index 2 reports position 2.
     * Runs after every setItems.
     */
    private void updatePositions() {
        for (int i = 0; i < items.size(); i++) {
            IModelPrototype item = (IModelPrototype) items.get(i);
            item.setPositionInList(i);
        }
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public IModelPrototype getItem(int i) {
        if (items.size() > i) {
            return (IModelPrototype) items.get(i);
        }
        return null;
    }

    public void registerController(IModelPrototype iModelPrototype, IControllerPrototype iControllerPrototype) {
        controllers.put(iModelPrototype.getType(), iControllerPrototype);
    }

    /**
     * Accepts a list only while the adapter is empty, and copies it into a new ArrayList so later
     * adds or removes on the caller's list are not seen. A non-empty adapter throws, so clear must
     * come first when replacing the content.
     */
    public void setItems(List list) {
        if (items != null && items.size() <= 0) {
            items = new ArrayList<>(list);
            updatePositions();
            notifyDataSetChanged();
            return;
        }
        throw new IllegalArgumentException("Invalid current items size. Size must be 0. Use addItems method.");
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Returns the model's own type. ListView requires view types from 0 to getViewTypeCount() - 1,
     * and that count is the number of registered controllers.
     */
    @Override
    public int getItemViewType(int i) {
        return getItem(i).getType();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        IControllerPrototype controller=null;
        IModelPrototype item = getItem(i);
        if (view == null) {
            try {
                controller = ((IControllerPrototype) controllers.get(item.getType()))
                        .getParentController();
            } catch (Exception e) {
                LogHelper.error(e);
            }
            view = controller.getView();
        } else {
            controller = (IControllerPrototype) view.getTag();
        }
        controller.bind(item, i);
        return view;
    }

    @Override
    public int getViewTypeCount() {
        return controllers.size();
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }
}
