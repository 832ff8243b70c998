/*
 * Presenter-held profile view: it reports whether it is loading, receives module load, change and
 * save events, shows error messages, and can be handed a CountDownTimer.
 */
package app.profile.view;

import android.os.CountDownTimer;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.BaseModule;

public interface ProfileView extends PresenterHolder {
    boolean isLoading();

    void onModuleChanged(BaseModule baseModule);

    void onModuleLoaded(BaseModule baseModule);

    void onModuleSaved(BaseModule baseModule);

    void setCountdownTimer(CountDownTimer countDownTimer);

    void showError(String message);

    void showLoading();
}
