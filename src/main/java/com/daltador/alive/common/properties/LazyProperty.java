/*
 * Abstract AbstractProperty subtype that only forwards its starting value to the base.
 */
package com.daltador.alive.common.properties;

public abstract class LazyProperty<T> extends AbstractProperty<T> {
    public LazyProperty(Object value) {
        super(value);
    }
}
