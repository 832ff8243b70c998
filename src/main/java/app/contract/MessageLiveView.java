/*
 * View callbacks that show a ChatItem or add one as a message.
 */
package app.contract;

import app.model.ChatItem;
import app.presenter.PresenterHolder;

public interface MessageLiveView extends PresenterHolder {
    void showChatItem(ChatItem chatItem);

    void addMessage(ChatItem chatItem);
}
