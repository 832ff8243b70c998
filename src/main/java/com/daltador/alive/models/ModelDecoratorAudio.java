/*
 * Drives playback of a chat item's audio. It picks the audio entry for the user's language,
 * falling back to the default, and caches its URL and formatted duration. It also serves as the
 * player callback, passing state and progress on to the weakly held view whenever one is still
 * bound.
 */
package com.daltador.alive.models;

import android.text.TextUtils;

import com.daltador.alive.common.media.EAudioState;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.chat.entities.EntriesMap;
import com.daltador.chat.entities.EntryAudio;

import app.chat.entries.ChatEntry;
import app.audio.AudioPlayers;
import app.audio.AudioPlayers.AudioCallback;
import app.chat5.ChatMessageItem;
import app.media2.MediaSession.ContentType;

import java.util.Locale;

/**
 * Модель декоратора для аудиосообщения
 */
public class ModelDecoratorAudio extends ModelDecorator<IViewMessageAudio> implements AudioCallback {
    private String _audioUrl;
    private EAudioState _audioState;
    private String _text;
    ModelDecoratorAudio(UserSessionContext environment, ChatMessageItem decorator) {
        super(environment, decorator);
        _audioState = EAudioState.STOPPED;
    }

    private EntryAudio audioEntry() {
        return audioEntry(getModel().getDataModel(false));
    }

    /**
     * Rounds milliseconds up to whole seconds and prints minutes.seconds. For 61500, 61 whole
     * seconds plus one for the remainder gives 62, printed as "1.02"; 999 gives "0.01".
     */
    public static String formatDuration(int drt) {
        int secs  = drt / 1000 + (drt % 1000>0 ? 1 : 0);//milliseconds
        int min = 0;
        if (secs >= 60) {
            min = secs / 60;
            secs %= 60;
        }
        return String.format(Locale.US, "%d.%02d", min, secs);
    }

    private String getAudioUrl() {
        // Resolved once, so later changes to the item's audio data are not picked up.
        if (_audioUrl == null)
            _audioUrl = audioEntry().getUrl();
        return _audioUrl;
    }

    private boolean hasAudio() {
        return !TextUtils.isEmpty(getAudioUrl());
    }

    public EAudioState getAudioState() {
        return _audioState;
    }

    @Override
    public ContentType getAudioType() {
        return ContentType.CHAT_MESSAGE;
    }

    public String getMessageText() {
        if (_text == null)
            _text = formatDuration(audioEntry().getDuration());
        return _text;
    }

    @Override
    public void onComplete(int index) {
        onStop(index);
    }

    @Override
    public void onPlay(int index) {
        onStateChanged(_audioState);
    }

    @Override
    public void onProgressChanged(int drt, int pos) {
        IViewMessageAudio view = getView();
        // The view receives the position first and the duration second.
        if (view != null)
            view.onProgress(pos, drt);
    }

    protected void onStateChanged(EAudioState state) {
        IViewMessageAudio view = getView();
        if (view != null)
            view.onStateChanged(state);
    }

    @Override
    public void onStop(int index) {
        _audioState = EAudioState.STOPPED;
        onStateChanged(_audioState);
    }

    public void play() {
        // Without a URL, play returns without touching the player or the state.
        if (!hasAudio())
            return;
        // Passing this registers the model as the callback, so progress, stop and completion
        // events come back to the methods above.
        AudioPlayers.playAudioNoCache(getEnvironment(), getAudioUrl(), this);
    }

    @Override
    public void setState(EAudioState state) {
        _audioState = state;
        onStateChanged(_audioState);
    }

    public void stop() {
        // The state is set to STOPPED here, but the view is not notified directly by this method.
        _audioState = EAudioState.STOPPED;
        AudioPlayers.stopAudioAndNotify(getEnvironment(), this);
    }

    /**
     * Вернуть аудио
     * @return - нужно аудио
     */
    protected EntryAudio audioEntry(ChatEntry data) {
        // Looks up the entry keyed by the application language and uses the map's default entry
        // when that key is absent.
        EntriesMap audios = data.getAudios();
        EntryAudio entry = (EntryAudio) audios.get(getApplicationLanguage());
        if (entry == null)
            entry = (EntryAudio) audios.getDefault();
        return entry;
    }
}
