/*
 * Wraps the shared TRTCCloud for one live room: a lazily created single instance holds the cloud,
 * the room params, a BeautyRenderer bound to a GL preview view, and flags for pause, mute and
 * video. The usual order is initMicManager, which tears down any earlier session and takes the
 * cloud, then optionally setType or initPreview, then build to fill the params and encoder
 * settings, then enterRoom. changeRole later switches between anchor and audience and starts or
 * stops the mic to match. onPause and onResume stop and restart capture and, for an unmuted
 * anchor, mute and restore the mic. exitRoom leaves the room and keeps the cloud, while release
 * also destroys the shared cloud and the renderer.
 */
package com.daltador.alive.help_live;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.daltador.alive.common.entities.event.VideoChatActionReceiveEvent;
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

import org.greenrobot.eventbus.EventBus;

public class VideoChatManager extends TRTCCloudListener{

    /**
     * Bitrate tiers held in mBitrate; setVideoConfig maps 800 to 640x360, 1200 to 960x540 and 1800
     * to 1280x720.
     */
    public static final int HIGH_DEFINITION = 800;
    public static final int SUPER_HIGH_DEFINITION = 1200;
    public static final int VERY_SUPER_HIGH_DEFINITION = 1800;

    /**
     * Copied into every TRTCParams that build creates.
     */
    private static final int SDK_APP_ID = 0;

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static VideoChatManager INSTANCE;
    /**
     * Set only when onPause muted the mic itself, so onResume unmutes only in that case and leaves
     * a mute the user chose in place.
     */
    private boolean isBackgroundMute = false;//触发切后台屏蔽的状态
    /**
     * Decides whether onPause and onResume toggle custom capture and the local video mute.
     */
    private boolean isVideo = true;
    /**
     * One-shot callback, cleared after the first successful onEnterRoom.
     */
    private ITRTCCallback mEnterRoomCallBack;
    private int mRoomId;
    private String mLiveUid;

    public static VideoChatManager getInstance(){
        if (INSTANCE == null){
            INSTANCE = new VideoChatManager();
        }
        return INSTANCE;
    }

    private TRTCCloud mTRTCCloud;
    private TRTCCloudDef.TRTCParams mTRTCParams;
    private HPGLSurfaceView mGlSurfaceView;//预览的view
    private BeautyRenderer mCameraDisplay;
    private boolean isPause;
    private String mUid;
    /**
     * Updated only through muteLocal, and only while the cloud exists.
     */
    private boolean isMute = false;//是否静音
    private int mWidth;
    private int mHeight;
    /**
     * A value other than the three tier constants leaves videoResolution unset in the fresh
     * encoder params built by setVideoConfig.
     */
    private int mBitrate = HIGH_DEFINITION;
    //type=1时使用自定义视频采集
    private int mType = 2;
    /**
     * Role last requested; onPause reads it to tell whether the mic is live, and release resets it
     * to audience.
     */
    private int mCurrentRole = TRTCCloudDef.TRTCRoleAudience;

    /**
     * Does nothing until initPreview has created the renderer; when isGreen is false, res is
     * ignored.
     */
    public void enableFilter(boolean isGreen, String res) {
        if (mCameraDisplay != null) {
            if(isGreen){
                mCameraDisplay.setFilterEnabled(true);
                mCameraDisplay.setFilter(res);
            }else{
                mCameraDisplay.setFilterEnabled(false);
            }
        }
    }

    /**
     * release runs first, so any earlier cloud and renderer are torn down before the shared
     * TRTCCloud is taken again. Volume evaluation at a 300 ms interval is turned on only when a
     * listener is given. mLocalView is stored but is replaced if initPreview runs later. Returns
     * this for chaining.
     */
    public VideoChatManager initMicManager(HPGLSurfaceView mLocalView,String uid,TRTCCloudListener listener){
        //防止多路开启
        release();
        mUid = uid;

        mGlSurfaceView = mLocalView;
        mTRTCCloud = TRTCCloud.sharedInstance(ContextHelper.getContext());
        if (listener!=null){
            mTRTCCloud.addListener(listener);
            mTRTCCloud.enableAudioVolumeEvaluation(300);
        }
        return this;
    }

    /**
     * Builds a full-screen GL view and a renderer bound to mTRTCCloud as it currently stands,
     * which is null before initMicManager. Forces mType to 2.
     */
    public HPGLSurfaceView initPreview(Context context) {
        mType = 2;
        mGlSurfaceView = new HPGLSurfaceView(context);
        mGlSurfaceView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        //美颜工具初始化
        BeautyConfig.with(context);
        FilterConfig.with(context);
        mCameraDisplay = new BeautyRenderer(mGlSurfaceView);
        mCameraDisplay.bindCloud(mTRTCCloud);

        // Capture starts off here, and isVideo is set false only when a cloud exists;
        // setVideo(true) turns capture back on.
        if (mTRTCCloud!=null){
            isVideo = false;
            mTRTCCloud.enableCustomVideoCapture(false);
        }
        return mGlSurfaceView;
    }

    public void setAdjustSize(boolean isAdjust){
    }

    public boolean isBackgroundMute(){
        return isBackgroundMute;
    }

    public boolean isMute() {
        return isMute;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public VideoChatManager getManager(){
        return this;
    }

    /**
     * Must run before enterRoom, which reads mTRTCParams. Only with mType 1 does it turn on custom
     * capture and apply encoder settings; otherwise capture, the encoder and isVideo are left as
     * they were. A non-empty streamId is added to the params.
     */
    public void build(int roomID, String liveUid, String streamId, String userSig){
        mRoomId = roomID;
        mLiveUid = liveUid;
        LogUtils.info("TRTCCloud","roomId=" + roomID);
        if (mType == 1){
            mTRTCParams = new TRTCCloudDef.TRTCParams();
            mTRTCParams.sdkAppId = SDK_APP_ID;
            mTRTCParams.roomId = mRoomId;
            mTRTCParams.userId = mUid;
            mTRTCParams.userSig = userSig;
            mTRTCCloud.enableCustomVideoCapture(true);
            setVideoConfig();
        }else{
            mTRTCParams = new TRTCCloudDef.TRTCParams();
            mTRTCParams.sdkAppId = SDK_APP_ID;
            mTRTCParams.roomId = mRoomId;
            mTRTCParams.userId = mUid;
            mTRTCParams.userSig = userSig;
        }
        if (!TextUtils.isEmpty(streamId)){
            mTRTCParams.streamId = streamId;
        }
    }

    /**
     * Unlike the four-argument overload, this sets both isVideo and custom capture from mType (1
     * turns them on, any other value turns them off) and applies setVideoConfig in both cases.
     */
    public void build(int roomID, String liveUid, String userSig){
        mRoomId = roomID;
        mLiveUid = liveUid;
        LogUtils.info("TRTCCloud","roomId=" + roomID);
        if (mType == 1){
            mTRTCParams = new TRTCCloudDef.TRTCParams();
            mTRTCParams.sdkAppId = SDK_APP_ID;
            mTRTCParams.roomId = mRoomId;
            mTRTCParams.userId = mUid;
            mTRTCParams.userSig = userSig;
            mTRTCCloud.enableCustomVideoCapture(true);
            isVideo = true;
        }else{
            isVideo = false;
            mTRTCParams = new TRTCCloudDef.TRTCParams();
            mTRTCParams.sdkAppId = SDK_APP_ID;
            mTRTCParams.roomId = mRoomId;
            mTRTCParams.userId = mUid;
            mTRTCParams.userSig = userSig;
            mTRTCCloud.enableCustomVideoCapture(false);
        }
        setVideoConfig();
    }

    public int getHeight() {
        return mHeight;
    }

    public HPGLSurfaceView getGlSurfaceView() {
        return mGlSurfaceView;
    }

    public String getLiveUid() {
        return mLiveUid;
    }

    public TRTCCloud getPusher() {
        return mTRTCCloud;
    }

    public int getWidth() {
        return mWidth;
    }

    /**
     * Requires a live cloud. Keeps the mic in step with the role and records the role for onPause.
     */
    public void changeRole(boolean isAnchor){
        if (isAnchor){
            mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);
            mTRTCCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);
            mCurrentRole = TRTCCloudDef.TRTCRoleAnchor;
        }else{
            mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAudience);
            mTRTCCloud.stopLocalAudio();
            mCurrentRole = TRTCCloudDef.TRTCRoleAudience;
        }
    }

    /**
     * Stores the role in the params before joining and starts the mic only for the anchor role.
     * The null check covers only the cloud; mTRTCParams must already be set by build.
     */
    public void enterRoom(int role){
        if (mTRTCCloud!=null){
            mTRTCParams.role = role;
            if (role == TRTCCloudDef.TRTCRoleAnchor){
                mTRTCCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);
            }
            mTRTCCloud.enterRoom(mTRTCParams, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
            mCurrentRole = mTRTCParams.role;
        }
    }

    /**
     * Always starts the mic, whatever role the params hold, and needs both the cloud and the
     * params to be set.
     */
    public void enterRoom(){
        mTRTCCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);
        mTRTCCloud.enterRoom(mTRTCParams, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
        mCurrentRole = mTRTCParams.role;
    }

    //开启连麦，需要RoomId和User
    public void connectOtherRoom(String userId, String roomId){
        if (mTRTCCloud!=null){
            mTRTCCloud.ConnectOtherRoom(roomId);
        }
    }
    public void disConnectOtherRoom(){
        if (mTRTCCloud!=null){
            mTRTCCloud.DisconnectOtherRoom();
        }
    }
    public void muteRemote(String userId, boolean isMute){
        if (mTRTCCloud!=null){
            mTRTCCloud.muteRemoteAudio(userId, isMute);
        }
    }

    /**
     * The flag is set only when the cloud exists, so it cannot drift from the SDK's mute state.
     */
    public void muteLocal(boolean isMute){
        if (mTRTCCloud!=null){
            this.isMute = isMute;
            mTRTCCloud.muteLocalAudio(isMute);
        }
    }
    public void setMixConfig(String roomId,boolean isShow){

    }

    /**
     * Ignored until initPreview has created the renderer.
     */
    public void setBeautifyParam(int nr,float mLightsFilterStrength){
        if (mCameraDisplay != null){
            mCameraDisplay.setBeautyParam(nr, mLightsFilterStrength);
        }
    }

    public void setType(int type){
        mType = type;
    }

    public void switchCamera(){
        if (mCameraDisplay != null){
            mCameraDisplay.toggleCamera();
        }
    }

    /**
     * Acts only when a cloud exists and mType is 2. The first call builds the preview; later calls
     * go through onResume, which also restores capture and any mute set by onPause.
     */
    public void startPreview(){
        if (mTRTCCloud!=null){
            if (mCameraDisplay==null && mType == 2){
                initPreview(ContextHelper.getContext());
            }else{
                if (mType == 2){
                    this.onResume();
                }
            }
        }
    }


    /**
     * Pauses only the renderer, and only while not already paused; unlike onPause it leaves
     * isPause, audio and capture untouched.
     */
    public void cameraPause() {
        if (!isPause) {
            if (mCameraDisplay != null) {
                mCameraDisplay.pause();
            }
        }
    }

    /**
     * isPause is set first so that cameraPause, toAudio and release can see the paused state;
     * local video is muted only in video mode.
     */
    public void onPause() {
        isPause = true;
        if (mTRTCCloud != null) {
            mTRTCCloud.enableCustomVideoCapture(false);
            if (isVideo){
                mTRTCCloud.muteLocalVideo(true);
            }
        }
        // Mutes only an anchor who is not already muted, and records this in isBackgroundMute so
        // onResume undoes just this mute. For example, an anchor who muted by hand skips this
        // branch and stays muted after resume.
        if (!isMute && mCurrentRole == TRTCCloudDef.TRTCRoleAnchor) {
            isBackgroundMute = true;
            HPMicStatusHelper.getInstance().setStatus(IMHelp.getInstance().getLoginUser(),true);
            HPChatContextHelper.getInstance().setLoaded(true);
            muteLocal(true);
        }
        if (mCameraDisplay != null) {
            mCameraDisplay.pause();
        }
    }

    /**
     * Capture is turned back on only in video mode, so an audio-only session keeps it off.
     */
    public void onResume() {
        isPause = false;
        if (mTRTCCloud!=null&&isVideo){
            mTRTCCloud.enableCustomVideoCapture(true);
            mTRTCCloud.muteLocalVideo(false);
        }
        if (isBackgroundMute) {
            isBackgroundMute = false;
            HPMicStatusHelper.getInstance().setStatus(IMHelp.getInstance().getLoginUser(),false);
            HPChatContextHelper.getInstance().setLoaded(false);
            muteLocal(false);
        }
        if (mCameraDisplay != null) {
            mCameraDisplay.resume();
        }
    }

    /**
     * Leaves the room but keeps the instance, unlike release. The exit is reported through
     * onExitRoom.
     */
    public void exitRoom() {
        if (mTRTCCloud != null) {
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.stopLocalPreview();
            mTRTCCloud.exitRoom();
        }
    }

    /**
     * Also called by initMicManager to clear a previous session. Destroys the shared cloud and
     * resets the role. The renderer is paused and VideoChatActionReceiveEvent(3, 9) is posted only
     * when it was not already paused; the renderer is then released in either case.
     */
    public void release() {
        if (mTRTCCloud != null) {
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.stopLocalPreview();
            mTRTCCloud.exitRoom();
            mTRTCCloud = null;
            mCurrentRole = TRTCCloudDef.TRTCRoleAudience;
            TRTCCloud.destroySharedInstance();
        }
        if (mCameraDisplay != null) {
            if (!isPause){
                mCameraDisplay.pause();
                EventBus.getDefault().post(new VideoChatActionReceiveEvent(3, 9));
            }
            mCameraDisplay.release();
            mCameraDisplay = null;
        }
    }

    public void startCDN(String url) {
        mTRTCCloud.startPublishing(url,1);
    }

    /**
     * In mode 2 with no renderer, turning video on builds the preview first; capture is then set
     * from the argument.
     */
    public void setVideo(boolean isVideo) {
        this.isVideo = isVideo;
        if (mTRTCCloud!=null){
            if (isVideo && mCameraDisplay==null&&mType == 2){
                initPreview(ContextHelper.getContext());
            }
            mTRTCCloud.enableCustomVideoCapture(isVideo);
        }
    }

    /**
     * Acts only when not paused: it pauses the renderer and posts VideoChatActionReceiveEvent(2,
     * 4). Capture and isVideo are left unchanged.
     */
    public void toAudio(){
        if (!isPause) {
            if (mCameraDisplay != null) {
                mCameraDisplay.pause();
            }
            EventBus.getDefault().post(new VideoChatActionReceiveEvent(2, 4));
        }
    }

    /**
     * Only the resolution depends on mBitrate; 15 fps, an 800 kbps bitrate and portrait mode are
     * fixed. For example, mBitrate 1200 gives 960x540 portrait at 800 kbps. Requires a live cloud.
     */
    public void setVideoConfig() {
        TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
        switch (mBitrate){
            case HIGH_DEFINITION:
                encParam.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_360;
                break;
            case SUPER_HIGH_DEFINITION:
                encParam.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_960_540;
                break;
            case VERY_SUPER_HIGH_DEFINITION:
                encParam.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1280_720;
                break;

        }
        encParam.videoFps = 15;
        encParam.videoBitrate = 800;
        encParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        mTRTCCloud.setVideoEncoderParam(encParam);
    }

    public void setTRTCCallBack(ITRTCCallback listener){
        this.mEnterRoomCallBack = listener;
    }

    public void stopAll() {
        mTRTCCloud.stopAllRemoteView();
    }

    /**
     * Only a positive result fires the callback, which is then cleared so it runs once; a zero or
     * negative result leaves it set for a later entry.
     */
    @Override
    public void onEnterRoom(long result) {
        if (mEnterRoomCallBack!=null&&result>0){
            mEnterRoomCallBack.onEnterRoom();
            mEnterRoomCallBack = null;
        }
    }



    public interface ITRTCCallback{
        void onEnterRoom();
    }
}
