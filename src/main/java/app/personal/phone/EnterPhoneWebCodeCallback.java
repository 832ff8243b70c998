package app.personal.phone;

import com.daltador.alive.ui.dialogs.WebViewDialog3;

/**
 * Web-verification listener that holds the fragment that opened the dialog.
 */
public final class EnterPhoneWebCodeCallback implements WebViewDialog3.WebDialogListener {
    public final EnterPhoneFragment fragment;

    public EnterPhoneWebCodeCallback(EnterPhoneFragment enterPhoneFragment) {
        this.fragment = enterPhoneFragment;
    }

}
