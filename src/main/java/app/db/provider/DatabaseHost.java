/*
 * Interface the database factories depend on: they read the root and cache directory strings and
 * the user id from it, and addConnection takes a key with a BaseDbFactory, matching the keyed get
 * and remove methods.
 */
package app.db.provider;

import com.daltador.alive.common.data_access_layer.connection.IRepositoryConnection;
import app.chat.dispatch.DecoratorMessageSender;
import app.chat.dispatch.EntryMessageSender;
import app.chat.dispatch.ChatIdMessageSender;
import app.chat.dispatch.ProfileMessageSender;

public interface DatabaseHost {
    String getCacheDirectory();

    String getRootDirectory();

    ProfileMessageSender getEntityCache();

    DecoratorMessageSender getSessionStore();

    EntryMessageSender getSettingsStore();

    ChatIdMessageSender getConnectionPool();

    IRepositoryConnection addConnection(int key, BaseDbFactory factory);

    void removeConnection(int key);

    IRepositoryConnection getConnection(int key);

    String getUserId();
}
