/*
 * Wraps the shared TRTCCloud instance for one voice room. The constructor turns the user and join
 * choice into flag bits. initManager obtains the instance, build creates entry parameters with an
 * anchor or audience role from those bits, and enterRoom sets local audio to match the role,
 * joins, and hands the audio effect manager to MusicPlayer; calls must come in that order. When
 * entering by window, initManager skips release and enterRoom skips joining, so the existing
 * instance and room are reused.
 */
package com.daltador.alive.help_live;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.help_classes.MusicPlayer;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

public class RoomManager {
    /**
     * Bit flags combined in mType: JOIN and WATCH exclude each other and OWNER is added when uid
     * equals the owner id, so an owner who joins gets 2 | 4 = 6.
     */
    public static final int OWNER = 2;
    public static final int JOIN = 4;
    public static final int WATCH = 8;

    // TRTC SDK app id
    private static final int SDK_APP_ID = 0;
    private static final int TRTC_ROLE_ANCHOR = 20;
    private static final int TRTC_ROLE_AUDIENCE = 21;

    private int mType;
    private int mUid;
    private int mRoomId;
    private int mOwnId;
    private boolean mEnterByWindow;

    private TRTCCloud mTRTCCloud;
    private TRTCCloudDef.TRTCParams mTRTCParams;

    public RoomManager(int roomId, int uid, int ownId, boolean join, boolean enterByWindow) {
        mRoomId = roomId;
        mOwnId = ownId;
        mUid = uid;
        mEnterByWindow = enterByWindow;
        if (mUid == mOwnId) {
            mType |= OWNER;
        }
        if (join) {
            mType |= JOIN;
        } else {
            mType |= WATCH;
        }
    }

    public RoomManager initManager(TRTCCloudListener listener) {
        if (mEnterByWindow) {//从浮窗进入首次调用
            mTRTCCloud = TRTCCloud.sharedInstance(ContextHelper.getContext());
            if (listener != null) {
                mTRTCCloud.setListener(listener);
            }
        } else {
            // Any previous room and shared instance are torn down first, so a fresh instance is
            // obtained.
            release();
            mTRTCCloud = TRTCCloud.sharedInstance(ContextHelper.getContext());
            if (listener != null) {
                mTRTCCloud.setListener(listener);
                mTRTCCloud.enableAudioVolumeEvaluation(300);
            }
        }
        return this;
    }

    public void build(String userSig) {
        // The branches differ only in role: JOIN enters as anchor, everything else as audience.
        if ((mType & JOIN) == JOIN) {
            mTRTCParams = new TRTCCloudDef.TRTCParams();
            mTRTCParams.sdkAppId = SDK_APP_ID;
            mTRTCParams.roomId = mRoomId;
            mTRTCParams.userId = String.valueOf(mUid);
            mTRTCParams.role = TRTC_ROLE_ANCHOR;
            mTRTCParams.userSig = userSig;
        } else {
            mTRTCParams = new TRTCCloudDef.TRTCParams();
            mTRTCParams.sdkAppId = SDK_APP_ID;
            mTRTCParams.roomId = mRoomId;
            mTRTCParams.userId = String.valueOf(mUid);
            mTRTCParams.role = TRTC_ROLE_AUDIENCE;
            mTRTCParams.userSig = userSig;
        }
    }

    public void changeRole(int role) {
        // Kept in the parameters as well, so a later enterRoom uses this role. Any value other
        // than TRTC_ROLE_ANCHOR takes the audience path. Needs initManager and build to have run.
        mTRTCParams.role = role;
        if (role == TRTC_ROLE_ANCHOR) {
            mTRTCCloud.switchRole(TRTC_ROLE_ANCHOR);
            HPMicStatusHelper.getInstance().setLocked(true);
            mTRTCCloud.startLocalAudio();
        } else {
            // Clears any mute set through audio(true) before the microphone is switched off.
            mTRTCCloud.muteLocalAudio(false);
            mTRTCCloud.switchRole(TRTC_ROLE_AUDIENCE);
            HPMicStatusHelper.getInstance().setLocked(false);
            mTRTCCloud.stopLocalAudio();
        }
    }

    public void enterRoom() {
        if (!mEnterByWindow) {//非浮窗首次进入
            if (mTRTCParams.role == TRTC_ROLE_ANCHOR) {//上麦
                HPMicStatusHelper.getInstance().setLocked(true);
                mTRTCCloud.startLocalAudio();
            } else {
                HPMicStatusHelper.getInstance().setLocked(false);
                mTRTCCloud.stopLocalAudio();
            }
            mTRTCCloud.enableAudioVolumeEvaluation(300);
            mTRTCCloud.enterRoom(mTRTCParams, 3);
        }
        // Runs on window entry too, so the music effects are bound to the current instance either
        // way.
        MusicPlayer.getInstance().setEffectManager(mTRTCCloud.getAudioEffectManager());
    }

    public void window() {
        // Unlike release, only detaches the listener; the instance stays in the room.
        if (mTRTCCloud != null) {
            mTRTCCloud.setListener(null);
        }
    }

    public void release() {
        if (mTRTCCloud != null) {
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.exitRoom();
            mTRTCCloud.setListener(null);
            // With the field nulled, a second release does nothing, and initManager must run again
            // before any other call.
            mTRTCCloud = null;
            TRTCCloud.destroySharedInstance();
            HPMicStatusHelper.getInstance().setLocked(false);
        }
    }

    public void audio(boolean status) {//mute
        // true mutes the local microphone; like muteAll and muteSpecify, this needs initManager to
        // have run.
        mTRTCCloud.muteLocalAudio(status);
    }

    public void muteAll(boolean status) {
        mTRTCCloud.muteAllRemoteAudio(status);
    }

    public void muteSpecify(String mUserId, boolean status) {
        mTRTCCloud.muteRemoteAudio(mUserId, status);
    }
}
