/*
 * Declares an abstract class with no members, so subclasses inherit nothing.
 */
package com.daltador.alive.common.servers.central;

public abstract class CentralBase
{
}
