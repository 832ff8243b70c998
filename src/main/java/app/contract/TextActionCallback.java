/*
 * A PresenterHolder shown an apply error message or told an attention apply succeeded.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface TextActionCallback extends PresenterHolder {

    void showApplyError(String message);

    void onAttentionApplied();

}
