package events;

/**
 * Asks the mic request list to clear its requests.
 */
public class ClearMicEvent {
}
