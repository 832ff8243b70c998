/*
 * View callbacks that receive a party member page with its LoadType, the online count and the
 * page, plus removal or admin grant and revoke results by list position.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.UserPartyMemberListModule;
import com.daltador.alive.ui.view.live.LoadType;

import app.presenter.PresenterHolder;

public interface MemberListView extends PresenterHolder {
    void onMembersLoaded(UserPartyMemberListModule userPartyMemberListModule, LoadType loadType);

    void onMemberRemoved(int position);

    void setOnlineCount(int count);

    void setPage(int page);

    void onAdminGranted(int position);

    void onAdminRevoked(int position);
}
