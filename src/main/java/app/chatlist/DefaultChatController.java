/*
 * Splits chat-state building between two builders over the same call conversation. The
 * older-messages builder serves queries and resume, and the newer-messages builder serves filters
 * and explicit id lists. Both builders also receive this controller.
 */
package app.chatlist;

import chat.state.ChatState;
import com.daltador.alive.help_classes.Quota;

import java.util.List;

public class DefaultChatController extends ChatPagerBase implements ChatStateController {
    private OlderMessagesBuilder listController;
    private NewerMessagesBuilder chatController;

    DefaultChatController(CallConversation callChat) {
        super(callChat);
        listController = new OlderMessagesBuilder(callChat, this);
        chatController = new NewerMessagesBuilder(callChat, this);
    }

    @Override
    public ChatState buildFromList(List<String> chatIds) {
        // Only the items by id are set on the new state.
        ChatState response = new ChatState();
        response.setItemsById(chatController.buildViewModels(chatIds));
        return response;
    }

    @Override
    public ChatState buildForQuery(Quota query) {
        return listController.loadWithFallback(query);
    }

    @Override
    public ChatState buildForFilter(Quota query) {
        return chatController.loadWithFallback(query);
    }

    @Override
    public ChatState resume() {
        return listController.loadUnreadRange();
    }

}
