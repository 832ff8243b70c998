/*
 * Lazy property typed for strings, starting with a null value.
 */
package com.daltador.alive.common.properties;

public class StringLazyProperty extends LazyProperty<String> {
    protected StringLazyProperty() {
        super(null);
    }
}
