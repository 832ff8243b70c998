/*
 * Adapts a country model to the picker interfaces, passing image, name and short name through to
 * the model. When the model is null, both names are null.
 */
package app.picker;

import android.widget.ImageView;

import com.daltador.alive.models.ModelCountry;

public class CountryPickerItem implements CountryItem
{
    private String name;
    private ModelCountry country;

    public CountryPickerItem(String name, ModelCountry country)
    {
        this.name = name;
        this.country = country;
    }

    @Override
    public void bindImage(ImageView imageView)
    {
        // With no model, the image view is left as it is.
        ModelCountry model = getModel();
        if (model != null)
            model.bindImage(imageView);
    }

    @Override
    public ModelCountry getModel()
    {
        return country;
    }

    @Override
    public String getName()
    {
        ModelCountry model = getModel();
        return model != null ? model.getName() : null;
    }

    @Override
    public String getShortName()
    {
        ModelCountry model = getModel();
        return model != null ? model.getShortName() : null;
    }
}
