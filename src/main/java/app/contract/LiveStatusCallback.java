package app.contract;

import app.presenter.LifecycleView;

import com.daltador.alive.ui.view.live.LoadType;

public interface LiveStatusCallback extends LifecycleView {
    /**
     * Int and boolean arguments are positional, and their order varies between these methods.
     */
    void onLiveStatus(int status, int fans, boolean isVisible);

    void onLiveText(int viewerId, boolean isVisible, String text);

    void onLiveReset();

    /**
     * notifyState comes first, then status, as in onLiveRefresh.
     */
    void onLiveCount(int notifyState, int status);

    void onLiveClose();

    void onLoad(LoadType loadType);

    boolean isLive();

    void onLiveEnd();

    boolean isLiveReady();

    void onLiveUpdate(int state, int topCount, boolean isHide);

    void onLiveRefresh(int notifyState, int status, boolean isLock);

    void kickMember(int position, int uid);

    void editTeam(int type, boolean checked, String content);

    void updateMediaBan(int position, int uid, boolean mediaBan);

    void updateBan(int position, int uid, boolean gag);

    void loadChat();

    void loadTeamInfo();

    void loadMembers(LoadType loadType);

    boolean isOwner();

    boolean isManager();

    void exitTeam();

    void updateManager(int position, int uid, boolean manager);
}
