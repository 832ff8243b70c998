// Stand-in for Tencent's LiteAV live video SDK (TRTC, rtmp, live2, liteav), whose native engine
// cannot run here: a plain stand-in without media or network that keeps the state the code sets
// and answers its calls through the same listeners, so that the code using it can run.
package com.tencent.live2;

public abstract class V2TXLivePusher {
    public abstract int setObserver(V2TXLivePusherObserver observer);

    public abstract int setVideoQuality(V2TXLiveDef.V2TXLiveVideoEncoderParam param);

    public abstract int enableCustomAudioCapture(boolean enable);

    public abstract int enableCustomVideoCapture(boolean enable);

    public abstract int sendCustomAudioFrame(V2TXLiveDef.V2TXLiveAudioFrame frame);

    public abstract int startMicrophone();

    public abstract int stopMicrophone();

    public abstract int startPush(String url);

    public abstract int stopPush();

    public abstract int isPushing();

    public abstract int pauseAudio();

    public abstract int resumeAudio();

    public abstract int pauseVideo();

    public abstract int resumeVideo();
}
