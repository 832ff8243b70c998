package app.contract;

import com.daltador.alive.models.sort_model.MessageListModel;
import com.tencent.imsdk.v2.V2TIMConversation;
import app.content.ConversationInfo;
import app.presenter.LifecycleView;

import java.util.List;

public interface ConversationListView extends LifecycleView {

    /**
     * Each of these getters takes no arguments and returns one fixed ConversationInfo.
     */
    ConversationInfo getSystemConversation();

    ConversationInfo getServiceConversation();

    /**
     * This method and the two below match ConversationView, so one implementation serves both.
     */
    List buildMessages(MessageListModel model);

    void openConversation(V2TIMConversation conversation);

    void reloadConversations();

    void removeItem(MessageListModel model);

    void clearUnread();

    void openItem(MessageListModel model);

    ConversationInfo getLikeConversation();

    ConversationInfo getCommentConversation();

    ConversationInfo getFollowConversation();

    ConversationInfo getGiftConversation();

    ConversationInfo getVisitorConversation();

    /**
     * Same signature as ChatRoomView2.clearAll.
     */
    void clearAll();
}
