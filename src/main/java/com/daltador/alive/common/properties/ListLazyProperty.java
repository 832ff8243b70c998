/*
 * Lazy property typed for lists, starting with a null value.
 */
package com.daltador.alive.common.properties;

import java.util.List;

public class ListLazyProperty<T> extends LazyProperty<List<T>> {
    protected ListLazyProperty() {
        super(null);
    }
}
