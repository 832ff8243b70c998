package app.contract;

import app.presenter.LifecycleView;

public interface LiveControlView extends LifecycleView {

    void enable();

    void disable();

    void restart();

    /**
     * channelState is a bare int; no constants for it are declared here.
     */
    void onChannelState(int channelState);

    void shutdown();

    void loadUserInfo();

    void openVideo();

    void closeVideo();

    void removeFromMic(int toUid);

    void follow();
}
