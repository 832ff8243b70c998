package events;

/**
 * Posted after the gift list or its counts change, so the gift pages redraw.
 */
public class GiftListUpdatedEvent {
}
