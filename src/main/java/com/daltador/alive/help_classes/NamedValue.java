/*
 * Wraps one string given to the constructor and returned by getValue.
 */
package com.daltador.alive.help_classes;

public class NamedValue {
    private String value;

    public NamedValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
