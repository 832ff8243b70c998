/*
 * Immutable NameValuePair with name and value fixed at construction, used for request headers such
 * as Connection: close.
 */
package com.daltador.alive.common.rest;

public class BasicNameValuePair extends NameValuePair {
    private final String name;

    private final String value;

    public BasicNameValuePair(final String name, final String value) {
        super();
        this.name = name;
        this.value = value;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getValue() {
        return this.value;
    }
}
