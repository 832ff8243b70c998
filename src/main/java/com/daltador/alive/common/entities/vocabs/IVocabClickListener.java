package com.daltador.alive.common.entities.vocabs;

/**
 * Told when a vocabulary mask in a text is tapped.
 */
public interface IVocabClickListener {
    void onClick(IVocabMask mask);
}
