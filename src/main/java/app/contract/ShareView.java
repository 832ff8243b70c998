/*
 * PresenterHolder view that shares a ChatItem and adds a ChatItem as a message.
 */
package app.contract;

import app.model.ChatItem;
import app.presenter.PresenterHolder;

public interface ShareView extends PresenterHolder {

    void share(ChatItem item);

    void addMessage(ChatItem message);
}
