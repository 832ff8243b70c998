package app.chat.dispatch;

import com.daltador.chat.entities.MessageDecorator;

import app.db.provider.SoftEntityCache;

/**
 * The message decorators of one profile read from the database, by row id.
 */
public class DecoratorMessageSender extends SoftEntityCache {

    public Object get(int id) {
        return getEntry(id);
    }

    public void put(MessageDecorator decorator) {
        putEntry(decorator.getId(), decorator);
    }

    public void clear() {
        clearEntries();
    }
}
