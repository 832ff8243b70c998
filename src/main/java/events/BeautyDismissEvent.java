package events;

/**
 * Posted when the beauty panel closes.
 */
public class BeautyDismissEvent {
}
