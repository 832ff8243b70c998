package app.contract;

import app.presenter.PresenterHolder;

public interface RefreshViewC extends PresenterHolder {

    /**
     * Neither callback carries data, so failure detail cannot pass through this contract.
     */
    void onFailure();

    void onSuccess();

    void onOverallDanmuSent();

    void onNobleDanmuSent();
}
