/*
 * Builds a MediaPlayer bound to a context, which AudioPlayer uses on Android 14 and later.
 */
package app.audio2;

import android.content.Context;
import android.media.MediaPlayer;

public abstract class MediaPlayers {

    public static android.media.MediaPlayer createMediaPlayer(Context context) {
        return new MediaPlayer(context);
    }
}
