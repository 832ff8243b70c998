package app.contract;

import app.presenter.PresenterHolder;

public interface StringCallback3 extends PresenterHolder {
    /**
     * Receives the path of the selected video.
     */
    void onVideoPathSelected(String path);
}
