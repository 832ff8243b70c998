package events;

/**
 * Posted after a club fan value changed.
 */
public class ValueUpdateEvent {
}
