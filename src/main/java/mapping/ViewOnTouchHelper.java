package mapping;

import android.util.Log;
import android.view.View;

import java.lang.reflect.Field;

/**
 * Reads the OnTouchListener a view holds; View has no getter for it, so it is read from the
 * view's listener info.
 */
public final class ViewOnTouchHelper {

    private ViewOnTouchHelper() {
    }

    public static View.OnTouchListener getOnTouchListener(View view) {
        try {
            Field infoField = View.class.getDeclaredField("mListenerInfo");
            infoField.setAccessible(true);
            Object info = infoField.get(view);
            if (info == null) {
                return null;
            }
            Field listenerField = info.getClass().getDeclaredField("mOnTouchListener");
            listenerField.setAccessible(true);
            return (View.OnTouchListener) listenerField.get(info);
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.w("ViewOnTouchHelper", "listener not readable", e);
            return null;
        }
    }
}
