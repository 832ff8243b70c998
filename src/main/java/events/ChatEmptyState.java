/*
 * Has no fields; instances differ from one another only by identity.
 */
package events;

public class ChatEmptyState {

    public ChatEmptyState() {
    }
}
