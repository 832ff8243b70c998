/*
 * Exposes a single text label through getLabel for any implementing type.
 */
package com.daltador.alive.help_classes;

public interface Labeled {
    String getLabel();
}
