/*
 * Model for an audio clip in a moment: it formats the clip's length as text, starts and stops
 * playback through AudioPlayers, and relays the player's callbacks to the attached
 * AudioPlayerView. _audioState starts STOPPED. setState and onStop update it and notify the view,
 * while stop only updates it before asking the player to stop.
 */
package com.daltador.alive.models.moment;

import android.text.TextUtils;

import com.daltador.alive.common.media.EAudioState;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.models.EAssetState;

import tortevik.AudioPlayerView;

import app.imageloader.WeakTargetHolder;

import java.util.Locale;

import app.feed2.AudioClip;

import app.audio.AudioPlayers;

import app.media2.MediaSession;

public class ModelMomentDataAudio extends ModelMomentDataBase<WeakTargetHolder, AudioPlayerView> implements IModelMomentContent, AudioPlayers.AudioCallback {
    private final AudioClip _entry;
    private EAudioState _audioState = EAudioState.STOPPED;
    private String _text;

    public ModelMomentDataAudio(UserSessionContext profileSession, AudioClip entry) {
        super(profileSession, new WeakTargetHolder());
        this._entry = entry;
    }

    public static String formatDuration(int duration) {
        // Divides by 1000, rounding any remainder up, then splits the result into minutes and
        // two-digit seconds. For example, 61500 gives 62, printed "1.02", and 999 gives "0.01".
        int audioLength = duration / 1000 + (duration % 1000 > 0 ? 1 : 0);
        int min = audioLength >= 60 ? audioLength / 60 : 0;
        int sec = audioLength % 60;
        return String.format(Locale.US, "%d.%02d", min, sec);
    }

    private boolean hasAudio() {
        return !TextUtils.isEmpty(_entry.getUrl());
    }

    public EAssetState getAssetState() {
        return EAssetState.NORMAL;
    }

    public EAudioState getAudioState() {
        return _audioState;
    }

    @Override
    public MediaSession.ContentType getAudioType() {
        return MediaSession.ContentType.MOMENT;
    }

    public AudioClip getEntry() {
        return _entry;
    }

    public String getMessageText() {
        if (_text == null) {
            _text = formatDuration(_entry.getDuration());
        }
        return _text;
    }

    @Override
    public void onComplete(int itemId) {
        onStop(itemId);
    }

    @Override
    public void onPlay(int itemId) {
        // Leaves _audioState as it is and only re-sends it to the view.
        onStateChanged(_audioState);
    }

    @Override
    public void onProgressChanged(int itemId, int offset) {
        AudioPlayerView holder = getView();
        if (holder != null) {
            holder.onProgress(offset, itemId);
        }
    }

    protected void onStateChanged(EAudioState audioState) {
        AudioPlayerView holder = getView();
        if (holder != null) holder.onStateChanged(audioState);
    }

    @Override
    public void onStop(int itemId) {
        _audioState = EAudioState.STOPPED;
        onStateChanged(_audioState);
    }

    public void play() {
        // Without a URL, play does nothing.
        if (hasAudio()) {
            AudioPlayers.playAudio(getEnvironment(), _entry.getUrl(), this);
        }
    }

    @Override
    public void setState(EAudioState state) {
        _audioState = state;
        onStateChanged(_audioState);
    }

    public void stop() {
        // The state is set before the player is told to stop, so getAudioState already reports
        // STOPPED during that call.
        _audioState = EAudioState.STOPPED;
        AudioPlayers.stopAudioAndNotify(getEnvironment(), this);
    }
}
