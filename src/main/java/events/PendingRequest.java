package events;

/**
 * Asks the beauty panels to reset their adjustments.
 */
public class PendingRequest {
}
