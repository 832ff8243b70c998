/*
 * Decides whether a user may perform a restricted action by testing the profile with
 * ProfileUtils.isAboveThreshold. When the test fails, it shows a message dialog whose positive
 * button closes it and whose other button opens the trust and confirmation settings screen.
 * Callers use the boolean result to go ahead or stop.
 */
package com.daltador.alive.help_classes;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.ProfileUtils;
import com.daltador.alive.entities.profile.UserProfileData;
import com.daltador.alive.ui.activities.ActivitySettings;

public abstract class RestrictedActionGuard {

    // ------------------------------------------------------------------------
    public static boolean checkAllowed(UserProfileData user, final Context context) {
        // A missing user or context refuses the action without showing any dialog.
        if ((user == null) || (context == null)) {
        	return false;
        }

        if (!ProfileUtils.isAboveThreshold(user)) {
            // The dialog does not block, so the method returns false at once; the user's later
            // choice only closes the dialog or navigates away and never reruns the action.
            Dialogs.createMessageDialog(
                    context,
                    ContextHelper.getString(R.string.action_restricted),
                    ContextHelper.getString(R.string.action_restricted_ts_verify_use_this_feature),
                    ContextHelper.getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    },
                    null,
                    null,
                    ContextHelper.getString(R.string.increase), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The settings screen is started from the same context that was given
                            // to checkAllowed.
                            Intent i = ActivitySettings.trustAndConfirmationIntent(context);
                            context.startActivity(i);
                        }
                    });

            return false;
        }

        return true;
    }

}
