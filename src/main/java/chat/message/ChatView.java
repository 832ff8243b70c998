/*
 * A read view of a chat list entry, implemented by ChatEntry: counters, names, guid, flags, state
 * JSON and a per-user state lookup, with setters only for flags and id.
 */
package chat.message;

import com.daltador.alive.common.data_access_layer.providers.IEntry;

public interface ChatView extends IEntry {
    String getParameters();

    int getMaxPosition();

    String getRevision();

    String getLastItemText();

    /**
     * ChatEntry returns 2 for a user with no entry and 0 when the lookup fails.
     */
    int getStateOf(String userGlobalId);

    String getStateJson();

    String getChatGuid();

    void setFlags(int flags);

    int getLastId();

    String getName();

    int getFlags();

    int getDeleteTo();

    int getMaxNumber();

    int getLastViewNumber();

    int getStep();

    int getLastItemId();

    String getLastItemTime();

    int getReadNumber();

    String getChatId();

    String getDate();

    String getLanguage();

    int getParentId();

    int getType();

    /** The type the chat list shows the chat as. */
    int getDisplayType();

    String getVersion();

    void setId(int id);
}
