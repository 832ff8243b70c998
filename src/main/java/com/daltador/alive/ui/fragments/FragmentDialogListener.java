/*
 * Serves as a web dialog listener that only keeps a final reference to its PasswordForgetFragment
 * host.
 */
package com.daltador.alive.ui.fragments;

import com.daltador.alive.ui.dialogs.TransparentWebViewDialog;

public final class FragmentDialogListener implements TransparentWebViewDialog.WebDialogListener {
    public final PasswordForgetFragment host;

    public FragmentDialogListener(PasswordForgetFragment host) {
        this.host = host;
    }

}
