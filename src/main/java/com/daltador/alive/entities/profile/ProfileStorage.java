/*
 * Database host for one profile. It holds four message-sender objects created in the constructor,
 * plus the profile's UserDirectories, from which the cache directory and root name are read.
 * clearConnections empties the inherited connections first and then each sender.
 */
package com.daltador.alive.entities.profile;

import app.chat.dispatch.ChatIdMessageSender;
import app.chat.dispatch.DecoratorMessageSender;
import app.chat.dispatch.EntryMessageSender;
import app.chat.dispatch.ProfileMessageSender;

import app.db.provider.DatabaseHost;

class ProfileStorage extends ConnectionHolder implements DatabaseHost
{
    private DecoratorMessageSender pageStore;
    private EntryMessageSender mediaStore;
    private ChatIdMessageSender listStore;
    private ProfileMessageSender userStore;
    private UserDirectories root;

    ProfileStorage(UserDirectories root)
    {
        userStore = new ProfileMessageSender();
        listStore = new ChatIdMessageSender();
        mediaStore = new EntryMessageSender();
        pageStore = new DecoratorMessageSender();

        this.root = root;
    }

    @Override
    public String getUserId()
    {
        // Returns the fixed value "live", whatever the directories are.
        return "live";
    }

    @Override
    public DecoratorMessageSender getSessionStore()
    {
        return pageStore;
    }

    @Override
    public String getCacheDirectory()
    {
        // The absolute path of the media library directory, read from root on each call.
        return root.getMediaLibraryDir().getAbsolutePath();
    }

    @Override
    public String getRootDirectory()
    {
        return root.getDatabaseName();
    }

    @Override
    public EntryMessageSender getSettingsStore()
    {
        return mediaStore;
    }

    @Override
    public ChatIdMessageSender getConnectionPool()
    {
        return listStore;
    }

    @Override
    public ProfileMessageSender getEntityCache()
    {
        return userStore;
    }

    @Override
    protected void clearConnections()
    {
        // The superclass connections are cleared before the four senders are emptied.
        super.clearConnections();
        userStore.clear();
        mediaStore.clear();
        listStore.clear();
        pageStore.clear();
    }
}
