/*
 * Adapts a plain IMediaServerListener to the AudioCallback interface. It reports a fixed content
 * type and forwards only play and stop events; state, progress and completion are dropped.
 */
package app.audio;

import com.daltador.alive.common.media.EAudioState;
import com.daltador.alive.common.media.MediaServerV2;

import app.media2.MediaSession;

public class ForwardingAudioListener implements AudioPlayers.AudioCallback {

    private MediaServerV2.IMediaServerListener listener;
    private final MediaSession.ContentType audioType;

    public ForwardingAudioListener(final MediaSession.ContentType audioType, MediaServerV2.IMediaServerListener listener) {
        this.audioType = audioType;
        this.listener = listener;
    }

    @Override
    public MediaSession.ContentType getAudioType() {
        return audioType;
    }

    @Override
    public void setState(EAudioState audioState) {
    }

    @Override
    public void onProgressChanged(int position, int max) {
    }

    @Override
    public void onComplete(int position) {
    }

    @Override
    public void onPlay(int position) {
        // A null listener is allowed; events are then discarded.
        if (listener != null) {
            listener.onPlay(position);
        }
    }

    @Override
    public void onStop(int position) {
        if (listener != null) {
            listener.onStop(position);
        }
    }

}
