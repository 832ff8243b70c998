/*
 * Extends the category row with a check mark shown only for sections marked viewed. findViews
 * calls the parent first, so the base views are found before imgCheck is looked up.
 */
package app.minevo;

import android.content.Context;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.models.IModelBase;

import catalog.CatalogItem;
import app.catalog.ItemSelectionListener;

public class CheckableCategoryViewHolder extends CategoryViewHolder {
    private View checkView;

    public CheckableCategoryViewHolder(Context context, View view, ItemSelectionListener listener) {
        super(context, view, listener);
    }

    @Override
    public void bind(IModelBase model) {
        bindSection((CatalogItem) model);
    }

    @Override
    protected void findViews(View view) {
        super.findViews(view);
        checkView = view.findViewById(R.id.imgCheck);
    }

    @Override
    public void bindSection(CatalogItem item) {
        super.bindSection(item);
        HelpSection section = (HelpSection) item;
        // super.bindSection has already cast and read the section, so this null check comes after
        // that use.
        if (section != null)
            checkView.setVisibility(section.isViewed() ? View.VISIBLE : View.GONE);
    }
}
