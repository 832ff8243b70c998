/*
 * Chat-list view contract that adds a full refresh and the binding of profile info into a row.
 */
package app.chatlist;

import app.chat2.ImageViewProvider;
import app.chat2.TextInvalidatable;

public interface ChatListScreen extends ChatEvents, TextInvalidatable, ImageViewProvider {

    void refresh();

    void bind(ChatRow view, ProfileInfo info);

}
