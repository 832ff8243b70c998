/*
 * PresenterHolder view for team screens: loads of lists, members and team info, per-row updates
 * keyed by position, and team-level events such as exiting and editing. Row callbacks take a
 * position plus a flag or value for select, check, manager, media ban, gag and data update, or the
 * position alone for removal and kick.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.TeamInfoModule;
import com.daltador.alive.ui.view.live.LoadType;
import app.presenter.PresenterHolder;

public interface TeamView extends PresenterHolder {

    /**
     * Same signature as onListLoaded in ModuleViewF, so one method satisfies both in a shared
     * implementer.
     */
    void onListLoaded(BaseModule module, LoadType loadType);

    /**
     * Team info arrives in more than one form: as TeamInfoModule here and in onChatLoaded, and as
     * BaseModule in onTeamInfoLoaded.
     */
    void onTeamInfo(TeamInfoModule module);

    void removeItem(int position);

    void onEmptyList();

    void updateItem(int position, String data);

    void onSelectChanged(int position, boolean select);

    void onCheckChanged(int position, boolean select);

    /**
     * The count arrives with a loadMore flag.
     */
    void onCountChanged(int count, boolean loadMore);

    void onModuleLoaded(BaseModule module);

    void onTeamExited();

    void onMembersLoaded(BaseModule module, LoadType type);

    void onTeamInfoLoaded(BaseModule module);

    void onManagerChanged(int position, boolean manager);

    void onTeamEdited(int type, String content);

    void onMemberKicked(int position);

    void onChatLoaded(TeamInfoModule teamInfoModel);

    void onMediaBanChanged(int position, boolean mediaBan);

    void onBanChanged(int position, boolean gag);
}
