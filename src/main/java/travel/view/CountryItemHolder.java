/*
 * Drives one inflated row that displays a country entry with a name, an image and a next arrow.
 * Unlike the other row holders it has no showValue flag, so the image keeps the visibility set by
 * the layout. The row is tagged with the holder, setCountry rebinds it, and onIconLoaded replaces
 * the image when an icon arrives.
 */
package travel.view;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.location.CountryEntry;
import com.daltador.alive.R;
import com.daltador.alive.common.models.IconListener;

public class CountryItemHolder implements IconListener {

    private View itemView;
    private CountryEntry country;
    private ImageView imageView;
    private TextView nameText;
    private View nextIcon;

    private CountryItemHolder(View itemView) {
        this.itemView = itemView;
        bindViews();
        this.itemView.setTag(this);
    }

    private void bindViews() {
        imageView = itemView.findViewById(R.id.imgValue);
        nameText = itemView.findViewById(R.id.txtValue);
        nextIcon = itemView.findViewById(R.id.imgNext);
    }

    public static CountryItemHolder create(LayoutInflater layoutInflater, int layoutId) {
        return new CountryItemHolder(layoutInflater.inflate(layoutId, null));
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * Rebinding order matters: the previous country gets bindCatalogImage on the ImageView first,
     * then the new one calls bindCountryImage; country must be non-null.
     */
    public void setCountry(CountryEntry country) {

        if (this.country != null) {
            this.country.bindCatalogImage(this.imageView);
        }

        this.country = country;
        nameText.setText(this.country.getName());
        this.country.bindCountryImage(this.imageView);
        // A bottom country shows no next arrow.
        this.nextIcon.setVisibility(this.country.isBottom() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onIconLoaded(BitmapDrawable icon) {
        if (icon != null) {
            imageView.setImageDrawable(icon);
        }
    }
}
