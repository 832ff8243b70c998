/*
 * Lifecycle-bound view that logs in with a mobile number, a zone and a password.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface LiveRoomInfoView extends LifecycleView {

    void loginWithPassword(String mobile, int zone, String password);
}
