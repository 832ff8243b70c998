/*
 * Dialog button handler that resends the callback's stored request through the fragment's
 * sendChangeRequest, which turns progress back on.
 */
package com.daltador.alive.ui.fragments;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {
    final PasswordChangeCallback callback;

    RetryClickListener(PasswordChangeCallback pwc) {
        callback = pwc;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.fragment.sendChangeRequest(callback.request);
    }
}
