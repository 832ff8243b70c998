package com.daltador.alive.common.media;

/**
 * Where the play control of a vocabulary item sits.
 */
public enum EPlayPosition {
    NONE,
    TOP,
    BOTTOM
}
