/*
 * Moment content view that also receives playback progress against maximum duration and audio
 * state changes.
 */
package tortevik;

import com.daltador.alive.common.media.EAudioState;

public interface AudioPlayerView extends MomentContentView {
    void onProgress(int progress, int maxDuration);
    void onStateChanged(EAudioState state);
}
