/*
 * Implements DatabaseHost with fixed answers. getUserId returns the literal "live", and every
 * other shown accessor throws UnsupportedOperationException, so callers may only ask this source
 * for its user id. Anything that requests a message sender or a directory from it fails at call
 * time.
 */
package com.daltador.alive.entities.profile;

import app.chat.dispatch.ChatIdMessageSender;
import app.chat.dispatch.DecoratorMessageSender;
import app.chat.dispatch.EntryMessageSender;
import app.chat.dispatch.ProfileMessageSender;
import app.db.provider.DatabaseHost;

public class LiveProfileSource extends ConnectionHolder implements DatabaseHost {

    @Override
    public ProfileMessageSender getEntityCache() {
        throw new UnsupportedOperationException();
    }

    @Override
    public EntryMessageSender getSettingsStore() {
        throw new UnsupportedOperationException();
    }

    @Override
    public ChatIdMessageSender getConnectionPool() {
        throw new UnsupportedOperationException();
    }

    @Override
    public DecoratorMessageSender getSessionStore() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getUserId() {
        // The same constant id for every instance.
        return "live";
    }

    @Override
    public String getCacheDirectory() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getRootDirectory() {
        throw new UnsupportedOperationException();
    }

}
