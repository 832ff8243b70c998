package events;

/**
 * Posted when the mute setting changed, so the push and mic managers apply it.
 */
public class MuteChangeEvent {
}
