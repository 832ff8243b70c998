package events;

/**
 * Asks the beauty settings to go back to their defaults.
 */
public class ClearBeautyEvent {
}
