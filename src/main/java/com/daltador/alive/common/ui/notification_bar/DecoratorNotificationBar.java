package com.daltador.alive.common.ui.notification_bar;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.daltador.alive.common.R;
import com.daltador.alive.common.help_classes.ContextHelper;

/**
 * Manage view for  android notification bar.
 */
public class DecoratorNotificationBar {

    /**
     * Apply status bar color to {@link Window}
     *
     * @param window {@link Window}
     * @param colorId color value
     */
    public static void applyStatusBarColor(Activity context, Window window, int colorId) {
        try {
            // The translucent status flag is cleared and system bar background drawing is enabled;
            // without both, setStatusBarColor has no visible effect. colorId is a color value, not
            // a resource id. Exceptions are ignored.
            window.clearFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(colorId);
        } catch (Exception ignored) {
        }
    }

    public static void applyWhiteStatusBar(Context context, Window window){
        // A null context or window does nothing, and non-Activity contexts are skipped.
        if(context == null || window == null)
            return;
        if(context instanceof  Activity)
            DecoratorNotificationBar.applyStatusBarColor((Activity)context, window, ContextHelper.getColor(R.color.lrp_white));
    }
}
