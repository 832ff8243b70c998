package app.contract;

import com.daltador.alive.models.sort_model.MessageListModel;
import com.tencent.imsdk.v2.V2TIMConversation;
import app.presenter.LifecycleView;

import java.util.List;

public interface ConversationView extends LifecycleView {

    /**
     * Raw List; this method and the two below recur in ConversationListView with the same
     * signatures.
     */
    List buildMessages(MessageListModel model);

    void openConversation(V2TIMConversation conversation);

    void reloadConversations();

    List getMenuItems(MessageListModel model);

    void loadConversations();

    void deleteConversation(V2TIMConversation contact);
}
