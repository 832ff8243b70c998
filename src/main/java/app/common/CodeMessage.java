package app.common;

/**
 * Message object pairing a code and a message
 */
public class CodeMessage {
    private int code;        // numeric code
    private String message;  // message text

    /**
     * Both values are set only here and have no accessors in this class.
     */
    public CodeMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
