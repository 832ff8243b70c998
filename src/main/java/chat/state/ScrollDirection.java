/*
 * The three directions a scroll can take: none, forward, backward.
 */
package chat.state;

public enum ScrollDirection {
    NONE,
    FORWARD,
    BACKWARD
}
