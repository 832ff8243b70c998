package catalog;

import android.content.Context;
import android.view.View;

import com.daltador.alive.models.IModelBase;

import app.chat2.ItemBinder;

import java.util.List;

/**
 * Cell of a catalog list: holds its view and the bound item. Subclasses look up their child views
 * in findViews and attach listeners in setupListeners; both run once, from the constructor.
 */
public abstract class CatalogCellHolder implements ItemBinder {
    private final Context context;
    private final View view;
    private IModelBase item;

    protected CatalogCellHolder(Context context, View view) {
        this.context = context;
        this.view = view;
        findViews(view);
        setupListeners(view);
    }

    protected abstract void findViews(View view);

    protected void setupListeners(View view) {
    }

    @Override
    public void bind(IModelBase model) {
        this.item = model;
    }

    /**
     * Payload updates bind the current item again.
     */
    @Override
    public void onPayloads(List payloads) {
        bind(this.item);
    }

    @Override
    public View getView() {
        return this.view;
    }

    public IModelBase getItem() {
        return this.item;
    }

    public Context getContext() {
        return this.context;
    }
}
