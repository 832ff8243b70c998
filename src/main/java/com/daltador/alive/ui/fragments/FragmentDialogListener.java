package com.daltador.alive.ui.fragments;

import com.daltador.alive.ui.dialogs.WebViewDialog3;

/**
 * Holds the host fragment only. This final class implements no methods, so every WebDialogListener
 * method must have a default.
 */
public final class FragmentDialogListener implements WebViewDialog3.WebDialogListener {
    public final PasswordForgetFragment host;

    public FragmentDialogListener(PasswordForgetFragment host) {
        this.host = host;
    }

}
