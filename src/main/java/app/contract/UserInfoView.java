package app.contract;

import com.daltador.alive.common.retrofit.module.UserInfoModule;
import app.presenter.PresenterHolder;

public interface UserInfoView extends PresenterHolder {

    void onUserInfo(UserInfoModule module);

    void setViewed(boolean view);

    /**
     * onFollowed, onBlocked and onReported carry no result data.
     */
    void onFollowed();

    void setSuper(boolean super1);

    void onBlocked();

    void onReported();

    void showUserInfo(UserInfoModule model);

    void setVideoClosed(boolean enabled);

    void onVideoClosed();

    void onRemovedFromMic();

    void setMute(boolean mute);
}
