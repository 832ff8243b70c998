/*
 * A LifecycleView for a dialog that confirms deletion and sends codes, with cancel, area-code
 * selection and countdown reset.
 */
package app.contract;

import android.widget.TextView;
import app.presenter.LifecycleView;

public interface DialogCallback extends LifecycleView {

    void cancel();

    void confirmDelete(String areaCode, String account, String verifyCode, boolean usePhone);

    /**
     * Shares areaCode, account and usePhone with confirmDelete, and adds the TextView concerned
     * plus ticket and randstr strings.
     */
    void sendVerifyCode(TextView getVerifyText, String areaCode, String account, String ticket, String randstr, boolean usePhone);

    void selectAreaCode();

    void resetCountdown();

}
