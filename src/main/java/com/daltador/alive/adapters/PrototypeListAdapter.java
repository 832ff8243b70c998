/*
 * Shows a list of prototype models, each drawn by a controller registered for the model's type.
 * When RecyclerView asks for a holder of a view type, the registered controller's parent
 * controller supplies the view. That view's tag must hold the controller that binds each item.
 * Appended models receive their list positions, and item ids are simply positions.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.common.adapters.IAdapterWithOrder;
import com.daltador.alive.common.controllers.IControllerPrototype;
import com.daltador.alive.common.models.IModelPrototype;
import com.daltador.alive.help_classes.LogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrototypeListAdapter extends RecyclerView.Adapter implements IAdapterWithOrder {

    /**
     * Models in display order; each model's stored position is kept equal to its index when items
     * are added.
     */
    private List items;
    /**
     * Controllers keyed by boxed view type; a type must be registered before its first holder is
     * created.
     */
    private Map controllers;
    private Context context;

    public PrototypeListAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        controllers = new HashMap();
    }

    /**
     * Get stored model item at position
     * @param position item order in list
     * @return IModelPrototype object or null
     */
    private IModelPrototype getItemAt(int position) {
        // Returns null for positions past the end instead of throwing; negative positions still
        // throw.
        if (this.items.size() > position) {
            return (IModelPrototype) this.items.get(position);
        }
        return null;
    }

    /**
     * Update all items positions in list starts from index
     * @param start index value from which positions update
     */
    private void updatePositionsFrom(int start) {
        // Starting at start rather than zero leaves positions that have not moved untouched.
        for (int i = start; i < this.items.size(); i++) {
            ((IModelPrototype) this.items.get(i)).setPositionInList(i);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ((IModelPrototype) this.items.get(position)).getType();
    }

    public void addItems(List values) {
        this.items.addAll(values);

        // Computed after addAll, so startPos is the old size. Example: 5 items plus 3 new ones
        // gives startPos 8 - 3 = 5, and positions 5 to 7 are set.
        final int newItemsCount = values.size();
        int startPos = this.items.size() - newItemsCount;

        updatePositionsFrom(startPos);
        notifyItemRangeInserted(startPos, values.size());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding is delegated to the controller stored in the view's tag, which must be set
        // wherever the view was built.
        IModelPrototype item = getItemAt(position);

        ((IControllerPrototype) holder.itemView.getTag())
                .bind(item, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IControllerPrototype parentController = null;
        // A missing or failing lookup is logged and leaves parentController null.
        try {
            IControllerPrototype controller = (IControllerPrototype) this.controllers.get(viewType);
            parentController = controller.getParentController();
        } catch (Exception e) {
            LogHelper.error(e);
        }

        View mMessageView = parentController.getView();
        // Rows span the parent's width and size to their own height.
        mMessageView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        return new PrototypeListAdapter.ItemViewHolder(mMessageView);
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemViewHolder(View itemView) {
            super(itemView);

            itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
        }
    }

    /**
     * Clears all models with a full refresh; registered controllers are kept.
     */
    public void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }

    public void registerController(IModelPrototype model, IControllerPrototype controller) {
        // A later registration for the same type replaces the earlier controller.
        this.controllers.put(model.getType(), controller);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so an id follows the slot rather than the model.
        return position;
    }
}
