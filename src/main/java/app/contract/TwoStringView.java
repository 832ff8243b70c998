/*
 * LifecycleView contract whose one call logs in with an email and a password.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface TwoStringView extends LifecycleView {

    void login(String email, String password);
}
