/*
 * An item that has a key and builds its own selection controller.
 */
package app.multiselect;

import android.content.Context;

public interface MultiSelectItem {

    String getKey();

    MultiSelectController createMultiSelectController(Context context);
}
