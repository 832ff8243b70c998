package app.chatlist;

import java.util.List;

/**
 * A chat-list entry that groups several user rows under one title.
 */
public interface ChatRowList extends ChatItem {

    ChatRow get(int index);

    int size();

    /** The rows, in list order. */
    List getItems();

    CharSequence getTitle();
}
