/*
 * Shows one-time community-guidelines notices and reports whether the caller may go ahead.
 * tryShow, tryShowDialog and shouldBlock all go through showDialogFor, which builds at most one
 * message dialog at a time and keeps it in currentDialog until it is dismissed. Per-type counters
 * in dismissCounts and the account check in shouldShowFirstTime decide whether a notice is built
 * at all. tryShowDialog also records each shown type as a bit in the user settings, so that type
 * is skipped on later calls. The caller's callback runs on dismissal only if the user did not
 * press the guidelines button.
 */
package com.daltador.alive.help_classes;

import android.content.Context;
import android.content.DialogInterface;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.FullProfileDetails;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileUtils;

import app.core2.AppConfig;

import java.util.HashMap;
import java.util.Map;

public abstract class CommunityGuidelinesDialogs
{

    /**
     * Callback that runs when a shown notice is dismissed without the guidelines button having
     * been pressed.
     */
    public static interface CompletionCallback
    {
        void onComplete();
    }

    /**
     * Set to true by the guidelines button and reset each time a new dialog is built; the dismiss
     * listener reads it to decide whether to call the callback.
     */
    private static boolean dialogShowing;
    /**
     * Call counter per notice key; shouldShowFirstTime unboxes the entry, so it only works for
     * keys seeded in the static block below.
     */
    private static Map dismissCounts = new HashMap();

    static
    {
        dismissCounts.put(Integer.valueOf(1), Integer.valueOf(0));
        dismissCounts.put(Integer.valueOf(2), Integer.valueOf(0));
        dismissCounts.put(Integer.valueOf(-1), Integer.valueOf(0));
        dismissCounts.put(Integer.valueOf(-3), Integer.valueOf(0));
    }

    /**
     * Non-null while a dialog exists; showDialogFor builds nothing while it is set, and the
     * dismiss listener clears it.
     */
    private static DialogContainer currentDialog;

    static boolean isDialogShowing()
    {
        return dialogShowing;
    }

    static void setCurrentDialog(DialogContainer dialog)
    {
        currentDialog = dialog;
    }

    static void setDialogShowing(boolean showing)
    {
        dialogShowing = showing;
    }

    /**
     * Inverts showDialogFor: returns true when no dialog could be built, false when one was built
     * and the caller should wait for the callback.
     */
    public static boolean shouldBlock(UserSessionContext session, int type, Object arg, Context context, CompletionCallback callback)
    {
        return showDialogFor(session, type, arg, context, callback) ? false : true;
    }

    public static boolean tryShow(UserSessionContext session, int type, Object arg, Context context, CompletionCallback callback)
    {
        return tryShowDialog(session, false, type, arg, context, callback);
    }

    /**
     * Returns false only when a dialog was built, and then ORs type into the stored guidelines
     * mask. For example, with a stored mask of 0 and type 2, the dialog is built, the mask becomes
     * 2, and the next non-forced call with type 2 returns true without building anything. Passing
     * force bypasses the mask check but still depends on showDialogFor.
     */
    public static boolean tryShowDialog(UserSessionContext session, boolean force, int type, Object arg, Context context, CompletionCallback callback)
    {
        UserSettings settings;
        settings = AppConfig.getInstance().getUserSession();
        // Types already marked in the settings are skipped unless forced
        if(!force && (settings.getCommunityGuidelines() & type) == type || !showDialogFor(session, type, arg, context, callback))
            return true;
        settings.setCommunityGuidelines(settings.getCommunityGuidelines() | type);
        return false;
    }

    /**
     * Increments the counter for type before testing it, so the first two calls yield counts 1 and
     * 2 and pass; from the third call on, the account check alone decides. With a non-null
     * profile, the check asks for incompleteness when feature 64 is on and for validity when it is
     * off.
     */
    private static boolean shouldShowFirstTime(UserSessionContext session, int type)
    {
        FullProfileDetails profile = session.getAccount();
        dismissCounts.put(Integer.valueOf(type), Integer.valueOf(1 + ((Integer)dismissCounts.get(Integer.valueOf(type))).intValue()));
        // Shown while the account check asks for it, otherwise at most twice per type
        if((profile == null || ((!VersionInfoHandler.instance.hasFeature(64) || ProfileUtils.isAccountComplete(profile)) && (VersionInfoHandler.instance.hasFeature(64) || !ProfileUtils.isAccountValid(profile)))) && ((Integer)dismissCounts.get(Integer.valueOf(type))).intValue() > 2)
            return false;
        else
            return true;
    }

    /**
     * Always returns false and has no other effect, so the button listeners that call it only
     * change dialogShowing.
     */
    public static boolean shouldShowGuidelines(UserSessionContext session)
    {
        return false;
    }

    /**
     * Returns true only if context is non-null, no dialog is pending and the type's branch created
     * one. Type -2 shares the counter of type 1, and type -3 shares the counter of type -1; any
     * other type builds nothing and returns false.
     */
    private static boolean showDialogFor(final UserSessionContext session, int type, Object arg, Context context, final CompletionCallback callback)
    {
        if(context != null && currentDialog == null)
        {
            // Cleared for the new dialog so that a guidelines click on an earlier dialog cannot
            // suppress this dialog's callback.
            dialogShowing = false;
            if(type == -2 || type == -1 || type == 1 || type == 2)
            {
                if((type == -2 || type == 1) && shouldShowFirstTime(session, 1))
                    currentDialog = Dialogs.createMessageDialog(context, null, ContextHelper.getString(R.string.first_profile_pictures), ContextHelper.getString(R.string.read_community_guidelines), new android.content.DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which)
                        {
                            setDialogShowing(true);
                            shouldShowGuidelines(session);
                        }

                    }, null, null, ContextHelper.getString(R.string.ok), null);
                // arg is cast to String and formatted into the chat greeting, so for type -1 it
                // must be a String or null.
                if(type == -1 && shouldShowFirstTime(session, -1))
                    currentDialog = Dialogs.createMessageDialog(context, ContextHelper.getString(R.string.happy_chatting), String.format(ContextHelper.getString(R.string.first_chat_community), new Object[] {
                        (String)arg
                    }), ContextHelper.getString(R.string.read_community_guidelines), new android.content.DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which)
                        {
                            setDialogShowing(true);
                            shouldShowGuidelines(session);
                        }

                    }, null, null, ContextHelper.getString(R.string.ok), null);
                if(type == 2 && shouldShowFirstTime(session, 2))
                    currentDialog = Dialogs.createMessageDialog(context, null, ContextHelper.getString(R.string.first_message_picture), ContextHelper.getString(R.string.read_community_guidelines), new android.content.DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which)
                        {
                            setDialogShowing(true);
                            shouldShowGuidelines(session);
                        }

                    }, null, null, ContextHelper.getString(R.string.ok), null);
            } else
            if(type == -3 && shouldShowFirstTime(session, -1))
                currentDialog = Dialogs.createMessageDialog(context, null, ContextHelper.getString(R.string.about_account_currently_under_review), ContextHelper.getString(R.string.read_community_guidelines), new android.content.DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which)
                    {
                        setDialogShowing(true);
                        shouldShowGuidelines(session);
                    }

                }, null, null, ContextHelper.getString(R.string.ok), null);
            if(currentDialog != null)
            {
                // Not cancelable, so the dialog can only be closed through its buttons, which is
                // what lets dialogShowing tell the two outcomes apart.
                currentDialog.setCancelable(false);
                currentDialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {

                    public void onDismiss(DialogInterface dlg)
                    {
                        // Cleared first so the callback, or any code it triggers, can open the
                        // next notice.
                        setCurrentDialog(null);
                        if(!isDialogShowing() && callback != null)
                            callback.onComplete();
                    }

                });
                return true;
            } else
            {
                return false;
            }
        } else
        {
            return false;
        }
    }
}
