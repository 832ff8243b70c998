package app.contract;

import app.presenter.PresenterHolder;

public interface TextActionCallback extends PresenterHolder {

    /**
     * Same signature as ActionCallback.onTextAction, so they merge despite different parameter
     * names.
     */
    void onTextAction(String message);

    void onActionDone();

    void onAttentionApplied();

    void showApplyError(String msg);
}
