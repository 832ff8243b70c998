/*
 * Pairs a view with a country, showing the country's name in one text view and its image in an
 * image view. Holders come only from inflate or wrap, and each tags its view with itself. Changing
 * the country lets the previous one reset the image view before the new country binds its image,
 * and loaded icons replace the image unless they are null.
 */
package app.ui.views;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.models.IconListener;
import com.daltador.alive.models.ModelCountry;

public class CountryViewHolder implements IconListener {

    private TextView textView;
    private ImageView imageView;
    private ModelCountry country;
    private View view;

    private CountryViewHolder(View view) {
        this.view = view;
        bindViews();
        this.view.setTag(this);
    }


    private void bindViews() {
        imageView = (ImageView) view.findViewById(R.id.imgValue);
        textView = (TextView) view.findViewById(R.id.txtValue);
    }

    public static CountryViewHolder inflate(Context context, int selectedItemLayout, ModelCountry selectedCountry) {
        // A null context falls back to the shared one from ContextHelper.
        context = context == null ? ContextHelper.getContext() : context;
        View view = View.inflate(context, selectedItemLayout, null);
        CountryViewHolder holder = new CountryViewHolder(view);
        holder.setCountry(selectedCountry);
        return holder;
    }

    public static CountryViewHolder wrap(View view) {
        return new CountryViewHolder(view);
    }

    public View getView() {
        return view;
    }

    /**
     * The country must not be null, since its name is read without a check.
     */
    public void setCountry(ModelCountry country) {
        if (this.country != null) {
            this.country.compareAndResetView(imageView);
        }

        this.country = country;
        textView.setText(country.getName());
        this.country.bindImage(imageView);
    }


    @Override
    public void onIconLoaded(BitmapDrawable icon) {
        if (icon != null) {
            imageView.setImageDrawable(icon);
        }
    }
}
