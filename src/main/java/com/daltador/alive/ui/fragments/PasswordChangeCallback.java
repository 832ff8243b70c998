/*
 * Receives the ErrorOnlyResponse of a password change sent by ChangePasswordFragment, clears the
 * fragment's progress and shows one message dialog. It keeps the fragment and the exact request,
 * so the retry button on the failure dialog can resend the same hashes through RetryClickListener
 * without the user typing anything again.
 */
package com.daltador.alive.ui.fragments;

import androidx.fragment.app.FragmentActivity;

import app.listing.EventAdapter;
import app.response3.ErrorOnlyResponse;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.rest.request.ChangeHashRequest;

class PasswordChangeCallback extends EventAdapter {
    final ChangePasswordFragment fragment;
    final ChangeHashRequest request;

    PasswordChangeCallback(ChangePasswordFragment f, ChangeHashRequest r) {
        this.fragment = f;
        this.request = r;
    }

    @Override
    public void onEvent(ErrorOnlyResponse e_) {
        // Progress is cleared first, even when the host activity is gone and no dialog is shown.
        fragment.progress(false);
        FragmentActivity activity = fragment.getHostActivity();
        if (activity == null) return;
        // Shows a generic failure dialog with retry and cancel buttons for a null response or any
        // error code other than 3. An empty error means success, and code 3 gets its own dialog
        // below.
        if (e_ == null || (!e_.getError().isEmpty() && e_.getError().getCode() != 3)) {
            Dialogs.createMessageDialog(activity,
                    null, ContextHelper.getString(R.string.error_change_password),
                    fragment.getResources().getString(R.string.try_again),
                    new RetryClickListener(this),
                    null, null,
                    fragment.getResources().getString(R.string.app_cancel), null);
        } else {
            // The success dialog has only an OK button.
            if (e_.getError().isEmpty()) {
                String title = ContextHelper.getString(R.string.change_successful);
                String message = ContextHelper.getString(R.string.about_password_change_successful);
                Dialogs.createMessageDialog(activity,
                        title, message,
                        fragment.getResources().getString(R.string.ok),
                        null,
                        null, null,
                        null, null);
            } else {
                // error code 3: the old password did not match
                if (e_.getError().getCode() == 3) {
                    String title = ContextHelper.getString(R.string.change_unsuccessful);
                    String message = ContextHelper.getString(R.string.the_password_you_entered_does_not_match_our_records);
                    Dialogs.createMessageDialog(activity,
                            title, message,
                            fragment.getResources().getString(R.string.ok),
                            null,
                            null, null,
                            null, null);
                }
            }
        }
    }
}
