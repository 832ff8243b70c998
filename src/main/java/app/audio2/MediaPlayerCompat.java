package app.audio2;

import android.os.Looper;

/**
 * Run once before MediaPlayers.createMediaPlayer: a MediaPlayer posts its events to the main
 * looper when its thread has none, so that looper must be there first.
 */
public final class MediaPlayerCompat {

    private static boolean initialized;

    private MediaPlayerCompat() {
    }

    public static synchronized void init() {
        if (initialized)
            return;
        if (Looper.getMainLooper() == null)
            Looper.prepareMainLooper();
        initialized = true;
    }
}
