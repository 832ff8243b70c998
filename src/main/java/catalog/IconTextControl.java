package catalog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.models.IModelBase;

import app.catalog.ItemSelectionListener;

/**
 * Catalog row with the item's image and name (layout control_icontext).
 */
public class IconTextControl extends CatalogControl {
    private ImageView imageView;
    private TextView textView;

    public IconTextControl(Context context, View view, ItemSelectionListener listener) {
        super(context, view, listener);
    }

    /**
     * A stand-alone control that inflates its own layout and reports to no listener.
     */
    public IconTextControl(Context context) {
        this(context, LayoutInflater.from(context).inflate(R.layout.control_icontext, null, false), null);
    }

    @Override
    protected void findViews(View view) {
        this.imageView = view.findViewById(R.id.imgValue);
        this.textView = view.findViewById(R.id.txtValue);
    }

    @Override
    public void bind(IModelBase model) {
        super.bind(model);
        if (model == null) {
            this.textView.setText("");
            return;
        }
        CatalogItem item = (CatalogItem) model;
        this.textView.setText(item.getName());
        item.bindImage(this.imageView);
    }

    public void setTextColor(int color) {
        this.textView.setTextColor(color);
    }

    protected TextView getTextView() {
        return this.textView;
    }
}
