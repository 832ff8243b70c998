/*
 * Abstract class with an empty body, so subclasses inherit nothing from it.
 */
package com.daltador.alive.ui.custom;

public abstract class AbstractStub {
}
