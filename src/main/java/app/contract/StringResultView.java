/*
 * Lifecycle-bound contract that sends and verifies email codes by address.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface StringResultView extends LifecycleView {

    void sendEmailCode(String email);

    void verifyEmailCode(String email);
}
