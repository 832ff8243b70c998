package com.daltador.alive.models;

/**
 * State of the media file of a message: NONE while it is not checked yet, NORMAL when it is
 * present, PROCESSING while it is fetched, REPEAT when a fetch is to be tried again and BROKEN when
 * it cannot be had.
 */
public enum EAssetState {
    NONE,
    NORMAL,
    PROCESSING,
    REPEAT,
    BROKEN
}
