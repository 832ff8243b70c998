/*
 * Turns Android audio-focus callbacks into EAudioFocus values and passes each new value to the
 * listeners in the list, skipping a repeat of the current focus. The AudioManager is fetched in
 * the constructor; any failure is only logged, and the field stays null.
 */
package com.daltador.alive.common.media;

import android.content.Context;
import android.media.AudioManager;

import com.daltador.alive.common.log.LogWriter;

import java.util.ArrayList;
import java.util.List;

public class AudioFocusWrapper implements AudioManager.OnAudioFocusChangeListener {

    public interface IAudioFocusWrapperListener {
        public void onFocusChanged(EAudioFocus audioFocus);
    }

    public enum EAudioFocus {
        Gain,
        Loss,
        LossTransient,
        LossTransientCanDuck,
    }

    private volatile AudioManager audioManager;

    private final List listeners = new ArrayList();

    public AudioFocusWrapper(Context context) {
        super();
        try {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        } catch (Exception cause) {
            LogWriter.logError(cause);
        }
    }

    /**
     * Last dispatched focus. It starts null, so the first handled callback always dispatches.
     */
    private EAudioFocus focus;

    /**
     * Synchronized so that a focus update and the walk over the listeners do not interleave. It
     * walks from the end so that removing a null slot does not skip the next one. Example: with
     * focus at Loss, a second Loss is ignored, while LossTransient notifies.
     */
    private synchronized void dispatchFocus(EAudioFocus focus) {
        if (this.focus != focus) {
            this.focus = focus;
            for (int i = listeners.size() - 1; i >= 0; --i) {
                IAudioFocusWrapperListener listener =
                        (IAudioFocusWrapperListener) listeners.get(i);
                if (listener == null) {
                    listeners.remove(i);
                    continue;
                }
                listener.onFocusChanged(focus);
            }

        }
    }

    /**
     * Codes other than the four handled ones, such as AUDIOFOCUS_GAIN_TRANSIENT, are ignored and
     * leave focus unchanged.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:
                dispatchFocus(EAudioFocus.Loss);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                dispatchFocus(EAudioFocus.LossTransientCanDuck);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                dispatchFocus(EAudioFocus.LossTransient);
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                dispatchFocus(EAudioFocus.Gain);
        }
    }
}
