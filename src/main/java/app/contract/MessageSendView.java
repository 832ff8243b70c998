/*
 * LifecycleView contract that requests a code for a mobile and zone and verifies a code for a
 * phone and zone.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface MessageSendView extends LifecycleView {

    void sendCode(String mobile, int zone, String ticket, String randstr);

    void verifyCode(String phone, int zone, String code);
}
