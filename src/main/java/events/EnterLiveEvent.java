package events;

/**
 * Posted when the user taps their own live room, which opens the host's own live instead of the player.
 */
public class EnterLiveEvent {
}
