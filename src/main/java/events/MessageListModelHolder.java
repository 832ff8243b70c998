/*
 * Wraps one MessageListModel, set only by the constructor; getMessageList returns that instance,
 * so callers share it.
 */
package events;

import com.daltador.alive.models.sort_model.MessageListModel;

public class MessageListModelHolder {
    private MessageListModel messageList;

    public MessageListModelHolder(MessageListModel messageList) {
        this.messageList = messageList;
    }

    public MessageListModel getMessageList() {
        return messageList;
    }
}
