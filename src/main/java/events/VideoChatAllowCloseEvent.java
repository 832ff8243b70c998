package events;

/**
 * Posted when the video chat may be closed.
 */
public class VideoChatAllowCloseEvent {
}
