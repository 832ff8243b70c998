/*
 * Inflates the control_icontext layout with no parent, or returns null when built with a null
 * context; callers must attach the view and check for null.
 */
package app.view.language;

import android.content.Context;
import android.view.View;

import com.daltador.alive.R;

public class IconTextViewFactory {

    private final Context context;

    private IconTextViewFactory(final Context context) {
        this.context = context;
    }

    public static IconTextViewFactory create(final Context context) {
        return new IconTextViewFactory(context);
    }

    public View inflate() {
        return context == null ? null : View.inflate(context, R.layout.control_icontext, null);
    }
}
