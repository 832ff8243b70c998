/*
 * LifecycleView contract that takes string pairs, including an email and password for a reset.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface StringPairCallback extends LifecycleView {
    void onPair(String first, String second);

    void resetPassword(String email, String password);
}
