package events;

/**
 * Asks the live pusher to switch between the front and back camera.
 */
public class SwitchCameraEvent {
}
