/*
 * Drives one inflated row for a province entry: a name, an image shown or removed by the showValue
 * flag, and a next arrow. create inflates the given layout without a parent and the constructor
 * binds the views once and tags the row with this holder. setProvince can be called repeatedly to
 * reuse the row, and onIconLoaded updates the image asynchronously.
 */
package travel.view;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.location.ProvinceEntry;
import com.daltador.alive.R;
import com.daltador.alive.common.models.IconListener;

public class ProvinceItemHolder implements IconListener {

    private final View itemView;
    private final boolean showValue;
    private ProvinceEntry province;

    private ImageView imageView;
    private TextView nameText;
    private View nextIcon;

    private ProvinceItemHolder(View itemView, boolean showValue) {
        this.itemView = itemView;
        this.showValue = showValue;
        bindViews();
        // Tagging the row allows lookup of the holder from the view alone.
        this.itemView.setTag(this);
    }

    private void bindViews() {
        imageView = itemView.findViewById(R.id.imgValue);
        nameText = itemView.findViewById(R.id.txtValue);
        nextIcon = itemView.findViewById(R.id.imgNext);

        // The image visibility is decided once here; later setProvince calls do not change it.
        if (this.showValue) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    public static ProvinceItemHolder create(LayoutInflater layoutInflater, int layoutId, boolean showValue) {
        return new ProvinceItemHolder(layoutInflater.inflate(layoutId, null), showValue);
    }

    public View getItemView() {
        return itemView;
    }

    public void setProvince(ProvinceEntry province) {

        // Before the new province is stored, the old one gets bindCatalogImage with the same
        // ImageView; a first bind has no old province.
        if (this.province != null) {
            this.province.bindCatalogImage(this.imageView);
        }

        this.province = province;

        // province must be non-null.
        nameText.setText(this.province.getName());
        this.province.bindCountryImage(this.imageView);
        // Rows for provinces reporting isBottom hide the next arrow.
        this.nextIcon.setVisibility(this.province.isBottom() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onIconLoaded(BitmapDrawable icon) {
        // Null icons leave the existing image.
        if (icon != null) {
            imageView.setImageDrawable(icon);
        }
    }
}
