/*
 * Presenter-held view giving a Context, with toggle and loading setters and a register-success
 * callback.
 */
package app.contract;

import android.content.Context;
import app.presenter.PresenterHolder;

public interface ContextToggleView extends PresenterHolder {
    Context getContext();

    void setToggled(boolean toggled);

    void toggle();

    void setLoading(boolean enabled);

    void onRegisterSuccess();
}
