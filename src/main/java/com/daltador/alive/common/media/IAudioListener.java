package com.daltador.alive.common.media;

/**
 * Told when an audio item starts, stops or is reset.
 */
public interface IAudioListener {
    void onStateChanged(EAudioState state);
}
