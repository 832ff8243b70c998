/*
 * Wraps the shared TRTCCloud instance for an audio-only chat room. initMicManager must run first
 * to get the SDK instance and attach a listener, build then fills the room parameters, and
 * enterRoom joins with them. changeRole later switches between anchor and audience, starting or
 * stopping local audio. onPause and onResume mute an anchor's mic while the app is in the
 * background and restore it afterwards, mirroring the state into the mic-status and chat-context
 * helpers.
 */
package com.daltador.alive.help_live;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.ui.view.live.HPGLSurfaceView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import beauty.BeautyRenderer;

public class AudioChatManager  extends TRTCCloudListener {

    public static final int HIGH_DEFINITION = 800;
    public static final int SUPER_HIGH_DEFINITION = 1200;
    public static final int VERY_SUPER_HIGH_DEFINITION = 1800;
    private static AudioChatManager INSTANCE;
    private BeautyRenderer mCameraDisplay;
    private String mUid;
    private TRTCCloudDef.TRTCParams mTRTCParams;
    private TRTCCloud mTRTCCloud;
    /**
     * Lets onPause know whether the local mic is live; it is reset to audience whenever the room
     * is left or released.
     */
    private int                                     mCurrentRole = TRTCCloudDef.TRTCRoleAudience;
    private HPGLSurfaceView                         mGlSurfaceView;
    private int                                     mBitrate = HIGH_DEFINITION;
    private boolean                                 isBackgroundMute = false;
    private boolean                                 isPause = false;
    private boolean                                 isVideo = true;
    private boolean                                 isMute = false;

    private int mRoomId;

    /**
     * true makes this user an anchor and starts local audio; false returns to audience and stops
     * it. Does nothing before initMicManager.
     */
    public void changeRole(boolean isPlay) {
        if (mTRTCCloud == null) {
            return;
        }
        if(isPlay){
            mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);
            mTRTCCloud.startLocalAudio(2);
            mCurrentRole = TRTCCloudDef.TRTCRoleAnchor;
        }else {
            mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAudience);
            mTRTCCloud.stopLocalAudio();
            mCurrentRole = TRTCCloudDef.TRTCRoleAudience;
        }
    }

    /**
     * 通用进入房间方法
     */
    public void enterRoom(int role) {
        if (mTRTCCloud == null) {
            return;
        }
        // The role is written into the shared params, so a later enterRoom() without arguments
        // rejoins with this role. Only anchors start local audio before joining.
        mTRTCParams.role = role;
        if (role == TRTCCloudDef.TRTCRoleAnchor) {
            mTRTCCloud.startLocalAudio(2);
        }
        mTRTCCloud.enterRoom(mTRTCParams, 3);
        mCurrentRole = mTRTCParams.role;
    }

    /**
     * 进入房间
     */
    public void enterRoom() {
        // Starts local audio whatever role the params hold; initMicManager and build must have run
        // first.
        mTRTCCloud.startLocalAudio(2);
        mTRTCCloud.enterRoom(mTRTCParams, 3);
        mCurrentRole = mTRTCParams.role;
    }

    public void exitRoom() {
        if (mTRTCCloud != null) {
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.exitRoom();
            mCurrentRole = TRTCCloudDef.TRTCRoleAudience;
        }
    }

    public TRTCCloud getPusher() {
        return mTRTCCloud;
    }

    public static AudioChatManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AudioChatManager();
        }
        return INSTANCE;
    }

    public AudioChatManager initMicManager(String uid, TRTCCloudListener TRTCCloudListener) {
        // Any previous SDK instance is exited and destroyed first, so each call starts from a
        // fresh shared instance. Volume evaluation every 300 ms is turned on only when a listener
        // is given.
        release();
        mUid = uid;
        mTRTCCloud =
                TRTCCloud.sharedInstance(ContextHelper.getContext());
        if (null != TRTCCloudListener) {
            mTRTCCloud.addListener(TRTCCloudListener);
            mTRTCCloud.enableAudioVolumeEvaluation(300);
        }
        mTRTCCloud.enableCustomVideoCapture(false);

        return this;
    }

    public AudioChatManager getManager(){
        return this;
    }

    /**
     * Stores the room and the live uid and prepares params for later enterRoom calls. userId comes
     * from the uid given to initMicManager, while the uid here is kept only as the live uid.
     */
    public void build(int roomId,String uid, String UserSig){
        this.mRoomId = roomId;
        this.mLiveUid = uid;
        LogUtils.verbose("TRTCCloud", "userSig received");
        isVideo = false;
        mTRTCParams = new TRTCCloudDef.TRTCParams();
        // TRTC SDKAppID
        mTRTCParams.sdkAppId = 0;
        mTRTCParams.roomId = mRoomId;
        mTRTCParams.userId = mUid;
        mTRTCParams.userSig = UserSig;
    }

    public void muteRemote(String id, boolean mute) {
        if (mTRTCCloud != null) {
            mTRTCCloud.muteRemoteAudio(id, mute);
        }
    }

    public void stopAll() {
        mTRTCCloud.stopAllRemoteView();
    }

    public void muteLocal(boolean isAll) {
        if (mTRTCCloud != null) {
            isMute = isAll;
            mTRTCCloud.muteLocalAudio(isAll);
        }
    }

    /**
     * Stops audio, leaves the room and destroys the shared SDK instance. mTRTCCloud is null
     * afterwards, so the null-checked methods do nothing until initMicManager runs again.
     */
    public void release() {
        if (mTRTCCloud != null) {
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.exitRoom();
            mTRTCCloud = null;
            mCurrentRole = TRTCCloudDef.TRTCRoleAudience;
            TRTCCloud.destroySharedInstance();
        }
    }



    @Override
    public void onEnterRoom(long result) {
        // Fires the callback only on a positive result, then clears it so a later room entry does
        // not call it again.
        if (null != mEnterRoomCallBack && result > 0) {
            mEnterRoomCallBack.onEnterRoom();
            mEnterRoomCallBack = null;
        }
    }


    public void onPause() {
        isPause = true;
        if (mTRTCCloud != null) {
            mTRTCCloud.enableCustomVideoCapture(false);
        }

        // Silences only an anchor whose mic the user has not muted. isBackgroundMute records that
        // this mute was automatic, so onResume undoes only that one.
        if (!isMute && mCurrentRole == TRTCCloudDef.TRTCRoleAnchor) {
            isBackgroundMute = true;
            HPMicStatusHelper.getInstance().setStatus(IMHelp.getInstance().getLoginUser(), true);
            HPChatContextHelper.getInstance().setLoaded(true);
            muteLocal(true);
        }

    }

    public void onResume() {
        isPause = false;

        // Restores the mic only when onPause muted it, leaving a mute the user set in place.
        if (isBackgroundMute) {
            isBackgroundMute = false;
            HPMicStatusHelper.getInstance().setStatus(IMHelp.getInstance().getLoginUser(), false);
            HPChatContextHelper.getInstance().setLoaded(false);
            muteLocal(false);

        }
    }




    public boolean isBackgroundMute() {
        return isBackgroundMute;
    }

    public boolean isMute() {
        return isMute;
    }




    public static interface ITRTCCallback {
        void onEnterRoom();
    }

    private ITRTCCallback mEnterRoomCallBack;

    public void setTRTCCallBack(ITRTCCallback TRTCCallBack) {
        mEnterRoomCallBack = TRTCCallBack;
    }


    private String mLiveUid;

    public String  getLiveUid() {
        return mLiveUid;
    }
}
