package app.contract;

import android.content.Context;
import app.presenter.PresenterHolder;

/**
 * Exposes a Context along with the login results.
 */
public interface ContextView extends PresenterHolder {
    Context getContext();

    void showAccountSuspended();

    void onLoginSuccess();
}
