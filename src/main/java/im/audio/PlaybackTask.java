/*
 * Player callback bound to a VoiceMessagePlayer, which ignores events from any playback that is no
 * longer current.
 */
package im.audio;

import android.media.MediaPlayer;

import app.audio2.AudioSource;

class PlaybackTask extends app.audio2.AudioPlayer.PlayerCallback {
    final VoiceMessagePlayer audioPlayer;

    PlaybackTask(VoiceMessagePlayer audioPlayer, MediaPlayer mediaPlayer, AudioSource source) {
        // PlayerCallback is an inner class of AudioPlayer, so the superclass constructor needs an
        // enclosing AudioPlayer instance, given here as the VoiceMessagePlayer.
        audioPlayer.super(mediaPlayer, source);
        this.audioPlayer = audioPlayer;
    }

    @Override
    public void onCompleted() {
        if (!isCurrent())
            return;
        // Clears the finished source, then tells the listener, then plays the end tip.
        audioPlayer.clearSource(source);
        if (listener != null)
            listener.onPlayStopped(audioPlayer.source);
        audioPlayer.playEndTip();
    }

    @Override
    public void onError(String desc) {
        if (!isCurrent())
            return;
        super.onError(desc);
    }
}
