/*
 * Abstract base for game messages, whose subclasses supply a background resource and display text.
 */
package com.daltador.alive.models;

import app.chat5.ChatHost;

public abstract class ModelMessageGame extends ModelMessageSingle implements IChatGameItem {
    ModelMessageGame(boolean isIncoming, ChatHost host) {
        super(isIncoming, host);
    }

    public abstract int getBackGroundResource();

    public abstract CharSequence getText();
}
