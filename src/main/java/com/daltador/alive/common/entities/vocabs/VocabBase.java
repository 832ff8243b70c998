/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.daltador.alive.common.entities.vocabs;

public abstract class VocabBase {
}
