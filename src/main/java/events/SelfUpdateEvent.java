package events;

/**
 * Posted after a purchase or recharge changed the user's own record, so it is loaded again.
 */
public class SelfUpdateEvent {
}
