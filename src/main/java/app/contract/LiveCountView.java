package app.contract;

import app.presenter.PresenterHolder;

/**
 * Same three methods as CounterView, yet a distinct type; neither can stand in for the other.
 */
public interface LiveCountView extends PresenterHolder {

    void setActive(boolean count);

    void setCount(int count);

    void clearCount();

    void showVolumeLevel(int percentage);

    void onRecordingLimit();

    void setRecording(boolean playing);
}
