package app.common;

/**
 * Posted on the event bus when a live room screen opens; it carries nothing.
 */
public class LiveEvent {
}
