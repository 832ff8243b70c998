package events;

/**
 * Posted after a club member value changed.
 */
public class ValueChangedEvent {
}
