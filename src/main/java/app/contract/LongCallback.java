package app.contract;

import app.presenter.PresenterHolder;

public interface LongCallback extends PresenterHolder {
    void onTick();

    /**
     * A long, so values past Integer.MAX_VALUE still fit.
     */
    void onElapsed(long sec);

    void updateCountdown(long seconds);

    void dismiss();
}
