/*
 * Builds help category rows that can be checked.
 */
package app.feed.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.models.IModelBase;

import catalog.CatalogCellHolder;
import catalog.CatalogItem;
import app.catalog.ItemSelectionListener;
import app.minevo.CheckableCategoryViewHolder;

public class HelpCategoryCheckAdapter implements CellAdapter {
    /**
     * Handed to every holder so check changes reach one host.
     */
    private ItemSelectionListener controlHost;

    public HelpCategoryCheckAdapter(ItemSelectionListener listener) {
        this.controlHost = listener;
    }

    @Override
    public int getViewType(IModelBase model) {
        // Models that are not CatalogItem throw ClassCastException, even though the view type is
        // then ignored.
        return getCellViewType((CatalogItem) model);
    }

    @Override
    public CatalogCellHolder createViewHolder(ViewGroup viewGroup, int viewType) {
        // The view type is ignored. Every type gets a checkable category holder on the same
        // layout.
        Context context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_cell_help_category_check, viewGroup, false);
        return new CheckableCategoryViewHolder(context, view, this.controlHost);
    }

    public int getCellViewType(CatalogItem catalogItem) {
        return catalogItem.getViewType();
    }
}
