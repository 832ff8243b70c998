package com.daltador.alive.models;

/**
 * A chat message about a game.
 */
public interface IChatGameItem extends IModelMessageSingle {
}
