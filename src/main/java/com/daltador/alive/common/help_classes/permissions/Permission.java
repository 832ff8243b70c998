/*
 * Drives one Android runtime permission from request to reported result. request() answers at once
 * for a missing activity or a held permission; otherwise it shows a rationale or blocked dialog.
 * The rationale's allow button starts the system prompt, whose answer comes back through
 * onRequestPermissionsResult. Listeners gathered while a request is pending are all told the
 * single outcome, and then the list is emptied. One instance holds at most one dialog, so repeat
 * requests while it shows only add their listener. Subclasses fix the permission string, the type,
 * the texts and the denial-state hooks.
 */
package com.daltador.alive.common.help_classes.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IntentHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;

import java.util.ArrayList;
import java.util.List;

import errors.ActivityUtils;

import androidx.core.content.ContextCompat;

public abstract class Permission {
    /**
     * The dialog currently built, rationale or blocked, or null when there is none; each dismiss
     * listener sets it back to null so the next request can build a new one.
     */
    private DialogContainer dialog;
    /**
     * Listeners waiting for the next result; addListener fills it and notifyListeners empties it.
     */
    private final List<IPermissionListener> listeners;

    protected abstract EPermission getPermission();

    protected abstract String getPermissionName();

    protected abstract String getText(EPermissionTexts textType);

    /**
     * Called with true after a denial for which ActivityUtils reports no rationale, and with false
     * after any other system answer; request() also passes false when the permission is held and
     * shouldShowRationale() is true.
     */
    protected abstract void setPermanentlyDenied(boolean flag);

    /**
     * Read by request(): when the permission is missing and ActivityUtils reports false, true
     * picks the blocked dialog and false picks the rationale dialog.
     */
    protected abstract boolean shouldShowRationale();

    public Permission() {
        listeners = new ArrayList<>();
    }

    /**
     * Duplicates, judged by equals, are skipped, so a listener that asks twice before a result is
     * called once; a null is stored but skipped when notifying.
     */
    private void addListener(IPermissionListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Every caller in this class passes true as the third argument, so each result delivered here
     * arrives with canRequestAgain set.
     */
    private void notifyListeners(boolean isGranted, boolean isRequested) {
        // The list is copied and cleared before the callbacks run. A listener that requests again
        // from onPermissionResult is kept for the next result instead of being called in this
        // loop.
        List<IPermissionListener> copy = new ArrayList<>(listeners);
        listeners.clear();
        for (IPermissionListener l : copy) {
            if (l != null) {
                l.onPermissionResult(getPermission(), isGranted, isRequested);
            }
        }
    }

    /**
     * Opens this app's page in the system settings and returns whether any activity could handle
     * the intent; if none can, nothing is started.
     */
    private boolean openAppSettings(Activity activity) {
        boolean result = false;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + My.Application.getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings screen out of the back stack and
        // the recents list once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        if (IntentHelper.canHandleIntent(activity, intent)) {
            activity.startActivity(intent);
            result = true;
        }
        return result;
    }

    /**
     * The listener is registered before asking, because the answer arrives later through
     * onRequestPermissionsResult, matched by the type's request code.
     */
    private void requestPermission(Activity activity, IPermissionListener listener) {
        addListener(listener);
        activity.requestPermissions(new String[]{getPermissionName()}, getPermission().requestCode);
    }

    /**
     * Its positive button only opens the settings screen and never starts the system prompt.
     */
    private void showBlockedDialog(final Activity activity, final IPermissionListener listener) {
        if (dialog == null) {
            dialog = Dialogs.createMessageDialog(activity, getText(EPermissionTexts.HEADER_BLOCKED),
                    getText(EPermissionTexts.MESSAGE_BLOCKED),
                    getText(EPermissionTexts.APP_SETTINGS), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            openAppSettings(activity);
                        }
                    }, null,
                    null,
                    getText(EPermissionTexts.NOT_NOW), null);
            dialog.setCancelable(false);
            // Dismissal always reports a denial, even after the settings screen was opened. The
            // field is cleared first so a later request, even from a callback, can build a new dialog.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dia) {
                    dialog = null;
                    showToast(getText(EPermissionTexts.TOAST_DENIED));
                    addListener(listener);
                    notifyListeners(false, true);
                }
            });
        } else {
            // A dialog is already up, so this listener joins the list and gets whatever outcome
            // that dialog leads to.
            addListener(listener);
        }
    }

    /**
     * Pressing allow marks the dialog's result and calls requestPermission; any other way of
     * closing it reports a denial.
     */
    private void showRationaleDialog(final Activity activity, final IPermissionListener listener) {
        if (dialog == null) {
            dialog = Dialogs.createMessageDialog(activity, getText(EPermissionTexts.HEADER_RATIONALE),
                    getText(EPermissionTexts.MESSAGE_RATIONALE),
                    getText(EPermissionTexts.ALLOW), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The click parameter is also named dialog, so the field has to be
                            // reached through Permission.this.
                            DialogContainer d = Permission.this.dialog;
                            // Set before asking, so the dismiss listener finds a result and
                            // reports no denial; the outcome then comes from the system's answer
                            // instead.
                            d.setResult(Boolean.TRUE);
                            requestPermission(activity, listener);
                        }
                    }, null,
                    null,
                    getText(EPermissionTexts.DENY), null);
            dialog.setCancelable(true);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dia) {
                    // No result means the dialog was closed without pressing "allow"
                    if (dialog.getResult() == null) {
                        showToast(getText(EPermissionTexts.TOAST_DENIED));
                        addListener(listener);
                        notifyListeners(false, true);
                    }
                    // Cleared only after the result check above, which reads this same field.
                    dialog = null;
                }
            });
        } else {
            addListener(listener);
        }
    }

    private void showToast(String message) {
        // Shown with the context from ContextHelper, not with the requesting activity.
        ContextHelper.makeToast(ContextHelper.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A null activity gives (false, false) at once and a held permission gives (true, false) at
     * once, with no dialog and no stored listener. In every other case a dialog is shown and the
     * listener waits for its result.
     */
    public void request(Activity activity, IPermissionListener listener) {
        if (activity == null) {
            if (listener != null) {
                listener.onPermissionResult(getPermission(), false, false);
            }
            return;
        }
        boolean hasPermission = hasPermission(activity);
        if (hasPermission) {
            boolean shouldShow = shouldShowRationale();
            if (shouldShow) {
                setPermanentlyDenied(false);
            }
            if (listener != null) {
                listener.onPermissionResult(getPermission(), true, false);
            }
        } else {
            // When this is false, shouldShowRationale() decides between the two dialogs; on every
            // path the user sees a dialog before any system prompt.
            boolean canRequest = ActivityUtils.shouldShowRequestPermissionRationale(activity, getPermissionName());
            if (canRequest) {
                showRationaleDialog(activity, listener);
            } else {
                boolean shouldShow = shouldShowRationale();
                if (shouldShow) {
                    showBlockedDialog(activity, listener);
                } else {
                    showRationaleDialog(activity, listener);
                }
            }
        }
    }

    /**
     * Package-private so PermissionExecutor can check with a plain Context, without needing an
     * activity.
     */
    boolean hasPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, getPermissionName()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Only the first entry of grantResults is read, since requestPermission asks for a single
     * permission name.
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults != null && grantResults.length > 0) {
            boolean isGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean canRequest = ActivityUtils.shouldShowRequestPermissionRationale(activity, getPermissionName());
            // Example: a denial after which ActivityUtils reports false gives
            // setPermanentlyDenied(true); a denial it still reports true for, or any grant, gives
            // false.
            setPermanentlyDenied(!isGranted && !canRequest);
            if (!isGranted) {
                showToast(getText(EPermissionTexts.TOAST_DENIED));
            }
            notifyListeners(isGranted, true);
        } else {
            // Null or empty results still release every waiting listener as a denial, without the
            // toast and without changing the denied state.
            notifyListeners(false, true);
        }
    }
}
