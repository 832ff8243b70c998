package app.contract;

import app.presenter.LifecycleView;

public interface ResetCallback extends LifecycleView {

    /**
     * Same signature as ChatRoomCallback.onReset, so one body serves both.
     */
    void onReset();

    void reset();
}
