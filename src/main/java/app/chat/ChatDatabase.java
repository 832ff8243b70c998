package app.chat;

import alive.dao.contracts.EntryDao;
import alive.dao.contracts.FtsIndexListener;
import chat.db.ChatDao;
import repository.ChatRepository;

/**
 * The chat storage of one account: the stored chats, their messages and decorators, the search
 * index listener and the users (DataRepository).
 */
public interface ChatDatabase {

    /** The message decorators (MessageDecoratorDao). */
    ChatDao getChatDao();

    /** The chats and their members (ChatRoomDao). */
    ChatRepository getChatRepository();

    /** The chat messages. */
    EntryDao getEntryDao();

    FtsIndexListener getFtsIndexListener();

    UserRepository getUserRepository();
}
