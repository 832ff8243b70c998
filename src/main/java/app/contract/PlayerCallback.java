package app.contract;

import app.player.VideoPlayer;
import app.presenter.LifecycleView;

public interface PlayerCallback extends LifecycleView {
    void onPlay();

    VideoPlayer getPlayer();

    /**
     * Returns void despite the get prefix, so it yields no value.
     */
    void getCover();

    boolean isPlaying();

    void onStop();

    void setDataSource(String param);

    void onPause();
}
