package com.daltador.alive.models;

import com.daltador.alive.common.media.EAudioState;

/**
 * A chat message with audio that its view can play and stop.
 */
public interface IModelMessageAudio<T extends IViewMessageAudio> extends IModelMessageSingle {

    EAudioState getAudioState();

    void play();

    void stop();

    /**
     * The text the view shows for the message: its duration.
     */
    String getMessageText();
}
