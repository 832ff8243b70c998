/*
 * View callbacks for code sending and checking: countdown values, refresh, empty module results,
 * error messages, a verification URL to open and the checked code module.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.EmptyModule;

import app.presenter.PresenterHolder;

public interface PhoneCodeView extends PresenterHolder {
    void onCountdown(long time);

    void onRefresh();

    void showEmpty(EmptyModule emptyModule);

    void showError(String message);

    void onCodeSent();

    void openVerifyUrl(String string);

    void onCodeChecked(EmptyModule module);

    void showCountdown(long value);
}
