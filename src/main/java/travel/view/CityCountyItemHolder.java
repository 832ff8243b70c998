/*
 * Drives one inflated row that shows a city-county entry's name, an optional image and a next
 * arrow. create inflates the layout and the constructor looks up the child views once, then stores
 * the holder as the view's tag. setCounty fills the row and may be called again on the same row.
 * onIconLoaded lets an icon source replace the image later.
 */
package travel.view;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.location.CityCountyEntry;
import com.daltador.alive.R;
import com.daltador.alive.common.models.IconListener;

public class CityCountyItemHolder implements IconListener {

    private final View itemView;
    private final boolean showValue;
    private CityCountyEntry county;
    private ImageView imageView;
    private TextView nameText;
    private View nextIcon;

    private CityCountyItemHolder(View itemView, boolean showValue) {
        this.itemView = itemView;
        this.showValue = showValue;
        bindViews();
        // Storing the holder as the tag lets a caller recover it from the row view with getTag.
        this.itemView.setTag(this);
    }

    private void bindViews() {
        imageView = itemView.findViewById(R.id.imgValue);
        nameText = itemView.findViewById(R.id.txtValue);
        nextIcon = itemView.findViewById(R.id.imgNext);

        // showValue is final, so an image hidden here (GONE, taking no layout space) stays hidden
        // for every later entry.
        if (this.showValue) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    public static CityCountyItemHolder create(LayoutInflater layoutInflater, int layoutId, boolean showValue) {
        return new CityCountyItemHolder(layoutInflater.inflate(layoutId, null), showValue);
    }

    public View getItemView() {
        return itemView;
    }

    public void setCounty(CityCountyEntry county) {

        // When rebinding, the previous entry receives bindCatalogImage with the shared ImageView
        // before the new entry's bindCountryImage runs; the first bind skips this.
        if (this.county != null) {
            this.county.bindCatalogImage(this.imageView);
        }

        this.county = county;
        // county must be non-null; it is dereferenced right away.
        this.nameText.setText(this.county.getName());
        this.county.bindCountryImage(this.imageView);
        // The arrow is hidden only for entries reporting isBottom.
        this.nextIcon.setVisibility(this.county.isBottom() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onIconLoaded(BitmapDrawable icon) {
        if (icon != null) {
            imageView.setImageDrawable(icon);
        }
    }
}
