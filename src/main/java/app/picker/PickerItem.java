/*
 * What a picker row needs from an entry: display name, short name and image binding.
 */
package app.picker;

import android.widget.ImageView;

public interface PickerItem
{
    String getName();

    String getShortName();

    void bindImage(ImageView imageView);
}
