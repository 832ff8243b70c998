/*
 * String-typed property whose stored value starts out null.
 */
package com.daltador.alive.common.properties;

public class StringProperty extends AbstractProperty<String> {
    protected StringProperty() {
        super(null);
    }
}
