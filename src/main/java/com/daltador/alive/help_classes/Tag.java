/*
 * Marker interface with no methods; implementing it only adds this type.
 */
package com.daltador.alive.help_classes;

public interface Tag {
}
