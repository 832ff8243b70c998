package events;

/**
 * Posted when the balance does not cover a send.
 */
public class InsufficientBalanceEvent {
}
