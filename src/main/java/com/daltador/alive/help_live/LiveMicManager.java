/*
 * Wraps the TRTC SDK's shared TRTCCloud instance for live-room audio and video sessions. A caller
 * constructs it with a type, a user id and a bitrate. It then calls initMicManager to get a fresh
 * SDK instance, build to fill the room parameters, and one of the enterRoom methods; release tears
 * everything down. Type 1 means this user pushes video, so build also turns on custom video
 * capture and encoder settings. Most methods do nothing while mTRTCCloud is null, and the class
 * extends the SDK listener so that a successful room entry is passed to ITRTCCallback once.
 */
package com.daltador.alive.help_live;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.log.LogUtils;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.ArrayList;

public class LiveMicManager extends TRTCCloudListener {

    public final static int HIGH_DEFINITION = 800;
    public final static int SUPER_HIGH_DEFINITION = 1200;
    public final static int VERY_SUPER_HIGH_DEFINITION = 1800;
    // TRTC SDK AppID（占位值）
    private static final int TRTC_SDK_APP_ID = 0;
    private int mType;  // 1为推流
    private String mUid;
    private String mLiveUid; // 主播id
    private int mRoomId;
    private ITRTCCallback mEnterRoomCallBack;
    private TRTCCloud mTRTCCloud;
    private TRTCCloudDef.TRTCParams mTRTCParams;
    /**
     * Default only: the constructor always overwrites it, and setVideoConfig matches it against
     * the three definition constants.
     */
    private int mBitrate = 800;
    private int mWidth;
    private int mHeight;


    public LiveMicManager(int type, String uid, int bitrate) {
        this.mType = type;
        this.mUid = uid;
        this.mBitrate = bitrate;
        // getRealMetrics measures the full display size, which is what getWidth and getHeight
        // later report.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager w = (WindowManager) ContextHelper.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display d = w.getDefaultDisplay();
        d.getRealMetrics(dm);
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;


    }


    /**
     * 初始化
     */
    public LiveMicManager initMicManager(TRTCCloudListener l) {
        // Releasing first means a second call exits the current room and destroys the old shared
        // instance before a new one is taken.
        release();
        mTRTCCloud = TRTCCloud.sharedInstance(ContextHelper.getContext());
        if (l != null) {
            mTRTCCloud.addListener(l);
            // Volume evaluation at a 300 ms interval is switched on only when a listener is
            // supplied.
            mTRTCCloud.enableAudioVolumeEvaluation(300);
        }
        return this;
    }

    public void setTRTCCallBack(ITRTCCallback callBack) {
        mEnterRoomCallBack = callBack;
    }

    public LiveMicManager getManager() {
        return this;
    }

    public TRTCCloud getPusher() {
        return mTRTCCloud;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    /**
     * Must follow initMicManager: for type 1 the video setup below is skipped while mTRTCCloud is
     * still null, and the enterRoom methods rely on mTRTCParams being built here.
     */
    public void build(int roomId, String liveUid, String userSig) {
        mRoomId = roomId;
        mLiveUid = liveUid;
        LogUtils.debug("TRTCCloud", "userSig set");
        if (mType == 1) {
            mTRTCParams = new TRTCCloudDef.TRTCParams();
            mTRTCParams.sdkAppId = TRTC_SDK_APP_ID;
            mTRTCParams.roomId = mRoomId;
            mTRTCParams.userId = mUid;
            mTRTCParams.userSig = userSig;
            if (mTRTCCloud != null) {
                mTRTCCloud.enableCustomVideoCapture(true);
                setVideoConfig();
            }
        } else {
            mTRTCParams = new TRTCCloudDef.TRTCParams();
            mTRTCParams.sdkAppId = TRTC_SDK_APP_ID;
            mTRTCParams.roomId = mRoomId;
            mTRTCParams.userId = mUid;
            mTRTCParams.userSig = userSig;
        }
    }


    /**
     * 按码率设置视频编码参数
     */
    public void setVideoConfig() {
        // Picks the SDK resolution value from mBitrate; any bitrate other than 800, 1200 or 1800
        // leaves the encoder's default resolution. The frame rate is fixed at 15 in portrait mode.
        // mTRTCCloud is dereferenced without a null check, so this may only run after
        // initMicManager.
        final TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
        switch (mBitrate) {
            case HIGH_DEFINITION:
                encParam.videoResolution = 108;
                break;
            case SUPER_HIGH_DEFINITION:
                encParam.videoResolution = 110;
                break;
            case VERY_SUPER_HIGH_DEFINITION:
                encParam.videoResolution = 112;
                break;
        }
        encParam.videoFps = 15;
        encParam.videoBitrate = 800;
        encParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        mTRTCCloud.setVideoEncoderParam(encParam);
    }

    public void enterRoomAudioCall() {
        if (mTRTCCloud != null) {
            mTRTCCloud.startLocalAudio();
            mTRTCCloud.enterRoom(mTRTCParams, TRTCCloudDef.TRTC_APP_SCENE_AUDIOCALL);
        }
    }

    public void enterRoom() {
        if (mTRTCCloud != null) {
            // Always enters as anchor in the live scene and starts the microphone before entering.
            mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);
            mTRTCCloud.startLocalAudio();
            mTRTCCloud.enterRoom(mTRTCParams, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
        }
    }

    /**
     * Requires build to have run, since the role is written into mTRTCParams; only the anchor role
     * starts local audio, so an audience entry keeps the microphone off.
     */
    public void enterRoom(int role) {
        if (mTRTCCloud != null) {
            mTRTCParams.role = role;
            if (role == TRTCCloudDef.TRTCRoleAnchor) {
                mTRTCCloud.startLocalAudio();
            }
            mTRTCCloud.enterRoom(mTRTCParams, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
        }
    }

    public void exitRoom() {
        if (mTRTCCloud != null) {
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.exitRoom();
        }
    }

    /**
     * Switching to audience also stops local audio, so the microphone follows the role in both
     * directions.
     */
    public void changeRole(boolean isAnchor) {
        if (mTRTCCloud != null) {
            if (isAnchor) {
                mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);
                mTRTCCloud.startLocalAudio();
            } else {
                mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAudience);
                mTRTCCloud.stopLocalAudio();
            }
        }
    }

    public void startCDN(String rtmpurl) {
        if (mTRTCCloud != null) {
            mTRTCCloud.startPublishing(rtmpurl, 1);
        }
    }


    /**
     * 观众连麦用户，关闭连麦时释放
     */
    public void release() {
        // mTRTCCloud is cleared before the shared instance is destroyed, so every later call is a
        // no-op until initMicManager runs again; because the instance is shared, anything else
        // holding it loses it too.
        if (mTRTCCloud != null) {
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.exitRoom();
            mTRTCCloud = null;
            TRTCCloud.destroySharedInstance();
        }
    }

    /**
     * 设置推流内容
     */
    public void muteLocal(boolean open) {
        if (mTRTCCloud != null) {
            // The flag goes straight to muteLocalAudio, so true mutes the local microphone despite
            // the parameter name.
            mTRTCCloud.muteLocalAudio(open);
        }
    }

    /**
     * 设置拉流内容
     */
    public void muteRemote(String uid, boolean open) {
        if (mTRTCCloud != null) {
            // As with muteLocal, true mutes the given remote user.
            mTRTCCloud.muteRemoteAudio(uid, open);
        }
    }

    /**
     * 设置路由
     */
    public void setAudioRoute(int route) {
        if (mTRTCCloud != null) {
            mTRTCCloud.setAudioRoute(route);
        }
    }

    /**
     * With isLive false, passing null ends mixing; mTRTCCloud is used without a null check in both
     * branches.
     */
    public void setMixConfig(String liveuid, boolean isLive) {
        if (!isLive) {
            mTRTCCloud.setMixTranscodingConfig(null);
        } else {
            //  画面混流和转码功能
            TRTCCloudDef.TRTCTranscodingConfig config = new TRTCCloudDef.TRTCTranscodingConfig();
            // The layout places two 272x484 tiles side by side at y 102 on a 544x960 canvas: this
            // room's anchor at x 0 and the other anchor at x 272. Together they span the full
            // width (272 + 272 = 544) and end at y 586.
            config.videoWidth = 544;
            config.videoHeight = 960;
            config.videoGOP = 1;
            config.videoFramerate = 15;
            config.videoBitrate = 1000;
            config.audioSampleRate = 48000;
            config.audioBitrate = 64;
            config.audioChannels = 1;
            //  填入需要混流的每一路画面，从画面
            TRTCCloudDef.TRTCMixUser localMixUser = new TRTCCloudDef.TRTCMixUser();
            localMixUser.userId = mLiveUid;
            localMixUser.roomId = String.valueOf(mRoomId);
            localMixUser.zOrder = 1;
            localMixUser.x = 0;
            localMixUser.y = 102;
            localMixUser.width = 272;
            localMixUser.height = 484;
            config.mixUsers = new ArrayList<>();
            config.mixUsers.add(localMixUser);
            TRTCCloudDef.TRTCMixUser remoteMixUser = new TRTCCloudDef.TRTCMixUser();
            remoteMixUser.userId = liveuid;
            // String concatenation, not arithmetic: liveuid "42" gives room id "4210000000".
            remoteMixUser.roomId = String.valueOf(liveuid + "10000000");
            remoteMixUser.zOrder = 1;
            remoteMixUser.x = 272;
            remoteMixUser.y = 102;
            remoteMixUser.width = 272;
            remoteMixUser.height = 484;
            config.mixUsers.add(remoteMixUser);
            mTRTCCloud.setMixTranscodingConfig(config);
        }
    }

    /**
     * onPause and onResume switch custom video capture off and back on as a pair.
     */
    public void onPause() {
        if (mTRTCCloud != null) {
            mTRTCCloud.enableCustomVideoCapture(false);
        }
    }

    public void onResume() {
        if (mTRTCCloud != null) {
            mTRTCCloud.enableCustomVideoCapture(true);
        }
    }

    @Override
    public void onEnterRoom(long result) {
        // Fires only for a positive result and then clears the callback, so each setTRTCCallBack
        // yields at most one notification.
        if (mEnterRoomCallBack != null && result > 0) {
            mEnterRoomCallBack.onEnterRoom();
            mEnterRoomCallBack = null;
        }
    }

    /**
     * Same as the three-argument build, except that a non-empty game value also becomes the stream
     * id of the new parameters.
     */
    public void build(int roomid, String liveuid, String game, String userSig) {
        mRoomId = roomid;
        mLiveUid = liveuid;
        LogUtils.debug("TRTCCloud", "userSig set");
        if (mType == 1) {
            mTRTCParams = new TRTCCloudDef.TRTCParams();
            mTRTCParams.sdkAppId = TRTC_SDK_APP_ID;
            mTRTCParams.roomId = mRoomId;
            mTRTCParams.userId = mUid;
            mTRTCParams.userSig = userSig;
            if (mTRTCCloud != null) {
                mTRTCCloud.enableCustomVideoCapture(true);
                setVideoConfig();
            }
        } else {
            mTRTCParams = new TRTCCloudDef.TRTCParams();
            mTRTCParams.sdkAppId = TRTC_SDK_APP_ID;
            mTRTCParams.roomId = mRoomId;
            mTRTCParams.userId = mUid;
            mTRTCParams.userSig = userSig;
        }
        if (!TextUtils.isEmpty(game))
            mTRTCParams.streamId = game;
    }

    public void stopAll() {
        if (mTRTCCloud != null)
            mTRTCCloud.stopAllRemoteView();
    }

    public String getLiveUid() {
        return mLiveUid;
    }

    public void disConnectOtherRoom() {
        if (mTRTCCloud != null)
            mTRTCCloud.DisconnectOtherRoom();
    }

    public void connectOtherRoom(String accId, String realRoomId) {
        if (mTRTCCloud != null) {
            mTRTCCloud.ConnectOtherRoom(realRoomId);
        }
    }

    public interface ITRTCCallback {
        void onEnterRoom();
    }
}
