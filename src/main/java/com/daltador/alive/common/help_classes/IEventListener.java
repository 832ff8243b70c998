/*
 * Marker interface with no methods for implementers to provide.
 */
package com.daltador.alive.common.help_classes;

public interface IEventListener {
}
