/*
 * Contract that maps a list model to an integer view type and builds the matching row binder for
 * that type.
 */
package app.feed.adapters;

import android.view.ViewGroup;

import com.daltador.alive.models.IModelBase;

import app.chat2.ItemBinder;

public interface CellAdapter {
    ItemBinder createViewHolder(ViewGroup viewGroup, int viewType);

    int getViewType(IModelBase model);
}
