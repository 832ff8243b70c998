package alive.dao.contracts;

import android.util.SparseArray;

import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.chat.entities.EntryChatMessage;

import java.util.Collection;
import java.util.List;

/**
 * The stored chat messages of a session (MessageDao): by row id, by chat and number, by chat and
 * server message id, and the messages not yet sent.
 */
public interface EntryDao {

    void deleteMessages(Collection<Integer> ids);

    void deleteMessage(int id);

    /** Deletes every message of the given chats. */
    void deleteByIds(Collection<Integer> chatIds);

    void insertMessages(Iterable<EntryChatMessage> items) throws DBaseException;

    List getPendingMessages();

    void updateMessages(Collection<EntryChatMessage> messages);

    EntryChatMessage getMessage(int id);

    EntryChatMessage getMessageByNumber(int chatId, int number);

    EntryChatMessage getMessageByServerId(int chatId, int messageId);

    SparseArray<EntryChatMessage> getMessagesFrom(int chatId, int messageId);
}
