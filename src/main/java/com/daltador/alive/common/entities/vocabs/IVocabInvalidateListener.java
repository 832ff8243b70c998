package com.daltador.alive.common.entities.vocabs;

/**
 * Told when a vocabulary mask in a text has changed and must be drawn again.
 */
public interface IVocabInvalidateListener {
    void onInvalidated(IVocabMask mask);
}
