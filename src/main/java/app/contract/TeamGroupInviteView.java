/*
 * PresenterHolder view for inviting users: raw item lists with or without a LoadType, a
 * position-and-total range, invite results by status and position, and typed
 * VideoChatInfo.UserBean lists.
 */
package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.ui.view.live.LoadType;

import java.util.List;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;

public interface TeamGroupInviteView extends PresenterHolder {
    void onItems(List items);

    void onRange(int pos, int total);

    void onItemsLoad(List items, LoadType loadType);

    void onInviteSent(int status, int position);

    void showSearchResults(List<VideoChatInfo.UserBean> list, LoadType loadType);

    void showUsers(List<VideoChatInfo.UserBean> list);
}
