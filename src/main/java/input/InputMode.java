package input;

/**
 * What the chat input area shows: the keyboard, the audio recorder, the emoji or the plus panel,
 * and whether the send button is active.
 */
public enum InputMode {
    TEXT,
    AUDIO,
    EMOJI,
    PLUS,
    SEND,
    UNSEND
}
