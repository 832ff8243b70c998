/*
 * Lifecycle-bound contract for teen mode unlock and exit with the old password, and for password
 * confirmation.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface ToastView extends LifecycleView {

    void unlockTeenMode(String oldPwd);

    void exitTeenMode(String oldPwd);

    void confirmPassword(String password);
}
