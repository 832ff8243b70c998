/*
 * Conversation list view contract. It receives Tencent IM conversations as they are added, updated
 * or removed, along with read events, user info and team status changes, titles, loading state and
 * whole lists to display.
 */
package app.contract;

import com.daltador.alive.common.entities.event.ReadConversationEvent;
import com.daltador.alive.common.retrofit.NimUserInfoChangeEvent;
import com.daltador.alive.models.sort_model.MessageListModel;
import com.tencent.imsdk.v2.V2TIMConversation;

import app.content.ConversationInfo;
import app.presenter.PresenterHolder;
import events.StringValueHolder;

import java.util.List;

public interface MessageListScreenView extends PresenterHolder {
    void onConversationAdded(V2TIMConversation v2TIMConversation);

    void onConversationRead(ReadConversationEvent readConversationEvent);

    void onConversationUpdated(V2TIMConversation v2TIMConversation);

    void onStringValue(StringValueHolder stringValueHolder);

    void onUserInfoChanged(NimUserInfoChangeEvent nimUserInfoChangeEvent);

    void setUnreadVisible(boolean visible);

    void showConversation(ConversationInfo conversationInfo);

    /**
     * Takes a raw List, whereas addNewConversations takes a typed V2TIMConversation list.
     */
    void showConversationList(List list);

    void showMessages(MessageListModel messageListModel);

    void showTitle(String title);

    /**
     * Takes a raw list followed by seven ConversationInfo values of the same type, so only
     * argument order tells them apart; callers and implementations must keep that order identical.
     */
    void updateConversations(List list, ConversationInfo conversationInfo, ConversationInfo conversationInfo2, ConversationInfo conversationInfo3, ConversationInfo conversationInfo4, ConversationInfo conversationInfo5, ConversationInfo conversationInfo6, ConversationInfo conversationInfo7);

    void setLoading(boolean enabled);

    void removeConversation(String conversationId);

    void removeMessages(MessageListModel messageList);

    void updateUserInfo(NimUserInfoChangeEvent event);

    void updateItem(ConversationInfo conversationInfo);

    void updateTeamStatus(StringValueHolder holder);

    void markConversationRead(ReadConversationEvent event);

    void addNewConversations(List<V2TIMConversation> conversationList);

    void updateConversation(V2TIMConversation c);

    void removeContact(V2TIMConversation conversation);
}
