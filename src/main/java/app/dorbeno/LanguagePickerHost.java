package app.dorbeno;

/**
 * Gives access to the playback source, the chat session holder, enabled state, title and current
 * language code.
 */
public interface LanguagePickerHost {
    PlaybackSource getPlayback();

    boolean isEnabled();

    ContextHolder getChatSession();

    CharSequence getTitle();

    String getLanguageCode();

    void setTitle(CharSequence title);
}
