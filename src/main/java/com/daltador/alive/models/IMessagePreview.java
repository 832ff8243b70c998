package com.daltador.alive.models;

/**
 * Preview of the media of a message.
 */
public interface IMessagePreview {
}
