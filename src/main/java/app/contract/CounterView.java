/*
 * PresenterHolder view that gets the closed flag, an int volume level, and a notice when the
 * recording limit is reached.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface CounterView extends PresenterHolder {

    void setClosed(boolean closed);

    void setVolumeLevel(int level);

    void onRecordingLimitReached();

}
