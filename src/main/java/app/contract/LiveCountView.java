/*
 * PresenterHolder view that takes the recording flag, a volume level and a recording-limit notice;
 * it has the same shape as CounterView under different names.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface LiveCountView extends PresenterHolder {

    void setRecording(boolean recording);

    void showVolumeLevel(int level);

    void onRecordingLimit();

}
