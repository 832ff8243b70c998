/*
 * Singleton player that plays an AudioDetailInfo from a local copy under the audios directory,
 * downloading the file first when it is missing. playAudio maps the URL's file part to a path
 * under that directory and rejects paths that resolve outside it. It then stores the local path on
 * the info and hands a FileAudioItem to the inherited startPlayback. prepareFor, called by the
 * base player, creates a new AudioPlaybackTask for each preparation and installs it as the
 * callback, so end-of-track and error handling live there. getCurrentAudio reports the source only
 * while the player is active.
 */
package com.daltador.alive.help_classes;

import android.content.Context;
import android.text.TextUtils;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.entities.AudioDetailInfo;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import media.AudioLock;
import im.audio.FileAudioItem;

import app.audio2.AudioPlayer;
import app.audio2.AudioSource;

public class AudioPlayManager extends AudioPlayer {
    /**
     * Created lazily by the first getInstance call, with the context from ContextHelper.
     */
    private static AudioPlayManager instance;

    private AudioPlayManager(Context context) {
        super(context, true);
    }

    /**
     * Both callers pass noProgress as true and set the info's path beforehand, so the
     * FileAudioItem points at the local file.
     */
    private void playRequest(AudioDetailInfo audioDetailInfo, PlayerListener listener, int volume, boolean noProgress, long sessionId) {
        FileAudioItem item = new FileAudioItem(audioDetailInfo);
        startPlayback(item, listener, volume, noProgress, sessionId);
    }

    public static AudioPlayManager getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both passed the outer
            // check from building two instances.
            synchronized (AudioLock.class) {
                if (instance == null) {
                    instance = new AudioPlayManager(ContextHelper.getContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void playWithStream(long sessionId, Object source, PlayerListener listener, int volume) {
        // The source must be an AudioDetailInfo; any other type fails here with a
        // ClassCastException.
        playAudio(sessionId, (AudioDetailInfo) source, listener, volume);
    }

    public AudioDetailInfo getCurrentAudio() {
        // Returns null when nothing is active or when the active source is of another type.
        if (isActive() && source instanceof AudioDetailInfo)
            return (AudioDetailInfo) source;
        return null;
    }

    public void playAudio(long sessionId, AudioDetailInfo audioDetailInfo, PlayerListener listener, int volume) {
        // A null or empty URL ends the call quietly, and the listener is never called.
        if (TextUtils.isEmpty(audioDetailInfo.getUrl()))
            return;

        try {
            // A malformed URL throws here and is caught and logged below.
            URL url = new URL(audioDetailInfo.getUrl());

            // Play from the local copy, downloading it first when it is missing.
            File file = new File(StoragePaths.getAudiosDir(), url.getFile());
            // Canonical paths resolve ".." segments, so a URL path such as /../x lands outside the
            // directory and is refused with only a log line.
            if (!isInsideDir(new File(StoragePaths.getAudiosDir(), ""), file)) {
                LogUtils.debug("audio", "error");
                return;
            }
            if (!file.exists()) {
                // Playback starts asynchronously, and only in onSuccess; on a download error
                // nothing plays.
                DownloadHelper.downloadFile(audioDetailInfo.getUrl(), url.getFile(), new DownloadHelper.DownloadListener2() {

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onSuccess(String targetPath) {
                        audioDetailInfo.setPath(targetPath);
                        playRequest(audioDetailInfo, listener, volume, true, sessionId);
                    }
                });
            } else {
                audioDetailInfo.setPath(file.getPath());
                playRequest(audioDetailInfo, listener, volume, true, sessionId);
            }
        } catch (Exception e) {
            // Also catches the IOException that isInsideDir can throw while resolving canonical
            // paths.
            LogUtils.debug("audio", "error");
        }
    }

    private static boolean isInsideDir(File baseDir, File file) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        // The trailing separator stops sibling folders from matching: with a base of /d/audios the
        // prefix is /d/audios/, so /d/audios2/f is rejected.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return file.getCanonicalPath().startsWith(prefix);
    }

    @Override
    protected void prepareFor(AudioSource source, PlayerListener listener) {
        // The listener is stored before the task is built, so the base player's attached listeners
        // and the new task report to the same listener.
        this.listener = listener;
        AudioPlaybackTask task = new AudioPlaybackTask(this, mediaPlayer, source);
        task.setListener(listener);
        attachListeners();
        this.setCallback(task);
    }

    @Override
    public void stopPlayback() {

        super.stopPlayback();
    }
}
