package events;

/**
 * Posted after the app language was changed in the settings.
 */
public class LanguageChangedEvent {
}
