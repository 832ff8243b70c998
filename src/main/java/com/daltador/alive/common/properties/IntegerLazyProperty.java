/*
 * Integer lazy property whose stored value starts at zero.
 */
package com.daltador.alive.common.properties;

public class IntegerLazyProperty extends LazyProperty<Integer> {
    public IntegerLazyProperty() {
        super(0);
    }
}
