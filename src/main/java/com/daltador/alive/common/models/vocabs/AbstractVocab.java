/*
 * Empty abstract base class that declares no fields or methods.
 */
package com.daltador.alive.common.models.vocabs;

public abstract class AbstractVocab {
}
