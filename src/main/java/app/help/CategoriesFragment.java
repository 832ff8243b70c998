/*
 * Top-level help category list built on the shared list-with-title screen. Its adapter draws rows
 * from the callbacks' data source, and a picked row's key and title are passed to
 * onCategorySelected.
 */
package app.help;

import android.os.Bundle;

import catalog.CatalogItem;
import app.catalog.ItemSelectionListener;
import app.feed.adapters.ControlCellAdapter;
import app.minevo.HelpSection;
import com.daltador.alive.R;
import com.daltador.alive.adapters.ListBackedAdapter;
import com.daltador.alive.common.help_classes.ContextHelper;

public class CategoriesFragment extends ListWithTitleFragment {

    /**
     * Each row is cast to HelpSection, so the data source must supply HelpSection items. Nothing
     * happens when no callbacks target is attached.
     */
    private void handleCategorySelected(CatalogItem item) {
        Callbacks callbacks = getCallbacks();
        if (callbacks != null) {
            HelpSection category = (HelpSection) item;
            callbacks.onCategorySelected(category.getKey(), category.getTitle());
        }
    }

    @Override
    protected ListBackedAdapter createAdapter() {
        Callbacks callbacks = getCallbacks();
        // The data source is read here without a null check, so the callbacks target must be
        // attached before the adapter is built.
        return new ListBackedAdapter(callbacks.getDataSource(), new ControlCellAdapter(createSelectionListener()));
    }

    @Override
    protected String getTitleText() {
        return ContextHelper.getString(R.string.i_can_help_with_dots);
    }

    @Override
    protected String getLabelText() {
        return ContextHelper.getString(R.string.choose_category) + ":";
    }

    /**
     * Nothing is read, because this list depends only on the callbacks' data source.
     */
    @Override
    void readArguments(Bundle arguments) {

    }

    protected ItemSelectionListener createSelectionListener() {
        return this::handleCategorySelected;
    }

}
