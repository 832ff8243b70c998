/*
 * PresenterHolder given LiveEmptyView as its type argument, where the other views use it raw, with
 * one call that shows an ActivityLogin2.LoginPage together with its Bundle.
 */
package app.contract;

import android.os.Bundle;

import com.daltador.alive.ui.activities.ActivityLogin2;
import app.presenter.PresenterHolder;

/**
 * @see com.daltador.alive.ui.activities.ActivityLogin2
 */
public interface LoginView extends PresenterHolder<LiveEmptyView> {

    void showPage(ActivityLogin2.LoginPage page, Bundle bundle);
}
