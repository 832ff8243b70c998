/*
 * Declares no methods; it exists only as a type.
 */
package com.daltador.alive.common.media;

public interface IMediaServer {
}
