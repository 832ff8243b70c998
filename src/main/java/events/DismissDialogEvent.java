package events;

/**
 * Asks the panel's dialog to close.
 */
public class DismissDialogEvent {
}
