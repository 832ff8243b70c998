package app.constants;

/**
 * An attachment that waits to be sent with the next message of a conversation.
 */
public class PendingAttachment {
}
