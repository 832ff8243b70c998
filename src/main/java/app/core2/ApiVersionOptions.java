/*
 * Defines the API version choices as int ids with display labels: automatic, forced V3 and forced
 * V4. It turns them into parallel id and label arrays for a picker, and sanitizeVersion maps any
 * unknown stored id back to automatic.
 */
package app.core2;

import android.util.Pair;
import android.util.SparseArray;

public abstract class ApiVersionOptions {

    public static final int V3 = 1;
    public static final int AUTO_SELECT = 0;
    public static final int V4 = 2;

    public static final SparseArray versionLabels = new SparseArray();

    static {
        versionLabels.put(AUTO_SELECT, "Auto");
        versionLabels.put(V3, "V3 Force");
        versionLabels.put(V4, "V4 Force");

    }

    /**
     * SparseArray keeps its keys in ascending order. The arrays therefore come out as ids "0",
     * "1", "2" with the labels Auto, V3 Force and V4 Force at the same indexes.
     */
    public static Pair<CharSequence[], CharSequence[]> getVersionOptions() {

        CharSequence[] ids = new CharSequence[versionLabels.size()];
        CharSequence[] labels = new CharSequence[ids.length];

        for (int index = 0; index < ids.length; index++) {
            ids[index] = String.valueOf(versionLabels.keyAt(index));
            labels[index] = (CharSequence) versionLabels.valueAt(index);
        }

        return new Pair<>(ids, labels);
    }

    public static String getVersionLabel(int id) {
        return (String) versionLabels.get(id);
    }

    /**
     * For example, 5 has no label and becomes AUTO_SELECT (0), while 2 is returned as it is.
     */
    public static int sanitizeVersion(int selectedId) {

        if (ApiVersionOptions.versionLabels.get(selectedId) == null)
            return ApiVersionOptions.AUTO_SELECT;

        return selectedId;

    }


}
