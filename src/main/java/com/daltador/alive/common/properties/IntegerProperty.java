/*
 * Integer property; the no-argument constructor starts it at zero, otherwise it uses the given
 * value.
 */
package com.daltador.alive.common.properties;

public class IntegerProperty extends AbstractProperty<Integer> {
    public IntegerProperty() {
        this(0);
    }

    public IntegerProperty(Integer value) {
        super(value);
    }
}
