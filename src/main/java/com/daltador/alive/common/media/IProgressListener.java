package com.daltador.alive.common.media;

/**
 * Told how far a transfer or playback has got.
 */
public interface IProgressListener {
    void onProgressChanged(int current, int total);
}
