/*
 * Property typed for lists whose stored value starts out null.
 */
package com.daltador.alive.common.properties;

import java.util.List;

public class ListProperty<T> extends AbstractProperty<List<T>> {
    protected ListProperty() {
        super(null);
    }
}
