package catalog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.models.IModelBase;
import com.daltador.alive.models.ModelCountryPhone;

import app.catalog.ItemSelectionListener;

/**
 * Country row of the phone picker: flag, name and the dialling code (layout layout_countryphone).
 */
public class CountryPhoneControl extends CatalogControl {
    private ImageView imageView;
    private TextView nameView;
    private TextView codeView;

    public CountryPhoneControl(Context context, View view, ItemSelectionListener listener) {
        super(context, view, listener);
    }

    @Override
    protected void findViews(View view) {
        this.imageView = view.findViewById(R.id.imgValue);
        this.nameView = view.findViewById(R.id.txtValue);
        this.codeView = view.findViewById(R.id.txtCode);
    }

    @Override
    public void bind(IModelBase model) {
        super.bind(model);
        CatalogItem item = (CatalogItem) model;
        this.nameView.setText(item.getName());
        item.bindImage(this.imageView);
        String code = model instanceof ModelCountryPhone ? ((ModelCountryPhone) model).getPhoneCode() : "";
        this.codeView.setText(code.isEmpty() ? "" : "+" + code);
    }
}
