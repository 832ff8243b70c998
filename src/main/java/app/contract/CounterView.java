package app.contract;

import app.presenter.PresenterHolder;

/**
 * Same methods as LiveCountView, but a distinct type; one cannot be cast to the other.
 */
public interface CounterView extends PresenterHolder {

    void setActive(boolean count);

    void setCount(int count);

    void clearCount();

    void setVolumeLevel(int normalizedLevel);

    void onRecordingLimitReached();

    void setClosed(boolean closed);
}
