// Stand-in for the application holder of the outside beauty/AI engine SDK, which no registry
// serves: it hands out the app's Application.
package app.base;

import android.app.Application;

import com.daltador.alive.common.help_classes.ContextHelper;

public final class AppHolder {
    private AppHolder() {
    }

    public static Application getApplication() {
        return (Application) ContextHelper.getContext().getApplicationContext();
    }
}
