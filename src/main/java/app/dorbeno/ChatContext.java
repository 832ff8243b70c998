/*
 * Interface giving chat code a playback source, a language-selector store and a context holder.
 */
package app.dorbeno;

public interface ChatContext {
    PlaybackSource getPlayback();
    DorbenoLanguageSelector getLocalStore();
    ContextHolder getChatSession();
}
