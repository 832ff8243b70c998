package catalog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.models.IModelBase;

import app.catalog.ItemSelectionListener;

/**
 * Catalog row showing only the item's name (layout control_text).
 */
public class TextControl extends CatalogControl {
    private TextView textView;

    public TextControl(Context context, View view, ItemSelectionListener listener) {
        super(context, view, listener);
    }

    @Override
    protected void findViews(View view) {
        this.textView = view.findViewById(R.id.txtValue);
    }

    @Override
    public void bind(IModelBase model) {
        super.bind(model);
        this.textView.setText(model == null ? "" : ((CatalogItem) model).getName());
    }
}
