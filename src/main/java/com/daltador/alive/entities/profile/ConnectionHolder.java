/*
 * Keeps a pool of repository connections keyed by int for subclasses. Connections are opened,
 * looked up and closed by key, and clearConnections closes all of them at once.
 */
package com.daltador.alive.entities.profile;

import app.db.provider.BaseDbFactory;
import app.db.provider.ConnectionPool;

import com.daltador.alive.common.data_access_layer.connection.DbConnection;
import com.daltador.alive.common.data_access_layer.connection.IRepositoryConnection;

public abstract class ConnectionHolder
{
    private ConnectionPool connections = new ConnectionPool();

    public IRepositoryConnection addConnection(int key, BaseDbFactory value)
    {
        // Opens the factory's default connection right away, stores it under key, and returns that
        // same object to the caller.
        DbConnection connection = value.openDefaultConnection();
        connections.putConnection(key, connection);
        return connection;
    }

    public void removeConnection(int key)
    {
        connections.closeConnection(key);
    }

    public IRepositoryConnection getConnection(int key)
    {
        return connections.getConnection(key);
    }

    protected void clearConnections()
    {
        connections.closeAll();
    }
}
