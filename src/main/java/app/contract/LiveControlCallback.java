package app.contract;

import app.presenter.LifecycleView;

/**
 * onSwitch matches ControlCallback.onSwitch, so one method can implement both.
 */
public interface LiveControlCallback extends LifecycleView {
    void onRewind();

    void onSwitch();

    void onSeek(int pos);

    void startCountdown(int seconds);

    void reject();

    void agree();
}
