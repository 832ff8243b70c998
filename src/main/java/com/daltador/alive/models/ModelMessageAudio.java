/*
 * Models an audio chat message: it picks the audio entry for the user's language, falling back to
 * the default, and exposes its URL and formatted duration. It also tracks playback state through
 * AudioPlayers callbacks. play gives the URL to the player with this object as the callback, and
 * the player's callbacks update the state and forward to the attached view. An incoming message
 * still in the AUDIO_NEW state is marked played when playback completes.
 */
package com.daltador.alive.models;

import android.text.TextUtils;

import com.daltador.alive.common.media.EAudioState;
import com.daltador.chat.entities.EntriesMap;
import com.daltador.chat.entities.EntryAudio;

import chat.message.MessageFlags;

import java.util.Locale;

import app.content.ChatCellLayouts;

import app.audio.AudioPlayers;

import app.media2.MediaSession;

import app.chat5.ChatHost;
import app.chat.entries.ChatEntry;

public class ModelMessageAudio<T extends IViewMessageAudio> extends ModelMessageSingle implements AudioPlayers.AudioCallback, IModelMessageAudio<T> {
    /**
     * Starts as STOPPED. stop and onStop reset it, and setState can set any value. onPlay never
     * changes it.
     */
    private EAudioState _audioState = EAudioState.STOPPED;
    private String _audioUrl;
    private String _text;
    private ModelAsset _modelAsset;

    public ModelMessageAudio(boolean isIncoming, ChatHost host) {
        super(isIncoming, host);
    }

    private EntryAudio audioEntry() {
        return audioEntry(getModel().getDataModel(false));
    }

    /**
     * Partial seconds round up. For example, 61001 ms gives 61 s plus 1, which is 62 s, and is
     * shown as "1.02". 999 ms gives "0.01" and 0 gives "0.00". Minutes have no upper limit, and a
     * dot separates minutes from seconds.
     */
    public static String formatDuration(int durationMs) {
        int sec = durationMs / 1000 + (durationMs % 1000 > 0 ? 1 : 0);
        int min = 0;
        if (sec >= 60) {
            min = sec / 60;
            sec = sec % 60;
        }
        return String.format(Locale.US, "%d.%02d", min, sec);
    }

    private String getAudioUrl() {
        // A null URL from the entry is not cached, so the lookup runs again on the next call.
        if (_audioUrl == null) {
            EntryAudio audio = audioEntry();
            _audioUrl = audio.getUrl();
        }
        return _audioUrl;
    }


    @Override
    public EAudioState getAudioState() {
        return _audioState;
    }

    @Override
    public MediaSession.ContentType getAudioType() {
        return MediaSession.ContentType.CHAT_MESSAGE;
    }

    @Override
    public ChatCellLayouts.ChatCellLayout getChatCellLayoutId() {
        return isIncoming() ? ChatCellLayouts.ChatCellLayout.AUDIO_LEFT : ChatCellLayouts.ChatCellLayout.AUDIO_RIGHT;
    }

    @Override
    public String getMessageText() {
        if (_text == null) {
            _text = formatDuration(audioEntry().getDuration());
        }
        return _text;
    }

    @Override
    protected ModelAsset getModelAsset() {
        // Rebuilt lazily after invalidate clears it, so it always wraps the current container.
        if (_modelAsset == null) {
            _modelAsset = new ModelAsset(getModel());
        }
        return _modelAsset;
    }

    @Override
    public int getType() {
        return MessageFlags.AUDIO;
    }

    public boolean hasAudio() {
        return !TextUtils.isEmpty(getAudioUrl());
    }

    @Override
    public void invalidate() {
        super.invalidate();
        _modelAsset = null;
    }

    @Override
    public void onComplete(int milliseconds) {
        // Only incoming messages still marked AUDIO_NEW are set to played, and then the normal
        // stop path runs.
        if (isIncoming()) {
             if (getMessageState() == ChatCellLayouts.MessageState.AUDIO_NEW) {
                 setPlayed();
             }
        }
        onStop(milliseconds);
    }

    @Override
    public void onPlay(int milliseconds) {
        // Reports the state that is already stored. A playing state has to come from setState.
        onStateChanged(_audioState);
    }

    @Override
    public void onProgressChanged(int milliseconds, int seconds) {

        IViewMessageAudio view = (IViewMessageAudio) getView();
        if (view != null) {
            // The view receives seconds first and milliseconds second.
            view.onProgress(seconds, milliseconds);
        }
    }

    protected void onStateChanged(EAudioState audioState) {
        IViewMessageAudio view = (IViewMessageAudio) getView();
        if (view != null) {
            view.onStateChanged(audioState);
        }
    }

    @Override
    public void onStop(int milliseconds) {
        _audioState = EAudioState.STOPPED;

        onStateChanged(_audioState);
    }

    @Override
    public void play() {
        String dataSource = getAudioUrl();
        // With no URL, playback is skipped silently. Otherwise the audio is played without
        // caching.
        if (TextUtils.isEmpty(dataSource)) {
            return;
        }

        AudioPlayers.playAudioNoCache(getEnvironment(), dataSource, this);
    }

    @Override
    public void setState(EAudioState state) {
        _audioState = state;
        onStateChanged(_audioState);
    }

    @Override
    public void stop() {
        // The state is set to STOPPED before the player is asked to stop and notify.
        _audioState = EAudioState.STOPPED;

        AudioPlayers.stopAudioAndNotify(getEnvironment(), this);
    }

    /**
     * Package-visible so that the audio-text subclass can apply it to a given entry. It falls back
     * to the default only when the language lookup returns null, and it can return null if there
     * is no default either.
     */
    EntryAudio audioEntry(ChatEntry message) {
        EntriesMap audios = message.getAudios();
        String deviceLanguage = getApplicationLanguage();
        EntryAudio audio = (EntryAudio)audios.get(deviceLanguage);
        if (audio == null) {
            audio = (EntryAudio)audios.getDefault();
        }
        return audio;
    }
}
