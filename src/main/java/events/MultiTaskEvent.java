package events;

/**
 * Posted for a multi-task action of the live screen.
 */
public class MultiTaskEvent {
}
