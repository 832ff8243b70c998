package com.daltador.alive.game;

/**
 * Posted on the EventBus when the web game window is closed.
 */
public class CloseWebGameEvent {
}
