package app.contract;

import app.presenter.PresenterHolder;

public interface RefreshViewC extends PresenterHolder {

    void onOverallDanmuSent();

    void onNobleDanmuSent();
}
