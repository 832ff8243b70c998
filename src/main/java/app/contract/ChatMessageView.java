/*
 * LifecycleView contract with two calls: requesting an SMS code for a mobile and zone, and
 * verifying that code together with a new password.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface ChatMessageView extends LifecycleView {

    void sendSmsCode(String mobile, int zone, String ticket, String randStr);

    void verifyAndResetPassword(String mobile, int zone, String smsCode, String password);
}
