/*
 * PresenterHolder view for a video profile: list and profile modules, viewer count, show, hide and
 * enabled states, follow and block changes, selection and an edit entry.
 */
package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.VideoListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

public interface VideoCallback extends PresenterHolder {
    void onEmpty();

    /**
     * onVideoList and showVideoList both take a VideoListModule, so an implementer must provide
     * both methods.
     */
    void onVideoList(VideoListModule module);

    void onVideoShow();

    void onVideoHide();

    void onVideoModule(BaseModule module);

    void onVideoCount(int viewerCount);

    void setVideoEnabled(boolean flag);

    void showProfile(BaseModule module);

    void onFollowChanged();

    void showVideoList(VideoListModule module);

    void onBlocked(int type);

    void onUnblocked();

    void showSelected(boolean selected);

    void goEdit();
}
