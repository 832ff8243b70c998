package events;

/**
 * Posted after the club's status was edited.
 */
public class StatusEditEvent {
}
