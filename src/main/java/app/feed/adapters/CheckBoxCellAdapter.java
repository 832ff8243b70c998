/*
 * Builds check-box catalog rows that all share one SelectionManager. getViewType reads the type
 * stored on each CatalogItem, and createViewHolder maps types 1, 2 and 3 to a plain, a link and a
 * text check control. All three inflate the same check-box layout.
 */
package app.feed.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.models.IModelBase;

import catalog.CatalogCellHolder;
import catalog.CatalogItem;
import catalog.CheckBoxItem;
import catalog.CheckBoxLinkItem;
import catalog.CheckBoxTextControl;
import catalog.CheckControl;
import catalog.SelectionManager;

public class CheckBoxCellAdapter implements CellAdapter {
    /**
     * Given to every created control, so all rows share the same selection state.
     */
    private SelectionManager selectionManager;

    public CheckBoxCellAdapter(SelectionManager selectionManager) {
        this.selectionManager = selectionManager;
    }

    @Override
    public int getViewType(IModelBase model) {
        // Models that are not CatalogItem throw ClassCastException.
        return getCellViewType((CatalogItem) model);
    }

    @Override
    public CatalogCellHolder createViewHolder(ViewGroup viewGroup, int viewType) {
        CheckControl checkControl;
        Context context = viewGroup.getContext();
        if (viewType == 1) {
            checkControl = new CheckBoxItem(context, LayoutInflater.from(context).inflate(R.layout.control_text_with_check_box, viewGroup, false), this.selectionManager);
        } else if (viewType == 2) {
            checkControl = new CheckBoxLinkItem(context, LayoutInflater.from(context).inflate(R.layout.control_text_with_check_box, viewGroup, false), this.selectionManager);
        } else if (viewType != 3) {
            checkControl = null;
        } else {
            checkControl = new CheckBoxTextControl(context, LayoutInflater.from(context).inflate(R.layout.control_text_with_check_box, viewGroup, false), this.selectionManager);
        }
        return checkControl;
    }

    public int getCellViewType(CatalogItem catalogItem) {
        return catalogItem.getViewType();
    }
}
