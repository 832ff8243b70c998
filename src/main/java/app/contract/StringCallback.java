package app.contract;

import app.presenter.PresenterHolder;

public interface StringCallback extends PresenterHolder {

    /**
     * Same signature as TextCallback.onText, so one class implementing both has one body.
     */
    void onText(String text);

    void switchPanel(String title);
}
