/*
 * Static helpers that build the complete-profile and outdated-version dialogs through the
 * inherited createDefaultDialog. They also log which button a user pressed in the complete-profile
 * dialog, together with the source screen it was opened from.
 */
package com.daltador.alive.ui.dialogs;

import android.content.Context;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.services.ServiceCallbacks;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.core2.AppConfig;

public abstract class ProfileDialogs extends DialogFactory {

    public static View createCompleteProfileView(Context context, View.OnClickListener doNowListener, View.OnClickListener doLaterListener) {
        return createDefaultDialog(
                context,
                ContextHelper.getString(R.string.complete_profile),
                ContextHelper.getString(R.string.you_must_complete_your_profile_before_access_feature),
                doNowListener,
                doLaterListener
        );
    }

    /**
     * Maps source codes 1 to 5 to analytics labels; any other code yields an empty label.
     */
    private static String getSourceName(int source) {
        switch (source) {
            case 2:
                return "Play";
            case 1:
                return "Chat";
            case 3:
                return "Settings";
            case 4:
                return "Report User";
            case 5:
                return "Audio Pack";
            default:
                return "";
        }
    }

    public static void reportCompleteProfile(int source) {
        reportAction(source, "Complete Profile");
    }

    public static void reportDoLater(int source) {
        reportAction(source, "Do Later");
    }

    /**
     * Both report methods log the same event name and differ only in the Action value.
     */
    private static void reportAction(int source, String action) {
        Map<String, String> payload = new HashMap<>();
        payload.put("Action", action);
        payload.put("Source", getSourceName(source));
        ServiceCallbacks.logWithExtras("Call Full Profile Fill", payload);
    }

    public static View createVersionErrorView(Context context, View.OnClickListener listener) {
        // Locale.ENGLISH keeps the message's formatting free of the device locale; the current and
        // latest version fill the string, and null is passed for the second listener.
        return createDefaultDialog(context, ContextHelper.getString(R.string.error), String.format(Locale.ENGLISH, ContextHelper.getString(R.string.nf_your_app_version_is_old_please_update_to_latest_version), My.Application.getVersionName(), AppConfig.getInstance().getLastVer()), listener, null);
    }
}
