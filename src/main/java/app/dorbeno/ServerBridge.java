package app.dorbeno;

import com.daltador.alive.common.media.MediaServerV2;
import com.daltador.alive.servers.translation.TranslationManager;

import app.catalog.LanguageItem;
import app.catalog2.ContentRepository;

import java.util.List;

/**
 * Access to language lookup, the language repository, spoken playback, translation and the
 * language lists (with and without the auto-detect entry). The playback and translation calls
 * report through the callback passed in. BaseLanguagePicker implements it.
 */
public interface ServerBridge {

    LanguageItem getLanguage(String languageCode);

    List getLanguageItems();

    LanguageItem getSupportedLanguage(String languageCode);

    ContentRepository getLanguageRepository();

    void translateAudio(String text, String language, MediaServerV2.IMediaServerListener listener);

    LanguageItem resolveLanguage(String defaultLanguageShortName);

    void setLanguage(String shortName);

    void cancelPending();

    void translateText(String text, String sourceLanguage, String destinationLanguage, TranslationManager.TranslationCallback callback);

    List getLanguageItemsWithAuto();
}
