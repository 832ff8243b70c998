package app.dorbeno;

/**
 * Gives access to an adapter, repository, enabled state, title and current language code.
 */
public interface LanguagePickerHost {
    PlaybackSource getLanguageAdapter();

    boolean isEnabled();

    ContextHolder getLanguageRepository();

    CharSequence getTitle();

    String getLanguageCode();

    void setTitle(CharSequence charSequence);
}
