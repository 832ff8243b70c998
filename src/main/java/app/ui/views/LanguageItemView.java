/*
 * Row view for a language in a multi-select list. It inflates a layout of icon, text and checkbox,
 * and feeds checkbox changes back to the MultiSelectController base, which it is registered with
 * as the listener. bindState rebinds the row to a new ModelLanguage on each call: it first
 * releases the previous language's hold on the image, then sets name, image and check state.
 */
package app.ui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.controllers.IViewLanguage;
import com.daltador.alive.models.ModelLanguage;
import app.multiselect.MultiSelectController;
import app.multiselect.MultiSelectItem;

public class LanguageItemView extends MultiSelectController implements IViewLanguage {
    private Context context;
    private View itemView;
    private CheckBox checkBox;
    private TextView label;
    private ImageView image;
    private ModelLanguage language;

    public LanguageItemView(Context context) {
        this.context = context;
        // Inflated with no parent, so the caller attaches the view returned by getView.
        this.itemView = LayoutInflater.from(context).inflate(R.layout.control_icontext_check, null);

        image = itemView.findViewById(R.id.imgValue);
        label = itemView.findViewById(R.id.txtValue);
        checkBox = itemView.findViewById(R.id.chkValue);
        checkBox.setOnCheckedChangeListener(this);
    }

    private void updateCheckVisibility(boolean checked) {
        // GONE rather than INVISIBLE, so an unchecked box takes no space.
        int visible = checked ? View.VISIBLE : View.GONE;
        if (checkBox.getVisibility() != visible) {
            checkBox.setVisibility(visible);
        }
    }

    @Override
    public View getView() {
        return itemView;
    }

    @Override
    public void bindState(MultiSelectItem item, boolean selected, boolean itemSelectable) {
        if (this.language != null) {
            // The row is reused for different items, so the previous language gets a chance to
            // reset the shared ImageView before another one binds to it.
            language.compareAndResetView(image);
        }

        this.language = (ModelLanguage) item;

        label.setText(language.getName());
        language.bindImage(image);
        checkBox.setChecked(selected);
        // The box shows when the item is selected or cannot be selected; for example, selected
        // false with itemSelectable true gives GONE.
        updateCheckVisibility(selected || !itemSelectable);
    }
}
