/*
 * Presenter-held view that receives module load and change events, can be handed an Android
 * CountDownTimer, and can be told to start counting down.
 */
package app.profile.view;

import android.os.CountDownTimer;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.BaseModule;

public interface CountdownView extends PresenterHolder {
    void onModuleChanged(BaseModule baseModule);

    void onModuleLoaded(BaseModule baseModule);

    void setCountdownTimer(CountDownTimer countDownTimer);

    void showLoading();

    void startCountdown();
}
