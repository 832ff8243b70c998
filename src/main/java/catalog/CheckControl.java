package catalog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.models.IModelBase;

/**
 * Catalog row with a check box (layout control_text_with_check_box). A tap on the row toggles the
 * item in the SelectionManager; the box shows what the manager holds.
 */
public abstract class CheckControl extends CatalogCellHolder implements View.OnClickListener {
    private final SelectionManager selectionManager;
    private CheckBox checkBox;
    private ImageView imageView;
    private TextView textView;

    protected CheckControl(Context context, View view, SelectionManager selectionManager) {
        super(context, view);
        this.selectionManager = selectionManager;
    }

    @Override
    protected void findViews(View view) {
        this.checkBox = view.findViewById(R.id.checkBox);
        this.imageView = view.findViewById(R.id.imgValue);
        this.textView = view.findViewById(R.id.txtValue);
    }

    @Override
    protected void setupListeners(View view) {
        view.setOnClickListener(this);
        // The box follows the manager, so it does not take taps of its own.
        this.checkBox.setClickable(false);
    }

    @Override
    public void bind(IModelBase model) {
        super.bind(model);
        CatalogItem item = (CatalogItem) model;
        this.textView.setText(item.getName());
        bindImage(item, this.imageView);
        this.checkBox.setChecked(this.selectionManager.isSelected(item));
    }

    /**
     * Shows the item's image; rows without one hide the image view.
     */
    protected void bindImage(CatalogItem item, ImageView imageView) {
        imageView.setVisibility(View.VISIBLE);
        item.bindImage(imageView);
    }

    @Override
    public void onClick(View v) {
        CatalogItem item = (CatalogItem) getItem();
        if (item == null) {
            return;
        }
        this.selectionManager.toggleSelection(item);
        this.checkBox.setChecked(this.selectionManager.isSelected(item));
    }
}
