package app.contract;

import app.presenter.LifecycleView;

public interface LiveSizeView extends LifecycleView {

    /**
     * Both methods take width before height; swapped ints still compile.
     */
    void onVideoSizeChanged(int width, int height);

    void setVideoSize(int width, int height);

    void setOptimType(int optimType);

    void startCountdown(int maxTimeSeconds);

    void refuseInvite(int roomId, int micId);

    void acceptInvite(int value, int value2);
}
