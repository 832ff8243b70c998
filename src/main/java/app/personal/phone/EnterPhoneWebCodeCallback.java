/*
 * Carries the EnterPhoneFragment that opened the web dialog, serving as that dialog's listener; it
 * adds nothing beyond its constructor.
 */
package app.personal.phone;

import com.daltador.alive.ui.dialogs.TransparentWebViewDialog;

public final class EnterPhoneWebCodeCallback implements TransparentWebViewDialog.WebDialogListener {
    public final EnterPhoneFragment fragment;

    public EnterPhoneWebCodeCallback(EnterPhoneFragment enterPhoneFragment) {
        this.fragment = enterPhoneFragment;
    }

}
