package com.daltador.alive.common.entities.vocabs;

/**
 * The vocabulary words bound to the places of a text, one per language.
 */
public interface IVocabBindings {
    String getVocabBinding(String language);

    void putVocabBinding(String language, String vocab);
}
