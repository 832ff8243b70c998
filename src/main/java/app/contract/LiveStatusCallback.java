/*
 * LifecycleView contract for team management: loading chat, team info and members, editing team
 * settings, exiting, and owner and manager checks.
 */
package app.contract;

import app.presenter.LifecycleView;

import com.daltador.alive.ui.view.live.LoadType;

public interface LiveStatusCallback extends LifecycleView {

    void kickMember(int position, int uid);

    void editTeam(int type, boolean checked, String content);

    /**
     * Like updateBan and updateManager, takes the list position before the uid, followed by a
     * boolean.
     */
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
