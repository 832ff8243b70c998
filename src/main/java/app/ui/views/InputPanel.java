package app.ui.views;

/**
 * The panel that one input mode of the chat input shows in place of the keyboard.
 */
public interface InputPanel {
}
