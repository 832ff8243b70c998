/*
 * Exposes a message's id and its number as two separate int values.
 */
package chat.messages2;

public interface MessageIdentifiable {
    int getMessageId();

    int getMessageNumber();
}
