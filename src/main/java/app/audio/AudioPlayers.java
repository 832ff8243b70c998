/*
 * Keeps one AudioSession per user session in a static concurrent map keyed by session key. Its
 * static calls look up the caller's session and hand the request to it. A session must be
 * registered before any play or stop call; until then, or when access is null, each call returns
 * without doing anything.
 */
package app.audio;

import com.daltador.alive.common.entities.dorbeno.AudioTag;
import com.daltador.alive.common.media.EAudioState;
import com.daltador.alive.common.media.IProgressListener;
import com.daltador.alive.common.media.MediaServerV2;
import com.daltador.alive.entities.profile.ProfileAccess;
import com.daltador.alive.entities.profile.UserSessionContext;

import app.media2.MediaSession;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class AudioPlayers {

    public interface AudioCallback extends IProgressListener, MediaServerV2.IMediaServerListenerDetail {

        MediaSession.ContentType getAudioType();

        void setState(EAudioState state);
    }

    /**
     * Values are AudioSession instances. ConcurrentHashMap lets lookups and registrations run from
     * different threads without extra locking.
     */
    private static final Map audioPlayers = new ConcurrentHashMap();

    public static void playFile(final ProfileAccess access, final File file, final AudioCallback callback) {
        final AudioSession session = findPlayer(access);
        if (session == null) return;
        session.playFile(file, callback);
    }

    public static void playUrl(final ProfileAccess access, final String url, final MediaServerV2.IMediaServerListener listener) {
        final AudioSession session = findPlayer(access);
        if (session == null) return;
        session.playUrl(url, listener);
    }

    private static AudioSession findPlayer(ProfileAccess access) {
        return access == null ? null : (AudioSession) audioPlayers.get(access.getSessionKey());
    }

    public static void playTagged(final ProfileAccess access, final String tag, final String word, final AudioTag r, final AudioCallback callback) {
        final AudioSession session = findPlayer(access);
        if (session == null) return;
        session.playTagged(tag, word, r, callback);
    }

    public static void playAudio(final ProfileAccess access, final String word, final AudioCallback callback) {
        final AudioSession session = findPlayer(access);
        if (session == null) return;
        session.startAudio(word, callback);
    }

    public static void playAudioNoCache(final ProfileAccess access, final String word, final AudioCallback callback) {
        final AudioSession session = findPlayer(access);
        if (session == null) return;
        session.startAudioNoCache(word, callback);
    }

    public static void stopAudio(final ProfileAccess access) {
        // A null callback makes stopCurrent stop whatever is playing, regardless of owner.
        stopAudioAndNotify(access, null);
    }

    public static void stopAudioAndNotify(final ProfileAccess access, final AudioCallback callback) {
        final AudioSession session = findPlayer(access);
        if (session == null) return;
        session.stopCurrent(callback);
    }

    public static void registerPlayer(final UserSessionContext session) {
        // Registering again with the same key replaces the old session and its player; the old one
        // is not stopped here.
        audioPlayers.put(session.getSessionKey(), new AudioSession(session));
    }
}
