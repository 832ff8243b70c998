/*
 * Clears the settings fragment's open-dialog guard when the start-time picker from showTimePicker
 * is dismissed, so another picker or the sound list can open again.
 */
package com.daltador.alive.ui.fragments;

import android.content.DialogInterface;

class NotificationDismissListener implements DialogInterface.OnDismissListener {
    final NotificationSettingsFragment fragment;

    NotificationDismissListener(NotificationSettingsFragment notificationSettingsFragment) {
        this.fragment = notificationSettingsFragment;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {

        NotificationSettingsFragment.setDialogContainer(fragment, null);
    }
}
