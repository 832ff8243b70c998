package com.daltador.alive.ui.fragments;

import com.daltador.alive.ui.dialogs.WebViewDialog3;

/**
 * Keeps the given PhoneCodeFragment; overrides no listener methods here.
 */
public final class LuckyBagDialogListener implements WebViewDialog3.WebDialogListener {
    public final PhoneCodeFragment presenter;

    public LuckyBagDialogListener(PhoneCodeFragment presenter){
        this.presenter = presenter;
    }
}
