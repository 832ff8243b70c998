/*
 * Extends ChatHost with bulk message loading, pending messages, paging, visible-range updates,
 * title, sort order and extra listeners. It also narrows getRenderer to return a
 * ChatInputPresenter.
 */
package app.chat5;

import app.dorbeno.ChatInputPresenter;
import java.util.List;
import media.ChatMessage;
import media.ModelItem;
import media.PhraseItem;
import media.TextItem;
import media.TimedText;

public interface ChatPresenter extends ChatHost, ChatState {
    void addMessages(List list);

    boolean hasMoreAbove();

    boolean isSubTypeVisible(int conversationType);

    void setDataObserver(TimedText timedText);

    void setDisplayMode(TextItem textItem);

    void setMessages(List list);

    void setPager(ModelItem modelItem);

    void setPendingMessages(List list);

    /**
     * The first argument is the last visible position and the second the item count.
     */
    void setRange(int lastVisible, int itemCount);

    void setSortOrder(PhraseItem phraseItem);

    void setStateListener(ChatMessage chatMessage);

    void setTitle(String str);

    ChatInputPresenter getRenderer();
}
