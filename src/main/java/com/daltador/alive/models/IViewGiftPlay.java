package com.daltador.alive.models;

/**
 * Told when a gift animation cannot be played.
 */
public interface IViewGiftPlay {

    void onError();
}
