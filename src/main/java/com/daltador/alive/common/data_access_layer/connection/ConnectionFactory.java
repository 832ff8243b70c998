/*
 * Abstract base for IConnectionFactory, which declares no members, so it adds nothing.
 */
package com.daltador.alive.common.data_access_layer.connection;

public abstract class ConnectionFactory implements IConnectionFactory {
}
