/*
 * Empty abstract class with no fields or methods, so subclasses inherit nothing from it.
 */
package com.daltador.alive.models;

public abstract class AbstractStub {
}
