/*
 * Immutable TranslationResult holding values passed straight to its constructor; the int code is
 * stored alongside but none of the TranslationResult getters return it.
 */
package com.daltador.alive.servers.translation;

public class SimpleTranslation implements TranslationResult {

    private final int code;

    private final String language;

    private final String text;

    private final String transliteration;

    public SimpleTranslation(String text, String language, String transliteration, int code) {
        this.text = text;
        this.language = language;
        this.transliteration = transliteration;
        this.code = code;
    }

    @Override
    public String getTransliteration() {
        return this.transliteration;
    }

    @Override
    public String getLanguage() {
        return this.language;
    }

    @Override
    public String getText() {
        return this.text;
    }
}
