package events;

/**
 * Posted when the user's own video item of the video chat panel is tapped.
 */
public class SelfVideoItemEvent {
}
