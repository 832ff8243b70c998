/*
 * Builds catalog control rows from the integer view type stored on each CatalogItem.
 * createViewHolder picks the control class and layout for each type and hands every control the
 * same ItemSelectionListener, so selections from all rows reach one host.
 */
package app.feed.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.models.IModelBase;

import catalog.CatalogCellHolder;
import catalog.CatalogControl;
import catalog.CatalogItem;
import catalog.CountryPhoneControl;
import catalog.IconTextButtonControl;
import catalog.IconTextControl;
import app.catalog.ItemSelectionListener;
import catalog.TextControl;
import app.minevo.CategoryViewHolder;

public class ControlCellAdapter implements CellAdapter {
    /**
     * Shared by every control this adapter builds.
     */
    private ItemSelectionListener controlHost;

    public ControlCellAdapter(ItemSelectionListener listener) {
        this.controlHost = listener;
    }

    @Override
    public int getViewType(IModelBase model) {
        // Models that are not CatalogItem throw ClassCastException.
        return getCellViewType((CatalogItem) model);
    }

    @Override
    public CatalogCellHolder createViewHolder(ViewGroup viewGroup, int viewType) {
        CatalogControl textControl;
        Context context = viewGroup.getContext();
        switch (viewType) {
            case 1:
                // Type 1 gives a plain text control on the text layout.
                textControl = new TextControl(context, LayoutInflater.from(context).inflate(R.layout.control_text, viewGroup, false), this.controlHost);
                break;

            case 2:
                // Types 2 and 3 inflate the same icon-text layout but use different classes. Type
                // 2 adds button behaviour.
                textControl = new IconTextButtonControl(context, LayoutInflater.from(context).inflate(R.layout.control_icontext, viewGroup, false), this.controlHost);
                break;

            case 3:
                textControl = new IconTextControl(context, LayoutInflater.from(context).inflate(R.layout.control_icontext, viewGroup, false), this.controlHost);
                break;

            case 4:
                // Type 4 gives the country phone control with its own layout.
                textControl = new CountryPhoneControl(context, LayoutInflater.from(context).inflate(R.layout.layout_countryphone, viewGroup, false), this.controlHost);
                break;

            case 5:
            // Types 5 and 6 both produce a help category holder, so the two types share one row
            // class and layout.
            case 6:
                textControl = new CategoryViewHolder(context, LayoutInflater.from(context).inflate(R.layout.layout_cell_help_category, viewGroup, false), this.controlHost);
                break;

            default:
                // Types outside 1 to 6 return null.
                textControl = null;
                break;
        }
        return textControl;
    }

    public int getCellViewType(CatalogItem catalogItem) {
        return catalogItem.getViewType();
    }
}
