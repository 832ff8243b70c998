/*
 * Empty abstract base type with no members or behaviour of its own.
 */
package com.daltador.alive.common.entities.dorbeno;

public abstract class DorbenoBase {
}
