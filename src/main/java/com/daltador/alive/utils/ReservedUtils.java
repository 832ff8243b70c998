package com.daltador.alive.utils;

/**
 * Abstract class with no members. It holds nothing and cannot be instantiated.
 */
public abstract class ReservedUtils {
}
