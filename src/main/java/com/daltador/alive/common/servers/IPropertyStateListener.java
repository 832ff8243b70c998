/*
 * Declares an interface with no members, so implementers owe no methods.
 */
package com.daltador.alive.common.servers;

public interface IPropertyStateListener
{
}
