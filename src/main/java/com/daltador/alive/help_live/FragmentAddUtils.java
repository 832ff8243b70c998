package com.daltador.alive.help_live;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Adds, shows, finds and removes fragments and dialog fragments. Each call that is given a
 * transaction commits it, allowing state loss, because callers never commit afterwards.
 */
public final class FragmentAddUtils {

    private FragmentAddUtils() {
    }

    /**
     * Shows the dialog under the tag unless it is already added or the manager has saved its
     * state. Returns whether the dialog was shown.
     */
    public static boolean addFragmentDialog(FragmentManager manager, DialogFragment dialog, String tag) {
        if (manager == null || dialog == null || dialog.isAdded() || manager.isStateSaved()) {
            return false;
        }
        if (manager.findFragmentByTag(tag) != null) {
            return false;
        }
        dialog.show(manager, tag);
        return true;
    }

    /**
     * Adds the dialog under the tag without looking for one already there; the commit allows
     * state loss, so it also works after the host has saved its state.
     */
    public static boolean addFragmentDialogUnCheck(FragmentManager manager, DialogFragment dialog, String tag) {
        if (manager == null || dialog == null || dialog.isAdded()) {
            return false;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(dialog, tag);
        transaction.commitAllowingStateLoss();
        return true;
    }

    public static void addFragmentToActivity(FragmentManager manager, Fragment fragment, int containerId) {
        if (manager == null || fragment == null || fragment.isAdded()) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(containerId, fragment);
        transaction.commit();
    }

    public static void addFragmentToActivityLoss(FragmentManager manager, Fragment fragment, int containerId) {
        if (manager == null || fragment == null || fragment.isAdded()) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(containerId, fragment);
        transaction.commitAllowingStateLoss();
    }

    public static void addFragmentWithTag(FragmentTransaction transaction, Fragment fragment, int containerId, String tag) {
        transaction.add(containerId, fragment, tag);
        transaction.commitAllowingStateLoss();
    }

    /** Shows a fragment that was hidden or detached earlier in the same transaction's history. */
    public static void showFragmentToActivity(FragmentTransaction transaction, Fragment fragment) {
        if (fragment.isDetached()) {
            transaction.attach(fragment);
        }
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
    }

    public static void showFragmentWithAnimator(FragmentTransaction transaction, Fragment fragment) {
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        showFragmentToActivity(transaction, fragment);
    }

    public static void removeFragmentFromActivity(FragmentManager manager, Fragment fragment) {
        if (manager == null || fragment == null || !fragment.isAdded()) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.remove(fragment);
        transaction.commitAllowingStateLoss();
    }

    public static Fragment findFragmentByTag(FragmentManager manager, String tag) {
        return manager == null ? null : manager.findFragmentByTag(tag);
    }

    public static Fragment findFragmentById(FragmentManager manager, int id) {
        return manager == null ? null : manager.findFragmentById(id);
    }

    public static void dismissDialog(DialogFragment dialog) {
        if (dialog != null && dialog.isAdded()) {
            dialog.dismissAllowingStateLoss();
        }
    }

    public static void dismissDialog(FragmentManager manager, String tag) {
        Fragment fragment = findFragmentByTag(manager, tag);
        if (fragment instanceof DialogFragment) {
            dismissDialog((DialogFragment) fragment);
        }
    }
}
