/*
 * PresenterHolder view for IM users and conversations: user lists loaded or updated, changes to
 * one user's info, and conversation lists shown or updated.
 */
package app.contract;

import com.daltador.alive.common.retrofit.NimUserInfoChangeEvent;
import app.presenter.PresenterHolder;

import java.util.List;
import com.tencent.imsdk.v2.V2TIMConversation;

public interface NimUserView extends PresenterHolder {

    /**
     * User lists are raw List, while conversation lists are typed as V2TIMConversation.
     */
    void onUsersUpdated(List result);

    void onUserInfoChanged(NimUserInfoChangeEvent event);

    void onUsersLoaded(List result);

    void updateConversations(List<V2TIMConversation> conversationList);

    void showConversations(List<V2TIMConversation> conversationList);
}
