/*
 * Smaller LifecycleView contract with the conversation calls for menus, loading and deleting; it
 * has no login call and no fixed-entry factories.
 */
package app.contract;

import com.daltador.alive.models.sort_model.MessageListModel;
import com.tencent.imsdk.v2.V2TIMConversation;
import app.presenter.LifecycleView;

import java.util.List;

public interface ConversationView extends LifecycleView {

    List getMenuItems(MessageListModel model);

    void loadConversations();

    void deleteConversation(V2TIMConversation contact);

}
