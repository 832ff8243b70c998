package app.contract;

import android.widget.TextView;
import app.presenter.LifecycleView;

public interface DialogCallback extends LifecycleView {

    void onShow();

    void onDismiss();

    void showMessage(String title, String message, String confirmText, boolean isRtl);

    void showDialog(TextView url, String title, String message, String confirmText, String cancelText, boolean isRtl);

    /**
     * An android Dialog subclass already satisfies this through its public cancel().
     */
    void cancel();

    void confirmDelete(String areaCode, String account, String verifyCode, boolean usePhone);

    void sendVerifyCode(TextView getVerifyText, String areaCode, String account, String ticket, String randstr, boolean usePhone);

    void resetCountdown();

    void selectAreaCode();
}
