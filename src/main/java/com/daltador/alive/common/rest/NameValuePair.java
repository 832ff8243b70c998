/*
 * Abstract name/value pair; subclasses supply both strings, as BasicNameValuePair does.
 */
package com.daltador.alive.common.rest;

public abstract class NameValuePair {
    public abstract String getName();
    public abstract String getValue();
}
