/*
 * A PresenterHolder that receives an Android CountDownTimer, an SmsSendModule, a captcha URL
 * string and a UserSelfModule delete result, and is asked to show a code dialog or an input error.
 */
package app.contract;

import android.os.CountDownTimer;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.SmsSendModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

public interface CountdownCallback extends PresenterHolder {

    void setCountDownTimer(CountDownTimer countDownTimer);

    void showCodeDialog();

    void showSmsSent(SmsSendModule smsModule);

    void showCaptcha(String url);

    void showDeleteResult(UserSelfModule userSelfModule);

    void showInputError();

    /**
     * The only method in this contract that returns a value, letting the caller ask before
     * proceeding.
     */
    boolean isInputValid();
}
