package events;

/**
 * Posted when the viewer taps to praise the live; plays the praise animation.
 */
public class AddFavorEvent {
}
