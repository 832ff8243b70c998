/*
 * Holds the views of one country row and binds a country's name, code and flag into them. The
 * holder stores itself as the root view's tag, so a caller can get it back from a recycled row
 * view. Before rebinding, the previous country gets the flag view through compareAndResetView, and
 * the new country then binds its image into the same view.
 */
package app.ui.views;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.models.IconListener;
import com.daltador.alive.models.ModelCountry;

public class CountryItemHolder implements IconListener {
    private View rootView;
    private ImageView flagView;
    private TextView nameView, codeView;
    private ModelCountry country;

    private CountryItemHolder(View rootView) {
        this.rootView = rootView;
        findViews();

        // A caller can recover this holder from a recycled row with getTag().
        this.rootView.setTag(this);
    }

    private void findViews() {
        flagView = (ImageView) rootView.findViewById(R.id.imgValue);
        nameView = (TextView) rootView.findViewById(R.id.txtValue);
        codeView = (TextView) rootView.findViewById(R.id.txtCode);
    }

    public static CountryItemHolder inflate(LayoutInflater li, int id) {
        return new CountryItemHolder(li.inflate(id, null));
    }

    public View getView() {
        return rootView;
    }

    public void bind(ModelCountry country) {
        // Skipped on the first bind, when no country has been set yet.
        if (this.country != null) {
            this.country.compareAndResetView(this.flagView);
        }
        this.country = country;
        nameView.setText(country.getName());
        String code = this.country.getCountryCode();
        // For example, code "44" is shown as "+ 44"; a null or empty code clears the field instead
        // of showing "+ ".
        if (!TextUtils.isEmpty(code)) {
            codeView.setText(String.format("+ %s", code + ""));
        } else {
            codeView.setText("");
        }
        this.country.bindImage(flagView);
    }

    @Override
    public void onIconLoaded(BitmapDrawable drawable) {
        // A null drawable leaves whatever image the flag view already shows.
        if (drawable != null) {
            this.flagView.setImageDrawable(drawable);
        }
    }
}
