/*
 * Plays audio for one user through a single MediaSession, with an atomic reference naming the
 * callback that currently owns playback. Each play request sets the new callback to NONE, stops
 * the previous owner, makes itself current, then fetches the file through the user's remote cache.
 * When the download arrives, playIfCurrent starts playback only if that callback is still current,
 * so a newer request supersedes an older one whose download finishes late.
 */
package app.audio;

import com.daltador.alive.common.entities.dorbeno.AudioTag;
import com.daltador.alive.common.media.EAudioState;
import com.daltador.alive.common.media.MediaServerV2;
import com.daltador.alive.common.servers.central.FileListener;
import com.daltador.alive.common.servers.central.remote_files.IRemoteFileGetter;
import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LogHelper;

import app.media2.MediaSession;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import remote.files.AudioFileArgs;
import remote.files.RemoteFileDownloader;

class AudioSession {

    private UserSessionContext user;
    private final MediaSession player;
    /**
     * Holds the AudioCallback that owns playback. Stopping does not clear it, so it keeps pointing
     * at the last owner.
     */
    private AtomicReference currentListener = new AtomicReference();

    AudioSession(final UserSessionContext session) {
        this.user = session;
        this.player = new MediaSession();
    }

    private void fetchTagged(final String tag, final String word, final AudioTag r, final FileListener listener) {
        try {
            getUser().getRemoteCache().getFileRequests().request(new AudioFileArgs(tag, word, r, getUser()), listener);
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    private void fetchAudio(final AudioPlayers.AudioCallback callback, final String word, boolean isCache, final FileListener listener) {
        RemoteFileDownloader fetcher;
        try {
            // moments come from their own source
            if (callback.getAudioType() == MediaSession.ContentType.MOMENT) {
                fetcher = new RemoteFileDownloader(word, new File(getUser().getStorage().getAudiosDir()));
            } else {
                // Without the cache, the file goes to the temporary directory instead.
                fetcher = new RemoteFileDownloader(word, isCache ? new File(getUser().getStorage().getAudiosDir()) : getUser().getStorage().getTempDir());
            }
        } catch (Exception e) {
            // Same outcome on failure here: the callback stays NONE and remains the current owner.
            LogHelper.error(e);
            return;
        }
        dispatchRequest(listener, fetcher);
    }

    private void dispatchRequest(FileListener listener, final IRemoteFileGetter fetcher) {
        getUser().getRemoteCache().getFileRequests().request(new RemoteFileArgs(fetcher), listener);
    }

    private void startPlayback(final String word, final AudioPlayers.AudioCallback callback, boolean isCache) {
        callback.setState(EAudioState.NONE);
        stopCurrent((AudioPlayers.AudioCallback) currentListener.get());
        currentListener.set(callback);
        fetchAudio(callback, word, isCache, new FileListener() {
            @Override
            public void onDownloaded(RemoteFileArgs args) {
                playIfCurrent(callback, args.getFile());
            }
        });
    }

    private void playIfCurrent(AudioPlayers.AudioCallback callback, File file) {
        // Example: A requests a word, then B does before A's file arrives. B is now current, so
        // A's late download sets A to STOPPED instead of playing.
        if (file == null || !file.exists() || !callback.equals(currentListener.get())) {
            callback.setState(EAudioState.STOPPED);
        } else {
            // The callback is passed twice because its interface extends both IProgressListener
            // and the media-server detail listener.
            getPlayer().start(file.getAbsolutePath(), callback, callback);
            callback.setState(EAudioState.PLAYING);
        }
    }

    private void stopPlayback(final AudioPlayers.AudioCallback callback) {
        MediaSession player = getPlayer();
        // Stops the shared player whoever owns it; only the given callback, if any, is told
        // STOPPED.
        player.clearState();
        player.stop();
        if (callback != null) {
            callback.setState(EAudioState.STOPPED);
        }
    }

    UserSessionContext getUser() {
        return user;
    }

    MediaSession getPlayer() {
        return player;
    }

    public void playFile(final File file, AudioPlayers.AudioCallback callback) {
        playDownloaded(file, callback, false);
    }

    public void playDownloaded(final File file, AudioPlayers.AudioCallback callback, boolean isCache) {
        if (callback == null) return;
        callback.setState(EAudioState.NONE);
        final AudioPlayers.AudioCallback current = (AudioPlayers.AudioCallback) currentListener.get();
        // The previous owner is stopped even when the new file is missing. In that case the new
        // callback stays NONE and does not become current.
        stopCurrent(current);
        if (file.exists()) {
            currentListener.set(callback);
            playIfCurrent(callback, file);
        }
    }

    void playUrl(final String url, final MediaServerV2.IMediaServerListener listener) {
        // Bypasses the ownership reference: the current callback is neither stopped nor replaced,
        // and null goes as the third argument.
        getPlayer().start(url, listener, null);
    }

    public void playTagged(final String tag, final String word, final AudioTag r, final AudioPlayers.AudioCallback callback) {
        callback.setState(EAudioState.NONE);
        stopCurrent((AudioPlayers.AudioCallback) currentListener.get());
        currentListener.set(callback);
        fetchTagged(tag, word, r, new FileListener() {
            @Override
            public void onDownloaded(RemoteFileArgs args) {
                playIfCurrent(callback, args.getFile());
            }
        });
    }

    void startAudio(final String word, AudioPlayers.AudioCallback callback) {
        startPlayback(word, callback, true);
    }

    void startAudioNoCache(final String word, AudioPlayers.AudioCallback callback) {
        startPlayback(word, callback, false);
    }

    void stopCurrent(final AudioPlayers.AudioCallback callback) {
        AudioPlayers.AudioCallback current = (AudioPlayers.AudioCallback) currentListener.get();
        // Null means stop unconditionally. Otherwise only the current owner can stop playback, so
        // a stop request from a stale callback is ignored.
        if (callback == null || callback.equals(current)) {
            stopPlayback(current);
        }
    }
}
