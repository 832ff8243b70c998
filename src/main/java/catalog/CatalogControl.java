package catalog;

import android.content.Context;
import android.view.View;

import app.catalog.ItemSelectionListener;

/**
 * Catalog cell that reports a tap on its row to an ItemSelectionListener with the bound item.
 */
public abstract class CatalogControl extends CatalogCellHolder implements View.OnClickListener {
    private ItemSelectionListener selectionListener;

    protected CatalogControl(Context context, View view, ItemSelectionListener listener) {
        super(context, view);
        this.selectionListener = listener;
    }

    @Override
    protected void setupListeners(View view) {
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (this.selectionListener != null) {
            this.selectionListener.onItemSelected((CatalogItem) getItem());
        }
    }

    public void setListener(Object listener) {
        this.selectionListener = (ItemSelectionListener) listener;
    }

    protected ItemSelectionListener getSelectionListener() {
        return this.selectionListener;
    }
}
