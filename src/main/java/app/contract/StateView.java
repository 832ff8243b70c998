/*
 * View held by a presenter that restores itself from a Bundle and opens a password page with an
 * argument Bundle.
 */
package app.contract;

import android.os.Bundle;

import app.presenter.PresenterHolder;

public interface StateView extends PresenterHolder {
    void restoreState(Bundle state);

    void showPasswordPage(Bundle args);
}
