package app.contract;

import app.presenter.PresenterHolder;

public interface VoidCallback2 extends PresenterHolder {
    void onStarted();

    void onExited();

}
