/*
 * Fixed set of separator kinds, each with a distinct negative int code that ModelSeparator reports
 * as its type.
 */
package com.daltador.alive.models;

public class SeparatorType {

    public static final SeparatorType DATE_LINE = new SeparatorType(-10);
    public static final SeparatorType NEW_MESSAGES = new SeparatorType(-11);
    public static final SeparatorType RELEASE_MESSAGE = new SeparatorType(-12);
    public static final SeparatorType HEADER = new SeparatorType(-13);

    private final int _value;

    private SeparatorType(int value) {
        _value = value;
    }

    /**
     * Compares the code with a plain int; this overloads Object.equals rather than overriding it.
     */
    public boolean equals(int other) {
        return _value == other;
    }

    public int getValue() {
        return _value;
    }
}
