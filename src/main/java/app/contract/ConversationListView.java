/*
 * LifecycleView contract for the conversation list: checking the IM login and logging in, loading,
 * deleting a V2TIMConversation, building a menu for a MessageListModel, and factories for fixed
 * entries. Each create...Item method returns a ConversationInfo for one fixed category, such as
 * system, club or official.
 */
package app.contract;

import com.daltador.alive.models.sort_model.MessageListModel;
import com.tencent.imsdk.v2.V2TIMConversation;
import app.content.ConversationInfo;
import app.presenter.LifecycleView;

import java.util.List;

public interface ConversationListView extends LifecycleView {

    /**
     * Returns a raw List, so the compiler checks no element type for the menu items.
     */
    List getMenuItems(MessageListModel model);

    void deleteConversation(V2TIMConversation conversation);

    void checkLoginAndLoad();

    void loginIm();

    void loadConversations();

    ConversationInfo createSystemItem();

    ConversationInfo createClubItem();

    ConversationInfo createActivityItem();

    ConversationInfo createInteractItem();

    ConversationInfo createFollowItem();

    ConversationInfo createWorthItem();

    ConversationInfo createOfficialItem();

    /**
     * Both clearing calls receive the MessageListModel that the action was launched from.
     */
    void clearSystemMessages(MessageListModel launchedFrom);

    void deleteNewContacts(MessageListModel launchedFrom);
}
