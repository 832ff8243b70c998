/*
 * Web dialog listener that only keeps the PhoneCodeFragment passed to its constructor in a public
 * final field.
 */
package com.daltador.alive.ui.fragments;

import com.daltador.alive.ui.dialogs.TransparentWebViewDialog;

public final class LuckyBagDialogListener implements TransparentWebViewDialog.WebDialogListener {
    public final PhoneCodeFragment presenter;

    public LuckyBagDialogListener(PhoneCodeFragment presenter){
        this.presenter = presenter;
    }
}
