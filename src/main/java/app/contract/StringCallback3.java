package app.contract;

import app.presenter.PresenterHolder;

public interface StringCallback3 extends PresenterHolder {
    /**
     * Same onText(String) signature as StringCallback22; only parameter names differ.
     */
    void onText(String userId);

    void v3(String path);
}
