package com.daltador.alive.game;

/**
 * Posted on the EventBus when the game rank dialog is closed, so the game list shows again.
 */
public class GameRankCloseEvent {
}
