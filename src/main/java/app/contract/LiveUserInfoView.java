/*
 * PresenterHolder view for a user info card. It receives user info and video-chat user info
 * modules, boolean updates for ban, mute, blacklist, admin and follow state, countdown seconds,
 * and signals for kick, removal, clearing and apply handling, and it exposes its Context.
 */
package app.contract;

import android.content.Context;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserInfoModule;
import com.daltador.alive.common.retrofit.module.VideoChatUserInfoModule;

public interface LiveUserInfoView extends PresenterHolder {
    void onDataCleared();

    void updateBanState(boolean flag);

    void onUserKickedOut();

    void updateBlacklistState(boolean flag);

    void showUserInfo(BaseModule module);

    void updateMuteState(boolean flag);

    Context getContext();

    void onBlackUserAdded(int idx);

    void updateCountdown(long sec);

    void onUserRemoved();

    void onTaskProgressUpdated();

    void showVideoChatUserInfo(BaseModule module);

    void updateAdminState(boolean flag);

    void updateFollowState(boolean flag);

    void onApplyHandled();

}
