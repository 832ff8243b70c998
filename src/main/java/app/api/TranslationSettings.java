package app.api;

/**
 * The translation services of a chat session, as the session manager hands them out.
 */
public interface TranslationSettings {
}
