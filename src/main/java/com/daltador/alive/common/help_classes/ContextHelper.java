/*
 * Holds process-wide static contexts and offers shortcuts for resources, preferences, system
 * services, the clipboard and custom toasts. init must run before anything that uses the app
 * context. setResourceContext must run before any resource lookup, since getResources reads only
 * the resource context. Both contexts start null.
 */
package com.daltador.alive.common.help_classes;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.common.R;

public class ContextHelper {
    private static String prefsName = "MyPrefs";
    private static Context appContext;
    /**
     * Kept apart from appContext, so resources can come from a different context than services and
     * preferences.
     */
    private static Context resourceContext;

    public static void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Adds 0.5 before the int cast truncates, so positive values round to the nearest pixel. 10 dp
     * at density 1.5 gives 15.5 and returns 15, while 3 dp at density 1.5 gives 5.0 and returns 5.
     */
    public static int dpToPx(float dp) {
        float density = ContextHelper.getResources().getDisplayMetrics().density;
        return (int)(dp * density + 0.5f);
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * The cast throws ClassCastException if init received a context that is not an Application.
     */
    public static Application getApplication() {
        return (Application) getAppContext();
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * From API 23 the colour is resolved against the theme of the app context; older releases use
     * the call without a theme.
     */
    public static int getColor(int colorResId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(colorResId, getAppContext().getTheme());
        }
        else {
            return getResources().getColor(colorResId);
        }
    }

    public static Drawable getDrawable(int drawableResId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getDrawable(drawableResId, getAppContext().getTheme());
        }
        else {
            return getResources().getDrawable(drawableResId);
        }
    }

    public static Resources getResources() {
        return resourceContext.getResources();
    }

    public static Object getSystemService(String name) {
        return getContext().getSystemService(name);
    }

    /**
     * Every caller shares the same private MyPrefs file.
     */
    public static SharedPreferences getPrefs() {
        return getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static String getString(int stringResId) {
        return getResources().getString(stringResId);
    }

    public static String[] getStringArray(int arrayResId) {
        return getResources().getStringArray(arrayResId);
    }

    public static android.widget.Toast makeToastFromResource(Context context, int msgResource, int toastDuration) {
        return makeToast(context, getString(msgResource), toastDuration);
    }

    /**
     * Inflates the custom toast layout and puts the message in its text view; the caller must call
     * show on the returned toast.
     */
    public static Toast makeToast(Context context, String message, int duration)
    {
        View toastView = LayoutInflater.from(context).inflate(R.layout.layout_custom_toast, null, false);
        ((TextView) toastView.findViewById(R.id.tvToast)).setText(message);
        Toast toast = new Toast(context);
        toast.setView(toastView);
        toast.setDuration(duration);
        // Centres the toast on screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }

    /**
     * Only the first call with a non-null context takes effect; later calls keep the stored
     * context.
     */
    public static void init(Context context) {
        if (appContext == null) {
            appContext = context;
        }
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void setResourceContext(Context resourceContext) {
        ContextHelper.resourceContext = resourceContext;
    }

    public static void showToastFromResource(int msgResource, int toastDuration) {
        showToast(getString(msgResource), toastDuration);
    }

    /**
     * Uses the stored app context, so init must have run first.
     */
    public static void showToast(String msg, int duration) {
        makeToast(appContext, msg, duration).show();
    }
}
