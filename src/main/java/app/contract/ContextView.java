package app.contract;

import android.content.Context;
import app.presenter.PresenterHolder;

/**
 * Exposes a Context along with hide and refresh calls.
 */
public interface ContextView extends PresenterHolder {
    Context getContext();

    void hideContext();

    void refreshContext();

    void showAccountSuspended();

    void onLoginSuccess();
}
