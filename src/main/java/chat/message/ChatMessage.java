/*
 * Defines a chat message as the app handles it: ids and numbers, text, data, type fields, state,
 * direction, and a MessageEntry memento that holds its JSON form. Two shared comparators sort
 * messages, DATE_ORDER by date and ID_ORDER by id.
 */
package chat.message;

import com.daltador.alive.common.data_access_layer.providers.IEntry;

import java.util.Comparator;
import java.util.Date;

public interface ChatMessage extends IEntry {
    /**
     * Both comparators keep no state, so one shared instance of each serves all callers.
     */
    DateComparator DATE_ORDER = new DateComparator();
    IdComparator ID_ORDER = new IdComparator();

    void addState(int state);

    int getChatId();

    String getChatUID();

    String getData();

    app.chat.entries.ChatEntry getDataModel(boolean forChat);

    Date getDate();

    String getDateString();

    int getHidden();

    int getId();

    MessageEntry getMemento();

    int getMessageId();

    int getMessageNumber();

    String getMessageUID();

    int getRoleId();

    int getState();

    int getStatus();

    String getText();

    int getType();

    int getType2();

    int getType3();

    int getUserId();

    String getUserUID();

    String getUuid();

    int getVersion();

    boolean hasAsset();

    boolean isCall();

    boolean isDecorator();

    boolean isEvent();

    boolean isGame();

    boolean isGameStepInfoStatus();

    boolean isIncoming();

    boolean isPayment();

    boolean isVisible();

    void publishProgress(int progress, int total);

    void setChatId(int chatId);

    void setChatUID(String chatUid);

    void setDate(Date date);

    void setId(int id);

    void setMemento(MessageEntry memento);

    void setMessageId(int messageId);

    void setMessageNumber(int messageNumber);

    void setStatus(int status);

    void setType(int type);

    void setUserId(int userId);

    void setUserUID(String userUid);

    void setUuid(String uuid);

    public static class IdComparator implements Comparator {
        /**
         * Negative when mem1's id is lower, so sorting puts ascending ids first.
         */
        public int compareIds(MessageEntry mem1, MessageEntry mem2) {
            return (mem1.getId().intValue() - mem2.getId().intValue());
        }

        /**
         * Casts to MessageEntry, not ChatMessage, so this comparator sorts mementos.
         */
        public int compare(Object mem1, Object mem2) {
            return compareIds((MessageEntry)mem1, (MessageEntry)mem2);
        }
    }

    public static class DateComparator implements Comparator {
        public int compareDates(ChatMessage m1, ChatMessage m2) {
            // Orders by Date.compareTo, earliest first; a null date throws NullPointerException.
            return m1.getDate().compareTo(m2.getDate());
        }

        public int compare(Object obj1, Object obj2) {
            return compareDates((ChatMessage)obj1, (ChatMessage)obj2);
        }
    }
}
