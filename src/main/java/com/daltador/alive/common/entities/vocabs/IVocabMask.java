package com.daltador.alive.common.entities.vocabs;

import com.daltador.alive.common.entities.dorbeno.EDorbeNoContentOrder;

/**
 * A place in a text that stands for a vocabulary entry, filled in by the resolver.
 */
public interface IVocabMask {
    String getLanguage();

    String getPlaceHolder();

    String getPropertyName();

    String getReferenceName();

    EDorbeNoContentOrder getType();

    void invalidate();

    void invalidate(IVocab vocab);

    void setPlaceHolder(String placeHolder);
}
