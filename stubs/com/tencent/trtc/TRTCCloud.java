// Stand-in for Tencent's LiteAV live video SDK (TRTC, rtmp, live2, liteav), whose native engine
// cannot run here: a plain stand-in without media or network that keeps the state the code sets
// and answers its calls through the same listeners, so that the code using it can run.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TRTCCloud {
    private static TRTCCloud instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<TRTCCloudListener> listeners = new CopyOnWriteArrayList<>();
    private final TXAudioEffectManager audioEffectManager = new TXAudioEffectManager();
    private final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();
    private final Map<String, Boolean> remoteAudioMuted = new HashMap<>();
    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams params;
    private TRTCCloudDef.TRTCVideoEncParam encParam;
    private TRTCCloudDef.TRTCTranscodingConfig mixConfig;
    private boolean inRoom;
    private boolean localAudio;
    private boolean localAudioMuted;
    private boolean localVideoMuted;
    private boolean allRemoteAudioMuted;
    private boolean customVideoCapture;
    private int role;
    private int audioRoute;
    private int volumeInterval;
    private String publishingStream;
    private String connectedRoom;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        if (instance != null) {
            instance.listeners.clear();
            instance.listener = null;
            instance = null;
        }
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void addListener(TRTCCloudListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(TRTCCloudListener listener) {
        listeners.remove(listener);
    }

    private List<TRTCCloudListener> targets() {
        List<TRTCCloudListener> all = new ArrayList<>(listeners);
        if (listener != null && !all.contains(listener)) {
            all.add(0, listener);
        }
        return all;
    }

    /** Joins at once: onEnterRoom gets the time taken (positive means success). */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        final long start = SystemClock.elapsedRealtime();
        this.params = params;
        this.role = params == null ? TRTCCloudDef.TRTCRoleAnchor : params.role;
        this.inRoom = params != null;
        handler.post(() -> {
            long result = inRoom ? Math.max(1, SystemClock.elapsedRealtime() - start) : -3316;
            for (TRTCCloudListener l : targets()) {
                l.onEnterRoom(result);
            }
        });
    }

    public void exitRoom() {
        inRoom = false;
        remoteViews.clear();
        publishingStream = null;
        connectedRoom = null;
        handler.post(() -> {
            for (TRTCCloudListener l : targets()) {
                l.onExitRoom(0);
            }
        });
    }

    public boolean isInRoom() {
        return inRoom;
    }

    public void switchRole(int role) {
        this.role = role;
        handler.post(() -> {
            for (TRTCCloudListener l : targets()) {
                l.onSwitchRole(0, "");
            }
        });
    }

    public int getRole() {
        return role;
    }

    public void ConnectOtherRoom(String param) {
        connectedRoom = param;
        handler.post(() -> {
            for (TRTCCloudListener l : targets()) {
                l.onConnectOtherRoom(param, 0, "");
            }
        });
    }

    public void DisconnectOtherRoom() {
        connectedRoom = null;
        handler.post(() -> {
            for (TRTCCloudListener l : targets()) {
                l.onDisConnectOtherRoom(0, "");
            }
        });
    }

    public void startPublishing(String streamId, int streamType) {
        publishingStream = streamId;
        handler.post(() -> {
            for (TRTCCloudListener l : targets()) {
                l.onStartPublishing(0, "");
            }
        });
    }

    public void setMixTranscodingConfig(TRTCCloudDef.TRTCTranscodingConfig config) {
        this.mixConfig = config;
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
        this.encParam = param;
    }

    public void enableCustomVideoCapture(boolean enable) {
        this.customVideoCapture = enable;
    }

    public void startLocalAudio() {
        localAudio = true;
    }

    public void startLocalAudio(int quality) {
        localAudio = true;
    }

    public void stopLocalAudio() {
        localAudio = false;
    }

    public void stopLocalPreview() {
    }

    public void muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
    }

    public void muteLocalVideo(boolean mute) {
        localVideoMuted = mute;
    }

    public void muteRemoteAudio(String userId, boolean mute) {
        remoteAudioMuted.put(userId, mute);
    }

    public void muteAllRemoteAudio(boolean mute) {
        allRemoteAudioMuted = mute;
    }

    public void setAudioRoute(int route) {
        this.audioRoute = route;
    }

    /** Volume reports are sent only while someone speaks; without audio none is sent. */
    public void enableAudioVolumeEvaluation(int intervalMs) {
        this.volumeInterval = intervalMs;
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
        remoteViews.put(userId, view);
    }

    public void stopRemoteView(String userId) {
        remoteViews.remove(userId);
    }

    public void stopAllRemoteView() {
        remoteViews.clear();
    }

    public TXAudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }
}
