package chat.messages2;

/**
 * A user report waiting to be sent: it builds the message that carries it to the chat server.
 */
public interface ReportRequest {

    /** Makes a new message of the report's current fields. */
    PendingMessage build();

    /** The message to send for this report. */
    default PendingMessage getMessage() {
        return build();
    }
}
