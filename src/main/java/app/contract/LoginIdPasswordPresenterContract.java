/*
 * Lifecycle-bound contract for id and password login and for an email verification request that
 * carries a Bundle.
 */
package app.contract;

import android.os.Bundle;

import app.presenter.LifecycleView;

public interface LoginIdPasswordPresenterContract extends LifecycleView {
    void login(String uid, String password);

    void requestVerification(String email, Bundle args);

}
