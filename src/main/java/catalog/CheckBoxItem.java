package catalog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * Check box row for entries without an image (interests).
 */
public class CheckBoxItem extends CheckControl {

    public CheckBoxItem(Context context, View view, SelectionManager selectionManager) {
        super(context, view, selectionManager);
    }

    @Override
    protected void bindImage(CatalogItem item, ImageView imageView) {
        imageView.setVisibility(View.GONE);
    }
}
