package app.common;

/**
 * Posted on the event bus when the worn medals changed, so that medal lists load again; it
 * carries nothing.
 */
public class ChatListState {
}
