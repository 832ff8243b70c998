package com.daltador.alive.servers.push;

/**
 * A plain text notification: the text shown and the deep link it opens.
 */
public interface ITextNotification {
    String getText();

    String getDlink();
}
