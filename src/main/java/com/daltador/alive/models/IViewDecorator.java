package com.daltador.alive.models;

/**
 * The view a text or emotion decorator of a message is shown in.
 */
public interface IViewDecorator {
}
