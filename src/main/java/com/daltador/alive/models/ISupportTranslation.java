package com.daltador.alive.models;

/**
 * A message that can be translated and whose translation can be copied.
 */
public interface ISupportTranslation {

    boolean isSupportTranslation();

    boolean canBeTranslated();

    boolean hasTranslation();

    String copyTranslation();

    boolean isSmilesOnly();
}
