package com.daltador.alive.ui.fragments;

import com.daltador.alive.ui.dialogs.WebDialog;

/**
 * Keeps the given PhoneCodeFragment; overrides no listener methods here.
 */
public final class LuckyBagDialogListener implements WebDialog.WebDialogListener {
    public final PhoneCodeFragment presenter;

    public LuckyBagDialogListener(PhoneCodeFragment presenter){
        this.presenter = presenter;
    }
}
