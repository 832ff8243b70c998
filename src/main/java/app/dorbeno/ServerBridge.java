package app.dorbeno;

import com.daltador.alive.common.media.MediaServerV2;
import com.daltador.alive.servers.translation.TranslationManager;

import app.catalog.LanguageItem;
import app.catalog2.ContentRepository;

import java.util.List;

/**
 * Access to language lookup, content, streaming playback, translation and dorbeno lists. The
 * playback and translation calls report through the callback passed in.
 */
public interface ServerBridge {

    LanguageItem findLanguage(String s);

    List getLanguages();

    LanguageItem findLanguageByName(String s);

    ContentRepository getContent();

    void playStream(String s, String lng, MediaServerV2.IMediaServerListener callback);

    LanguageItem findItem(String s);

    void clearLanguage(String language);

    void refresh();

    void translate(String language, String s, String s1, TranslationManager.TranslationCallback callback);

    List getPhrasebooks();
}
