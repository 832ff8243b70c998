/*
 * PresenterHolder view for a user card: it shows UserInfoModule data, video-closed and mute flags,
 * and notices for a follow, removal from the mic, and video closing.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.UserInfoModule;
import app.presenter.PresenterHolder;

public interface UserInfoView extends PresenterHolder {

    void showUserInfo(UserInfoModule module);

    void setVideoClosed(boolean closed);

    void onFollowed();

    void setMute(boolean mute);

    void onRemovedFromMic();

    void onVideoClosed();

}
