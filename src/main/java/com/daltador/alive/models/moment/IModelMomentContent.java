package com.daltador.alive.models.moment;

/**
 * The content of a moment or a chat message: a picture, a video, audio or text.
 */
public interface IModelMomentContent {
}
