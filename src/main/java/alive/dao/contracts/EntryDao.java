package alive.dao.contracts;

import android.util.SparseArray;

import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.chat.entities.EntryChatMessage;

import app.chat5.ChatMessageContainer;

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

    /** The messages of the chat with the given server ids. */
    List<ChatMessageContainer> queryByMessageIds(int chatId, List<?> ids);

    /** The messages of the chat numbered from..till. */
    List<ChatMessageContainer> queryMessageRange(int chatId, int from, int till);

    /** As queryMessageRange, with the type filter to. */
    List<ChatMessageContainer> queryMessageRangeToMax(int chatId, int from, int till, int to);
}
