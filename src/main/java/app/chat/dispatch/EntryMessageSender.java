package app.chat.dispatch;

import com.daltador.chat.entities.EntryChatMessage;

import app.db.provider.SoftEntityCache;

/**
 * The chat messages of one profile read from the database, by row id.
 */
public class EntryMessageSender extends SoftEntityCache {

    public Object get(int id) {
        return getEntry(id);
    }

    public void put(EntryChatMessage message) {
        putEntry(message.getId(), message);
    }

    public void clear() {
        clearEntries();
    }
}
