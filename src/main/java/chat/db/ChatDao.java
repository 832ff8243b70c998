package chat.db;

import android.util.SparseArray;

import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.chat.entities.MessageDecorator;

import java.util.Collection;
import java.util.List;

/**
 * The stored message decorators of a session (MessageDecoratorDao): edits, deletions and other
 * changes that apply to a message of a chat.
 */
public interface ChatDao {

    void saveAll(Iterable decorators) throws DBaseException;

    void deleteAll(Collection decorators);

    void deleteById(int id);

    /** Deletes every decorator of the given chats. */
    void deleteByIds(Collection chatIds);

    SparseArray findByChatKeyedByMessageId(int chatId, int decoratorId);

    List findPending();

    MessageDecorator findById(int id);

    void updateAll(Collection decorators);
}
