/*
 * Answers, for one chat and scope, whether a message id appears in a set loaded once from the chat
 * DAO or the entry DAO; OutgoingMessageProcessor deletes local records whose ids appear there.
 * PASS_THROUGH reports no id as present and never touches its null session.
 */
package chat.messages;

import android.util.SparseArray;

import app.account.AccountSession;

public class MessageVisibilityFilter {

    public static final MessageVisibilityFilter
            PASS_THROUGH = new MessageVisibilityFilter(0, 0, null) {
        @Override
        public boolean isChatRecordHidden(int messageId) {
            return false;
        }

        @Override
        public boolean isEntryHidden(int messageId) {
            return false;
        }
    };

    private final int chatId;
    private final int scope;

    // Loaded lazily on first lookup
    private SparseArray chatSet = null;
    private SparseArray entrySet = null;

    private final AccountSession session;

    public MessageVisibilityFilter(int chatId, int scope, AccountSession session) {
        this.session = session;
        this.chatId=chatId;
        this.scope = scope;
    }

    private AccountSession getSession() {
        return session;
    }

    /**
     * Despite the field name, this set comes from the chat DAO and the other method's from the
     * entry DAO. Each is keyed by message id, and presence of the id gives true.
     */
    public boolean isChatRecordHidden(int messageId) {
        if (entrySet == null) {
            entrySet = getSession().getDatabase().getChatDao().findByChatKeyedByMessageId(chatId, scope);
        }
        return entrySet.get(messageId) != null;
    }

    public boolean isEntryHidden(int messageId) {
        if (chatSet == null) {
            chatSet = getSession().getDatabase().getEntryDao().getMessagesFrom(chatId, scope);
        }
       return chatSet.get(messageId) != null;
    }
}
