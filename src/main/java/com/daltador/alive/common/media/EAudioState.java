package com.daltador.alive.common.media;

/**
 * Where an audio item is: not started, playing, paused or stopped.
 */
public enum EAudioState {
    NONE,
    PLAYING,
    PAUSED,
    STOPPED
}
