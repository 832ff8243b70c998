package app.contract;

import android.content.Context;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserInfoModule;
import com.daltador.alive.common.retrofit.module.VideoChatUserInfoModule;

/**
 * Holds many boolean setters whose meaning rests only on each method name.
 */
public interface LiveViewCallback2 extends PresenterHolder {
    void onViewReady();

    void setLoading(boolean flag);

    void onRefreshView();

    void setVisibleState(boolean flag);

    void onModuleShow(BaseModule module);

    void setBusy(boolean flag);

    Context getContext();

    void onCountChanged(int idx);

    /**
     * Takes a long, unlike the int counters used elsewhere in these contracts.
     */
    void setDuration(long sec);

    void onClear();

    void onHideView();

    void onModuleChanged(BaseModule module);

    void setSelectable(boolean flag);

    void setInteractive(boolean flag);

    void onRestart();

    void onTaskProgressUpdated();

    void showUserInfo(UserInfoModule userInfoModule);

    void updateMuteState(boolean enabled);

    void updateAdminState(boolean enabled);

    void updateCountdown(long seconds);

    void updateBlacklistState(boolean enabled);

    void updateFollowState(boolean isFollow);

    void onBlackUserAdded(int type);

    void onApplyHandled();

    void onUserKickedOut();

    void showVideoChatUserInfo(VideoChatUserInfoModule videoChatUserInfoModule);

    void onUserRemoved();

    void updateBanState(boolean enabled);

    void refresh();
}
