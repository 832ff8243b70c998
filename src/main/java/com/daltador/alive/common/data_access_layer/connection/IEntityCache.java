/*
 * Empty interface that declares no methods or constants for implementers.
 */
package com.daltador.alive.common.data_access_layer.connection;

public interface IEntityCache {
}
