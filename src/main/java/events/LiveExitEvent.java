package events;

/**
 * Asks the live player to leave the live.
 */
public class LiveExitEvent {
}
