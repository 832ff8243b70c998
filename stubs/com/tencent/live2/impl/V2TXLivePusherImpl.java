// Stand-in for Tencent's LiteAV live video SDK (TRTC, rtmp, live2, liteav), whose native engine
// cannot run here: a plain stand-in without media or network that keeps the state the code sets
// and answers its calls through the same listeners, so that the code using it can run.
package com.tencent.live2.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.V2TXLivePusherObserver;

/** Without a network a started push goes to connecting and then reports disconnected. */
public class V2TXLivePusherImpl extends V2TXLivePusher {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final V2TXLiveDef.V2TXLiveMode mode;
    private V2TXLivePusherObserver observer;
    private V2TXLiveDef.V2TXLiveVideoEncoderParam videoQuality;
    private boolean customAudio;
    private boolean customVideo;
    private boolean microphone;
    private boolean pushing;
    private boolean audioPaused;
    private boolean videoPaused;
    private long audioFramesSent;

    public V2TXLivePusherImpl(Context context, V2TXLiveDef.V2TXLiveMode mode) {
        this.mode = mode;
    }

    @Override
    public int setObserver(V2TXLivePusherObserver observer) {
        this.observer = observer;
        return 0;
    }

    @Override
    public int setVideoQuality(V2TXLiveDef.V2TXLiveVideoEncoderParam param) {
        this.videoQuality = param;
        return 0;
    }

    @Override
    public int enableCustomAudioCapture(boolean enable) {
        this.customAudio = enable;
        return 0;
    }

    @Override
    public int enableCustomVideoCapture(boolean enable) {
        this.customVideo = enable;
        return 0;
    }

    @Override
    public int sendCustomAudioFrame(V2TXLiveDef.V2TXLiveAudioFrame frame) {
        if (!customAudio || !pushing) {
            return -1;
        }
        audioFramesSent++;
        return 0;
    }

    @Override
    public int startMicrophone() {
        microphone = true;
        return 0;
    }

    @Override
    public int stopMicrophone() {
        microphone = false;
        return 0;
    }

    @Override
    public int startPush(String url) {
        if (url == null || url.isEmpty()) {
            return -2;
        }
        pushing = true;
        handler.post(() -> {
            if (observer != null) {
                observer.onPushStatusUpdate(V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnecting, "connecting", new Bundle());
            }
        });
        handler.post(() -> {
            pushing = false;
            if (observer != null) {
                observer.onPushStatusUpdate(V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusDisconnected, "no network", new Bundle());
            }
        });
        return 0;
    }

    @Override
    public int stopPush() {
        pushing = false;
        return 0;
    }

    @Override
    public int isPushing() {
        return pushing ? 1 : 0;
    }

    @Override
    public int pauseAudio() {
        audioPaused = true;
        return 0;
    }

    @Override
    public int resumeAudio() {
        audioPaused = false;
        return 0;
    }

    @Override
    public int pauseVideo() {
        videoPaused = true;
        return 0;
    }

    @Override
    public int resumeVideo() {
        videoPaused = false;
        return 0;
    }
}
