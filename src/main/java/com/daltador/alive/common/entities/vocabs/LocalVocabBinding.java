/*
 * Keeps one vocab string per language in an in-memory HashMap; putting a language again replaces
 * its value, and an unknown language returns null.
 */
package com.daltador.alive.common.entities.vocabs;

import java.util.HashMap;
import java.util.Map;

public class LocalVocabBinding implements IVocabBindings {
    private final Map<String, String> _entries = new HashMap<>();
    @Override
    public String getVocabBinding(String language) {
        return _entries.get(language);
    }
    @Override
    public void putVocabBinding(String language, String vocab) {
            _entries.put(language, vocab);
    }   
}
