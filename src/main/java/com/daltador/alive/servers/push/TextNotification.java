/*
 * Carries the text of a system notification, fixed at construction, plus an optional deep link set
 * through a package-private setter that returns this for chaining.
 */
package com.daltador.alive.servers.push;

public class TextNotification implements ITextNotification {
    private final String _text;
    private String _dlink;

    public TextNotification(String text) {
        _text = text;
    }

    @Override
    public String getDlink() {
        return _dlink;
    }

    @Override
    public String getText() {
        return _text;
    }

    TextNotification setDlink(String q) {
        _dlink = q;
        return this;
    }
}
