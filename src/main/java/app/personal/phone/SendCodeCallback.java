/*
 * Listener for the web code dialog that showError opens, holding that fragment together with the
 * area code and phone number selected when the dialog was created.
 */
package app.personal.phone;

import com.daltador.alive.ui.dialogs.TransparentWebViewDialog;

public final class SendCodeCallback implements TransparentWebViewDialog.WebDialogListener {
    public final PhoneVerifyFragment owner;
    public final String areaCode;
    public final String phoneNumber;

    public SendCodeCallback(PhoneVerifyFragment owner, String country, String phone) {
        this.owner = owner;
        this.areaCode = country;
        this.phoneNumber = phone;
    }
}
