package com.daltador.alive.ui.fragments;

import com.daltador.alive.ui.dialogs.TransparentWebViewDialog;

/**
 * TransparentWebViewDialog listener holding the owning fragment and two strings; every field is fixed once
 * constructed.
 */
public final class WebCodeDialogAction implements TransparentWebViewDialog.WebDialogListener {
    public final DeleteAccountConfirmFragment owner;
    public final String first;
    public final String second;
    
    public WebCodeDialogAction(DeleteAccountConfirmFragment owner, String first, String second) {
        this.owner = owner;
        this.first = first;
        this.second = second;
    }
    
}
