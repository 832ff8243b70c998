/*
 * Holds no fields, so only its type distinguishes an instance.
 */
package events;

public class ChatEmptyHolder {
    public ChatEmptyHolder() {
    }
}
