package events;

/**
 * Posted after a video of the gallery was deleted, so the gallery reloads.
 */
public class VideoDeleteEvent {
}
