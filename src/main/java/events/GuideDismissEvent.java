package events;

/**
 * Posted when the live guide is dismissed, so the room box status is loaded again.
 */
public class GuideDismissEvent {
}
