package repository;

import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.common.help_classes.functions.Functions;

import app.account.AccountSession;

import chat.message.ChatEntry;
import chat.message.ChatView;

import java.util.Collection;
import java.util.List;

/**
 * The stored chats of a session and their members (ChatRoomDao).
 */
public interface ChatRepository {

    void saveChatUser(ChatEntry entry) throws DBaseException;

    void deleteChats(Collection ids);

    void updateChat(ChatEntry chat);

    void updateChats(Collection chats);

    void updateChatTypes(Collection items);

    void updateChatType(ChatView update);

    void updateChatUserLinks(Collection links);

    void deleteChatUserLinks(Collection ids);

    void insertUserLinks(List links) throws DBaseException;

    void insertAccepted(Collection entries, Functions.IF1 filterAction) throws DBaseException;

    void updateUserStates(Collection states);

    ChatEntry findById(int chatId);

    ChatEntry findChat(String chatId, boolean ignoreCache);

    List findByUserUid(String userUid);

    List getAllChats();

    /** Fetches from the server and stores the chats with these ids that are not stored yet. */
    List getMissingUsers(AccountSession session, List ids);
}
