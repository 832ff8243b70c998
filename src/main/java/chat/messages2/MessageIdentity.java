/*
 * Identifies a message by chat UID, message id, message number and room id.
 */
package chat.messages2;

public interface MessageIdentity {
    String getChatUID();

    int getMessageId();

    int getMessageNumber();

    int getRoomId();
}
