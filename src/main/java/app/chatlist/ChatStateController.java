/*
 * Builds chat states from a list of ids, from a query, from a filter or for a resumed view, and
 * can be reset between builds.
 */
package app.chatlist;

import chat.state.ChatState;
import com.daltador.alive.help_classes.Quota;

import java.util.List;

public interface ChatStateController {
    ChatState buildFromList(List<String> chatIds);

    ChatState buildForQuery(Quota quota);

    ChatState buildForFilter(Quota quota);

    void reset();

    ChatState resume();
}
