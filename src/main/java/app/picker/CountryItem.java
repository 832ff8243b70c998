/*
 * A picker entry backed by a country model.
 */
package app.picker;

import com.daltador.alive.models.ModelCountry;

public interface CountryItem extends PickerItem
{
    ModelCountry getModel();
}
