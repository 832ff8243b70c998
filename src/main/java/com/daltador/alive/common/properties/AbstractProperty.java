/*
 * Generic property base storing one value, set once by its constructor.
 */
package com.daltador.alive.common.properties;

public class AbstractProperty<T> {
    private Object value;

    public AbstractProperty(Object value) {
        this.value = value;
    }
}
