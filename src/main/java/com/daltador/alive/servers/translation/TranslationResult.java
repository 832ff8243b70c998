/*
 * Common view of a translation result: translated text, a language and transliteration.
 */
package com.daltador.alive.servers.translation;

public interface TranslationResult {
    String getTransliteration();

    String getLanguage();

    String getText();
}
