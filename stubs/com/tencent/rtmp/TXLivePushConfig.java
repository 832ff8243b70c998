// Stand-in for Tencent's LiteAV live video SDK (TRTC, rtmp, live2, liteav), whose native engine
// cannot run here: a plain stand-in without media or network that keeps the state the code sets
// and answers its calls through the same listeners, so that the code using it can run.
package com.tencent.rtmp;

public class TXLivePushConfig {
    private int videoResolution;
    private int videoFPS = 20;
    private int videoBitrate = 1200;
    private boolean enableAudio = true;

    public void setVideoResolution(int videoResolution) {
        this.videoResolution = videoResolution;
    }

    public void setVideoFPS(int videoFPS) {
        this.videoFPS = videoFPS;
    }

    public void setVideoBitrate(int videoBitrate) {
        this.videoBitrate = videoBitrate;
    }

    public void enableAudioPreview(boolean enable) {
        this.enableAudio = enable;
    }
}
