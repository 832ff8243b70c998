/*
 * Opens web addresses either through the system app chooser or through a BrowserIntent screen.
 * Both paths launch from the controller's current activity when there is one. Otherwise they use
 * the application context and add FLAG_ACTIVITY_NEW_TASK, which Android requires to start an
 * activity from a non-activity context.
 */
package com.daltador.alive.help_classes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;

import app.intents.BrowserIntent;

public abstract class ActivityLauncher extends My.Device {
    public static void openWithChooser(String url) {
        Uri uri = Uri.parse(url);

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        String title = ContextHelper.getString(R.string.choose_app);
        Intent chooser = Intent.createChooser(intent, title);

        Context context = ProgramControllerHelper.getController().getCurrentActivity();
        if (context == null) {
            context = ContextHelper.getContext();
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Resolves the plain view intent, not the chooser; if no installed app handles the
        // address, nothing is started and the call returns quietly.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(chooser);
        }
    }

    public static boolean openUriInActivity(Activity context, Uri url) {
        return openUrlInActivity(context, url.toString());
    }

    public static boolean openUrlInActivity(Activity context, String url) {
        try {
            Context launchContext;
            if (context == null)
                launchContext = ContextHelper.getContext();
            else
                launchContext = context;

            BrowserIntent browserIntent = new BrowserIntent(launchContext);
            browserIntent.setUrl(url);
            browserIntent.setShowBackButton(true);
            if (context == null)
                browserIntent.getIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launchContext.startActivity(browserIntent.getIntent());

            // overridePendingTransition is an Activity method, so it is skipped when the
            // application context was used instead.
            if (context != null)
                context.overridePendingTransition(-1, -1);

            return true;
        } catch (Exception ex) {
            LogHelper.error(ex);
            return false;
        }
    }

    public static boolean openUrl(String url) {
        return openUrlInActivity(ProgramControllerHelper.getController().getCurrentActivity(), url);
    }
}
