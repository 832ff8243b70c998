/*
 * PresenterHolder view that is told to move on to email verification, with a Bundle of state.
 */
package app.contract;

import android.os.Bundle;

import app.presenter.PresenterHolder;

public interface LoginEmailView extends PresenterHolder {
    void goToEmailVerify(Bundle bundle);
}
