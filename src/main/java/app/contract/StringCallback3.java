package app.contract;

import app.presenter.PresenterHolder;

public interface StringCallback3 extends PresenterHolder {
    /**
     * Receives a text.
     */
    void onText(String userId);

    void v3(String path);
}
