package alive.dao.contracts;

import java.util.List;

/**
 * Keeps the full-text index of chat messages (FtsIndexer) in step when messages or whole chats
 * are removed.
 */
public interface FtsIndexListener {

    void deleteByChatIds(List<Integer> chatIds);

    void deleteById(int id);
}
