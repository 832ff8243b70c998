package events;

/**
 * Posted when the new-contact entry of the message list is tapped.
 */
public class NewContactHolder {
}
