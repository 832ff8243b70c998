/*
 * Carries the ChangePhoneFragment, plus the area code and mobile captured when the web dialog
 * opened, as that dialog's listener; it adds nothing beyond its constructor.
 */
package app.personal.phone;

import com.daltador.alive.ui.dialogs.TransparentWebViewDialog;

public final class ChangePhoneWebCodeCallback implements TransparentWebViewDialog.WebDialogListener {
    public final ChangePhoneFragment fragment;
    public final String areaCode;
    public final String mobile;

    public ChangePhoneWebCodeCallback(ChangePhoneFragment changePhoneFragment, String areaCode, String mobile) {
        this.fragment = changePhoneFragment;
        this.areaCode = areaCode;
        this.mobile = mobile;
    }

}
