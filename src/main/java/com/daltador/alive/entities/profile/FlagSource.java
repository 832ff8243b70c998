/*
 * Declares read access to an int of bit flags and a test over it.
 */
package com.daltador.alive.entities.profile;

/**
 * Contains bit flags
 */
public interface FlagSource {

    public int getBits();

    public boolean hasBits(int flags);
}
