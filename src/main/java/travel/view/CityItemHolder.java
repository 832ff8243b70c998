/*
 * Drives one inflated row that shows a city entry: a name, an image whose visibility is fixed at
 * creation, and a next arrow. The constructor resolves the child views once and tags the row with
 * the holder. setCity rebinds the row, and onIconLoaded swaps in an icon once one is delivered.
 */
package travel.view;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.location.CityEntry;
import com.daltador.alive.R;
import com.daltador.alive.common.models.IconListener;

public class CityItemHolder implements IconListener {

    private final View itemView;
    private final boolean showValue;
    private CityEntry city;

    private ImageView imageView;
    private TextView nameText;
    private View nextIcon;

    private CityItemHolder(View itemView, boolean showValue) {
        this.itemView = itemView;
        this.showValue = showValue;
        bindViews();
        // The tag lets code holding only the row view get this holder back.
        this.itemView.setTag(this);
    }

    private void bindViews() {
        imageView = itemView.findViewById(R.id.imgValue);
        nameText = itemView.findViewById(R.id.txtValue);
        nextIcon = itemView.findViewById(R.id.imgNext);

        if (this.showValue) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    public static CityItemHolder create(LayoutInflater layoutInflater, int layoutId, boolean showValue) {
        return new CityItemHolder(layoutInflater.inflate(layoutId, null), showValue);
    }

    public View getItemView() {
        return itemView;
    }

    public void setCity(CityEntry city) {
        // The outgoing city, if any, gets bindCatalogImage with the ImageView before the new city
        // binds; on a first call nothing precedes it.
        if (this.city != null) {
            this.city.bindCatalogImage(this.imageView);
        }

        this.city = city;
        // city must not be null here.
        this.nameText.setText(this.city.getName());
        this.city.bindCountryImage(this.imageView);
        // The next arrow shows unless the city reports isBottom.
        this.nextIcon.setVisibility(this.city.isBottom() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onIconLoaded(BitmapDrawable icon) {
        // A null icon is ignored, so the current drawable stays.
        if (icon != null) {
            imageView.setImageDrawable(icon);
        }
    }
}
