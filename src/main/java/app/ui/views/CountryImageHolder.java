/*
 * Shows a country's image in an ImageView, either a given one or a new one made from the shared
 * context. The view is tagged with its holder. Switching countries first lets the previous country
 * reset the view, and then the new one binds its image; loaded icons arrive through onIconLoaded.
 */
package app.ui.views;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.models.IconListener;
import com.daltador.alive.models.ModelCountry;

public class CountryImageHolder implements IconListener {

    private ImageView imageView;
    private ModelCountry country;

    public CountryImageHolder() {
        this(new ImageView(ContextHelper.getContext()));
    }

    public CountryImageHolder(ImageView imageView) {
        this.imageView = imageView;
        this.imageView.setTag(this);
        this.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setCountry(ModelCountry country) {
        if (this.country != null) {
            getImageView().setVisibility(View.VISIBLE);
            this.country.compareAndResetView(imageView);
        }

        this.country = country;

        if (this.country != null) {
            this.country.bindImage(imageView);
        } else {
            // A null country leaves the view empty.
            this.imageView.setImageDrawable(null);
        }
    }

    @Override
    public void onIconLoaded(BitmapDrawable icon) {
        // A null icon is ignored, so the current image stays.
        if (icon != null) {
            imageView.setImageDrawable(icon);
        }
    }
}
