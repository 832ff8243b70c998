package com.daltador.alive.models;

/**
 * A message whose text can be copied.
 */
public interface ISupportText {

    boolean isSupportText();

    String copyText();

    CharSequence getComment();
}
