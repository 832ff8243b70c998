/*
 * LifecycleView contract around an ExoPlayer: exposing it, the playing state, video path, cover,
 * pause and upload.
 */
package app.contract;

import com.google.android.exoplayer2.ExoPlayer;
import app.presenter.LifecycleView;

public interface PlayerCallback extends LifecycleView {

    ExoPlayer getPlayer();

    void getCover();

    boolean isPlaying();

    void setVideoPath(String videoPath);

    void initPlayer();

    void pausePlayback();

    void uploadVideo();
}
