package app.contract;

import app.presenter.PresenterHolder;

public interface VideoUploadSelectView extends PresenterHolder {
    /**
     * Receives the path of the selected video.
     */
    void onVideoPathSelected(String path);
}
