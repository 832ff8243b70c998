/*
 * Callback for a single AudioPlayManager playback. On completion it clears the owner's source,
 * tells the listener that playback stopped and plays the end tip. Errors go to the base handler.
 * Both paths act only while isCurrent() holds for this task.
 */
package com.daltador.alive.help_classes;

import android.media.MediaPlayer;

import app.audio2.AudioPlayer;
import app.audio2.AudioSource;

class AudioPlaybackTask extends AudioPlayer.PlayerCallback {

    final AudioPlayManager owner;

    AudioPlaybackTask(AudioPlayManager owner, MediaPlayer player, AudioSource source) {
        // Qualified superclass call, needed because PlayerCallback is an inner class of
        // AudioPlayer and must be bound to the owning player.
        owner.super(player, source);
        this.owner = owner;
    }

    @Override
    public void onCompleted() {
        if (isCurrent()) {
            owner.clearSource(source);
            if (listener != null) {
                listener.onPlayStopped(owner.source);
            }
            owner.playEndTip();
        }
    }

    @Override
    public void onError(String errorDescr) {
        if (isCurrent()) {
            super.onError(errorDescr);
        }
    }
}
