package com.daltador.alive.common.media;

/**
 * The states of a media player.
 */
public enum EPlayerState {
    Idle,
    Prepared,
    Started,
    Paused,
    Stopped
}
