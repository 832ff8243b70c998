package com.daltador.alive.common.servers.central;

/**
 * Abstract with no members; it cannot be instantiated directly.
 */
public abstract class ProfileData
{
}
