/*
 * Runs the anchor's push screen: it opens on a preview fragment, switches to the live layout in
 * onStartPush, and turns the server's start and end results (onLiveBegin, onLiveEnd) into
 * presenter calls and fragments. The TranslatePanel presenter is created in onLoadContent through
 * LivePushPresenter and is used right after, so it must be bound through setPresenter during that
 * construction. The fields isLiveOn, isAudioRoom and isFirstLive track the phase and the room
 * kind, and the first two survive recreation through onSaveInstanceState. One cloudVideoView
 * inside mikePlayFrame shows the co-host video: onMicPlayerError, onRemoteVideoAvailable or
 * bindMicPlayer create it lazily, and onMikeEnd or onMicPlayerRelease destroy it.
 */
package com.daltador.alive.ui.activities;

import com.daltador.alive.ui.view.live.HPGLSurfaceView;
import android.content.Context;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.event.LiveAuditEvent;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.LiveEndModule;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.ui.custom.IFullScreenProgress;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.LiveMicManager;
import com.daltador.alive.help_live.LivePlayManager;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.models.AuditBodyModel;
import com.daltador.alive.mvp.presenter.LivePushEndPresenter;
import com.daltador.alive.mvp.presenter.LivePushPresenter;
import com.daltador.alive.ui.custom.FullScreenProgressImpl;
import com.daltador.alive.ui.dialogs.AnchorLevelTipDialog;
import com.daltador.alive.ui.dialogs.DialogAuditFail;
import com.daltador.alive.ui.dialogs.TipDialog;
import com.daltador.alive.ui.dialogs.TipSureCancelDialog;
import com.daltador.alive.ui.dialogs.MultiPkAcceptDialog;
import com.daltador.alive.ui.fragments.live.LiveEndFragment;
import com.daltador.alive.ui.fragments.live.LiveStartPreviewFragment;
import com.daltador.alive.ui.fragments.live.TextStickerFragment;
import com.google.gson.Gson;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.intents.LivePushIntent;

import app.contract.LivePushView;
import contract.TranslatePanel;

import events.RoomIndexBox;

import errors.ActivityUtils;

/**
 * Implements the LivePushView callbacks. uiPresenter, progress, hideMenu, setupUiFrame,
 * setUiFullscreen and the apply*Module calls are not declared here, so they come from the
 * inherited base.
 */
public class ActivityLivePush extends ActivityLiveBase implements LivePushView {

    /**
     * Set only through bindPresenter, which also registers it as a lifecycle observer. Every later
     * call here assumes it is non-null.
     */
    private TranslatePanel livePresenter;

    /**
     * Found once by initFrames, so no other method may touch these frames before that call.
     */
    private FrameLayout liveFrame;
    private FrameLayout stickersFrame;

    private FrameLayout frameRoot;
    private FrameLayout mikePlayFrame;

    /**
     * The single mic video view shared by three creators. Non-null means a view already exists,
     * and the creators then skip building a new one.
     */
    private TXCloudVideoView cloudVideoView;

    /**
     * Built once by onMicPlayerError and reused after that. It is not cleared when
     * onMicPlayerSuccess removes it from the frame.
     */
    private ImageView placeholderView;

    /**
     * Becomes true in onStartPush and is saved under "State". On recreation it decides between
     * resuming the push and showing the preview again.
     */
    private boolean isLiveOn;
    /**
     * Taken from the intent in addPreviewFragment, from setPartyMode, from onStartPush or from
     * saved state. It selects push mode 5 in onLiveBegin and the audio-room background.
     */
    private boolean isAudioRoom;

    private String title;//语音房标题
    private int liveCount;
    private int liveType;

    /**
     * Read from the "LiveFirst" extra only when a new preview fragment is built, and passed to
     * setupUiFrame. onAuditResult sets it to false when a level is granted and to true when the
     * audit fails.
     */
    private boolean isFirstLive;
    /**
     * Created lazily by getProgress, so the progress view is built only when first shown.
     */
    private IFullScreenProgress fullScreenProgress;

    /**
     * The cast throws ClassCastException if the presenter is not a TranslatePanel.
     */
    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((TranslatePanel) presenter);
    }

    /**
     * Every argument goes through LivePushIntent, and addPreviewFragment later reads them back by
     * extra key. The anchorLevel argument is stored as the live title and comes back as the
     * "LiveTitle" extra (liveLevelTip).
     */
    public static Intent createIntent(Context context
            , boolean is_first
            , boolean is_china
            , boolean is_certification
            , boolean is_face
            , int state
            , int live_quality
            , int count
            , String anchorLevel
            , String cover
            , int coverState
            , boolean isAudioRoom) {

        Intent intent;
        LivePushIntent livePushIntent = new LivePushIntent(context);
        livePushIntent.setLiveCertification(is_certification);
        livePushIntent.setLiveChina(is_china);
        livePushIntent.setLiveFirst(is_first);
        livePushIntent.setState(state);
        livePushIntent.setLiveQuality(live_quality);
        livePushIntent.setLiveFace(is_face);
        livePushIntent.setCount(count);
        livePushIntent.setAudioRoom(isAudioRoom);
        livePushIntent.setLiveTitle(anchorLevel);
        livePushIntent.setLiveCover(cover);
        livePushIntent.setCoverState(coverState);
        intent = livePushIntent.getIntent();
        // CLEAR_TOP reuses an existing instance of this activity and closes the activities above
        // it instead of stacking a second push screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Registering the presenter as an observer lets it follow this activity's lifecycle. Binding
     * twice registers both presenters.
     */
    public void bindPresenter(TranslatePanel presenter) {
        this.livePresenter = presenter;
        getLifecycle().addObserver(livePresenter);
    }

    private void initFrames(){
        liveFrame        = findViewById(R.id.liveFrame);
        stickersFrame    = findViewById(R.id.stickersFrame);
        mikePlayFrame    = findViewById(R.id.mikePlayFrame);
        frameRoot        = findViewById(R.id.frameRoot);
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext account) {
        HPChatContextHelper.getInstance().setSound(true);
        HPChatContextHelper.getInstance().removeWindow();
        HPChatContextHelper.getInstance().setLoaded(false);
        // Keeps the display awake for the whole time the push runs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_live_push);

        // The frames must be found before the presenter is created and before any view callback,
        // such as addPushView or the sticker and mic callbacks, uses them.
        initFrames();
        setupStatusBar();
        // The instance is not kept here; the rest of onLoadContent uses livePresenter, which is
        // set through setPresenter.
        new LivePushPresenter(this, getLiveType(), getAccount());

        // These keys must match the ones written in onSaveInstanceState. The restored title, count
        // and type go into the presenter before onStartPush and initView run.
        if (savedInstanceState != null) {
            isLiveOn = savedInstanceState.getBoolean("State");
            isAudioRoom = savedInstanceState.getBoolean("isAudioRoom");
            liveCount = savedInstanceState.getInt("Count");
            title = savedInstanceState.getString("Title");
            liveType = savedInstanceState.getInt("Type");
            livePresenter.setLiveTitle(title);
            livePresenter.setPartyPersonNum(liveCount);
            livePresenter.setPartyType(liveType);
        }

        // On first creation isLiveOn is still false, so the preview is shown. After recreation
        // during a live, the push restarts directly, and startLive runs before initView below.
        if (isLiveOn) {
            onStartPush(isAudioRoom);
        } else {
            addPreviewFragment();
        }

        // When the "LiveQuality" extra is missing this uses 2, while addPreviewFragment uses 1 for
        // the same missing extra.
        livePresenter.initView(this, getIntent().getIntExtra("LiveQuality", 2), isAudioRoom);
        // Audio rooms have no camera picture, so the root frame gets a static background instead.
        if (isAudioRoom) {
            frameRoot.setBackgroundResource(R.drawable.icon_start_mode_bg);
        }
    }

    @Override
    public void addPushView(HPGLSurfaceView surfaceView) {
        // The presenter supplies the GL surface, and it fills liveFrame, under the sticker and mic
        // frames.
        liveFrame.addView(surfaceView);
    }

    /**
     * 添加预览面板
     */
    private void addPreviewFragment() {
        // Pads the preview container by the system bar size so the preview controls are not drawn
        // under it.
        SystemBarHelper.setPadding(this, findViewById(R.id.livePreviewFrame));
        LiveStartPreviewFragment liveStartPreviewFragment = (LiveStartPreviewFragment) getSupportFragmentManager().findFragmentById(R.id.livePreviewFrame);
        // After recreation the restored fragment is kept and the intent is not read again, so
        // isFirstLive keeps its default false and isAudioRoom keeps its restored value.
        if (liveStartPreviewFragment == null) {
            isFirstLive = getIntent().getBooleanExtra("LiveFirst", false);
            boolean is_china = getIntent().getBooleanExtra("LiveChina", false);
            boolean is_certification = getIntent().getBooleanExtra("LiveCertification", false);
            boolean is_face = getIntent().getBooleanExtra("LiveFace", false);
            int state = getIntent().getIntExtra("State", 0);
            // The default quality here is 1; onLoadContent uses 2 for the same missing extra.
            int live_quality = getIntent().getIntExtra("LiveQuality", 1);
            int count = getIntent().getIntExtra("Count", 0);
            isAudioRoom = getIntent().getBooleanExtra("isAudioRoom", false);

            String liveLevelTip = getIntent().getStringExtra("LiveTitle");
            String liveCover = getIntent().getStringExtra("LiveCover");
            int coverState = getIntent().getIntExtra("CoverState", 0);
            liveStartPreviewFragment = LiveStartPreviewFragment.newInstance(is_china
                    , is_certification
                    , isFirstLive
                    , is_face
                    , state
                    , live_quality
                    , count
                    , liveLevelTip
                    , liveCover
                    , coverState
                    , isAudioRoom);
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), liveStartPreviewFragment, R.id.livePreviewFrame);
        }
    }


    /**
     * The first call adds a TextStickerFragment. Later calls move and resize the existing fragment
     * with updateLayout instead of stacking a second one.
     */
    private void addStickerFragment(String content, float top, float left, float zoom) {
        TextStickerFragment stickersFragment = (TextStickerFragment) getSupportFragmentManager().findFragmentById(R.id.stickersFrame);
        if (stickersFragment == null) {
            stickersFragment = TextStickerFragment.newInstance(content, top, left, zoom);
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), stickersFragment, R.id.stickersFrame);
        } else {
            stickersFragment.updateLayout(content, top, left, zoom);
        }
    }

    /**
     * Does nothing when no preview fragment is attached, so onStartPush may call it on a restored
     * live.
     */
    private void removePreviewFragment() {
        LiveStartPreviewFragment liveStartPreviewFragment = (LiveStartPreviewFragment) getSupportFragmentManager().findFragmentById(R.id.livePreviewFrame);
        if (liveStartPreviewFragment != null) {
            FragmentAddUtils.removeFragmentFromActivity(getSupportFragmentManager(), liveStartPreviewFragment);
        }
    }

    /**
     * Does nothing when no sticker fragment is attached, so index 2 in onSticker can run more than
     * once.
     */
    private void removeStickerFragment() {
        TextStickerFragment fragment = (TextStickerFragment) getSupportFragmentManager().findFragmentById(R.id.stickersFrame);
        if (fragment != null) {
            FragmentAddUtils.removeFragmentFromActivity(getSupportFragmentManager(), fragment);
        }
    }

    /**
     * Writing the mode into the intent keeps it for a later addPreviewFragment, which reads
     * "isAudioRoom" from the intent rather than from this field.
     */
    @Override
    public void setPartyMode(boolean isAudioRoom) {
        if (getIntent() != null) {
            getIntent().putExtra("isAudioRoom", isAudioRoom);
        }
        this.isAudioRoom = isAudioRoom;
    }

    /**
     * The order matters: isLiveOn is set first so a save during the switch records the live, the
     * preview goes before the live frames are set up, and startLive comes last.
     */
    @Override
    public void onStartPush(boolean isAudioRoom) {
        isLiveOn = true;
        removePreviewFragment();
        this.isAudioRoom = isAudioRoom;
        setupUiFrame(isFirstLive);
        setupEmbellishFrame();
        setupEffectFrame();
        livePresenter.startLive();
    }

    /**
     * Places the anchor's own picture as a half-width 9:16 tile 110dp below the status bar. For a
     * width of 1080 this gives 540 wide and 1080*16/9/2 = 960 high; multiplying by 16 before
     * dividing by 9 keeps the integer result exact.
     */
    @Override
    public void onMikeBegin() {

        frameRoot.setBackgroundResource(R.drawable.ic_live_pk_bg);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) liveFrame.getLayoutParams();
        float statusBarHeight = SystemBarHelper.getStatusBarHeight(getContext());
        int topMargin = (int) (My.Device.dpToPixels(110) + statusBarHeight);//离顶部距离
        int width = livePresenter.getWidth() / 2;
        int height = livePresenter.getWidth() * 16 / 9 / 2;
        // The fields of the frame's current LayoutParams object are written only when the margin
        // or size differ from the computed values.
        if (params.topMargin != topMargin || width != params.width|| height != params.height) {
            params.topMargin = (int) (My.Device.dpToPixels(110) + statusBarHeight);
            params.width = livePresenter.getWidth() / 2;
            params.height = livePresenter.getWidth() * 16 / 9 / 2;
        }
    }

    /**
     * Built on first use and reused after that, so repeated showLoading calls share one progress
     * view.
     */
    @Override
    protected IFullScreenProgress getProgress() {
        if (fullScreenProgress == null) {
            fullScreenProgress = new FullScreenProgressImpl(this);
        }
        return fullScreenProgress;
    }

    /**
     * Results are forwarded only when the inherited uiPresenter exists, so the base class result
     * handling always runs first.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (uiPresenter != null) {
            uiPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Adds the tip as a dialog fragment under the tag "dialog_anchor_level_tip".
     */
    public void showAnchorLevelTip(String level, String desc, String msg, boolean isFirst) {
        AnchorLevelTipDialog anchorLevelTipDialog = AnchorLevelTipDialog.newInstance(level, desc, msg, isFirst);
        FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), anchorLevelTipDialog, "dialog_anchor_level_tip");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the mic video view and empties its frame after the base class teardown.
        onMikeEnd();
    }

    /**
     * With the mic off, Back asks whether to end the live through onForceExit; with it on,
     * ActivityUtils.handleBackKey takes over. In both cases the key is consumed. Other keys return
     * false without going through super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (false == livePresenter.isMicEnabled()) {
                onForceExit();
                return true;
            } else {
                ActivityUtils.handleBackKey(this);
                return true;
            }
        }
        return false;
    }

    /** The live's Exit control (LiveRoomFragment.onCloseClick) ends the live as the Back key does. */
    @Override
    public void onBackPressed() {
        // onKeyDown never reads the event, so passing null here is allowed.
        onKeyDown(KeyEvent.KEYCODE_BACK, null);
    }

    /**
     * Dispatches multi-PK chat messages by type. Types 600 and 604 share one branch: they show the
     * accept dialog only when none tagged "dialog_multi_pk_accept" exists, and they return false
     * if one is already showing.
     */
    @Override
    public boolean showMultiPkMsg(ChatRoomData chatRoomData) {
        switch (chatRoomData.getType()) {
            case 600:
            case 604: {
                MultiPkAcceptDialog multiPkAcceptDialog = (MultiPkAcceptDialog) FragmentAddUtils.findFragmentByTag(getSupportFragmentManager(), "dialog_multi_pk_accept");
                if (multiPkAcceptDialog == null) {
                    // The whole message is serialized with Gson so the dialog can rebuild it from
                    // its arguments.
                    multiPkAcceptDialog = MultiPkAcceptDialog.newInstance(new Gson().toJson(chatRoomData));
                    // The return value is whatever addFragmentDialog reports; this is the only
                    // path that can return true.
                    return FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), multiPkAcceptDialog, "dialog_multi_pk_accept");
                }
            }
            return false;
            // Types 603 and 607 show only a rejection toast, with a different text for each.
            case 603: {
                ContextHelper.showToastFromResource(R.string.room_invite_reject, Toast.LENGTH_SHORT);
            }
            return false;
            case 607: {
                ContextHelper.showToastFromResource(R.string.the_other_party_rejected, Toast.LENGTH_SHORT);
            }
            return false;
            // Type 609 shows the kick-out toast only when the message flags a removal; otherwise
            // it does nothing.
            case 609: {
                if (chatRoomData.isIs_remove()) {
                    ContextHelper.showToastFromResource(R.string.kickout_multi_pk_tip, Toast.LENGTH_SHORT);
                }

            }
            return false;
            default:
                return false;
        }
    }

    /**
     * The keys must match the ones onLoadContent reads. Title, count and type come from the
     * presenter, not from this activity's fields.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("State", isLiveOn);
        outState.putBoolean("isAudioRoom", isAudioRoom);
        outState.putString("Title", livePresenter.getLiveTitle());
        outState.putInt("Count", livePresenter.getPartyPersonNum());
        outState.putInt("Type", livePresenter.getPartyType());
    }

    /**
     * A non-empty level in the audit body means the audit passed: the level tip is shown and
     * isFirstLive becomes false. A missing or empty level shows the failure dialog and sets
     * isFirstLive to true.
     */
    @Override
    public void onAuditResult(LiveAuditEvent event) {
        String body = event.getChatRoomData().getMsg().getBody();
        // The message body is expected to be JSON in the AuditBodyModel shape.
        AuditBodyModel model = new Gson().fromJson(body, AuditBodyModel.class);
        if (model.getLevel() != null && !model.getLevel().isEmpty()) {
            showAnchorLevelTip(model.getLevel(), model.getDesc(), null, true);
            isFirstLive = false;
        } else {
            DialogAuditFail auditFail = DialogAuditFail.newInstance(model.getDesc());
            FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), auditFail, "dialog_audit_fail");
            isFirstLive = true;
        }
        // The full-screen mode of the live UI follows the outcome just stored in isFirstLive.
        setUiFullscreen(isFirstLive);

    }

    /**
     * The constant 2 is also passed to the LivePushPresenter constructor in onLoadContent.
     */
    @Override
    public int getLiveType() {
        return 2;
    }

    /**
     * True hides the sticker frame while waiting for a PK; false shows it again.
     */
    @Override
    public void setPkWaiting(boolean isLiveMode) {
        if (isLiveMode) {
            stickersFrame.setVisibility(View.GONE);
        } else {
            stickersFrame.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Index 1 shows the sticker frame and adds the sticker when the paster text is present. Index
     * 2 hides the frame and removes the fragment. Index 3 shows the frame only if paster text
     * exists. Any other index does nothing.
     */
    @Override
    public void onSticker(RoomIndexBox roomIndexBox) {
        if (roomIndexBox.getIndex() == 1) {
            stickersFrame.setVisibility(View.VISIBLE);
            if (roomIndexBox.getRoomData() != null && roomIndexBox.getRoomData().getLive() != null
                    && !TextUtils.isEmpty(roomIndexBox.getRoomData().getLive().getLive_paster())) {
                addStickerFragment(roomIndexBox.getRoomData().getLive().getLive_paster()
                        , roomIndexBox.getRoomData().getLive().getLive_paster_top()
                        , roomIndexBox.getRoomData().getLive().getLive_paster_left()
                        , roomIndexBox.getRoomData().getLive().getLive_paster_zoom());
            }
        } else if (roomIndexBox.getIndex() == 2) {
            // Hiding the frame alone is not enough; the fragment is removed too, so a later index
            // 1 or 3 builds or updates it again.
            stickersFrame.setVisibility(View.GONE);
            removeStickerFragment();
        } else if (roomIndexBox.getIndex() == 3) {
            // Unlike index 1, this branch expects the room data and its live to be non-null.
            if (!TextUtils.isEmpty(roomIndexBox.getRoomData().getLive().getLive_paster())) {
                stickersFrame.setVisibility(View.VISIBLE);
                addStickerFragment(roomIndexBox.getRoomData().getLive().getLive_paster()
                        , roomIndexBox.getRoomData().getLive().getLive_paster_top()
                        , roomIndexBox.getRoomData().getLive().getLive_paster_left()
                        , roomIndexBox.getRoomData().getLive().getLive_paster_zoom());
            }
        }
    }

    @Override
    public void showLoading(boolean show) {
        progress(show);
    }

    /**
     * Runs only for a non-null module whose ret is 0. The push mode is picked by priority: a UDP
     * voice live gives mode 2, an open multi-video room gives 4, an audio room gives 5 with the
     * party room, and anything else gives 1 with room 0 and an empty signature.
     */
    @Override
    public void onLiveBegin(LiveModule baseModule) {
        if (baseModule != null && baseModule.getRet() == 0) {
            LiveModule liveModule = baseModule;
            UserSessionContext account = getEnvironment();
            String environmentId = account.getId();
            // Records for this account id that it has gone live, so the first-live flow is not
            // used again.
            SaveGlobalHelper.getInstance().setFirstLive(environmentId, false);
            // The voice check comes first, so a UDP voice live wins even when a multi-video room
            // is also open.
            if (liveModule.getLive_voice() != null && liveModule.getLive_voice().isIs_udp()) {
                //语音直播，创建房间
                livePresenter.startPushMode(getApplicationContext(), 2, liveModule.getLive_voice().getRoomid(), liveModule.getLive_voice().getUser_sig());
            } else if ((liveModule.getLive_multi() != null && liveModule.getLive_multi().isIs_open())) {
                //多人视频直播
                HPChatContextHelper.getInstance().setLoaded(liveModule.getLive().isIs_mute());
                // The mute state from the live is stored in the shared chat helper before the
                // multi-room push starts.
                livePresenter.startPushMode(getApplicationContext(), 4, liveModule.getLive_multi().getRoomid(), liveModule.getLive_multi().getUser_sig());
                // Builds the anchor's own user entry, with uid and video flag, and attaches it to
                // the multi room before showVideoChat reads it.
                VideoChatInfo.UserBean userBean = new VideoChatInfo.UserBean();
                userBean.setUid(liveModule.getLive_multi().getUid());
                userBean.setIs_video(liveModule.getLive().isIs_video());
                liveModule.getLive_multi().setUser(userBean);
                livePresenter.showVideoChat(liveModule.getLive_multi());
            } else if(isAudioRoom) {
                // This branch expects live_party to be non-null whenever isAudioRoom is true.
                livePresenter.startPushMode(getApplicationContext(), 5, liveModule.getLive_party().getRoomid(), liveModule.getLive_party().getUser_sig());
            } else {
                // A plain push has no room, so the room id is 0 and the signature is empty.
                livePresenter.startPushMode(getApplicationContext(), 1, 0,"");
            }

            // An existing mic session or multi-PK in the start result is resumed only after the
            // push mode is set.
            if (liveModule.getLive_mike() != null) {
                livePresenter.handleMikeBegin(liveModule.getLive_mike());
            }
            if (liveModule.getLive_connect() != null) {
                livePresenter.handleMultiPk(liveModule.getLive_connect());
            }

            // The RTMP push address from the start result is always handed to the presenter,
            // whatever mode was chosen.
            livePresenter.setPushUrl(liveModule.getLive().getPush_rtmp());

            // The three apply*Module calls pass the same start result to the UI, embellish and
            // effect parts set up in onStartPush.
            applyUiModule(liveModule);
            applyEmbellishModule(liveModule);
            applyEffectModule(liveModule);
            // The presenter is detached only after all setup calls above are made.
            livePresenter.detach();
        }
    }

    /**
     * Shows the message body in a dialog with an OK button. Nothing is shown when the body is
     * empty, and getMsg() is expected to be non-null.
     */
    @Override
    public void showLiveMsg(ChatRoomData chatRoomData) {
        if (!TextUtils.isEmpty(chatRoomData.getMsg().getBody())) {
            Bundle bundle = new Bundle();
            bundle.putString("Message", chatRoomData.getMsg().getBody());
            bundle.putString("Sure", ContextHelper.getString(R.string.ok));
            TipDialog tipDialog = TipDialog.newInstance(bundle);
            // OK only dismisses the dialog; the live keeps running, unlike showMessageConfirm.
            tipDialog.setSureListener(new TipDialog.SureListener() {
                @Override
                public void onSure() {
                    tipDialog.dismiss();
                }
            });
            FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), tipDialog, "dialog_tip_sure");
        }
    }

    @Override
    public void onPartyStart() {
        ContextHelper.showToastFromResource(R.string.audio_room_relife_tip, Toast.LENGTH_LONG);
    }

    /**
     * Does nothing while the live-end fragment is showing. Otherwise it reuses a dialog tagged
     * "dialog_tip_sure_cancel" or creates one that shows the inherited online count.
     */
    @Override
    public void onForceExit() {
        LiveEndFragment liveEndFragment = (LiveEndFragment) getSupportFragmentManager().findFragmentById(R.id.liveEndFrame);
        if (liveEndFragment == null) {
            // getContext returns this activity, so the cast to FragmentActivity holds.
            TipSureCancelDialog tipSureDialog = (TipSureCancelDialog) FragmentAddUtils.findFragmentByTag(((FragmentActivity) getContext()).getSupportFragmentManager(), "dialog_tip_sure_cancel");
            if (tipSureDialog == null) {
                tipSureDialog = TipSureCancelDialog.newInstance(String.format(ContextHelper.getString(R.string.live_end_tip), uiPresenter.getOnlineCount()));
                FragmentAddUtils.addFragmentDialog(((FragmentActivity) getContext()).getSupportFragmentManager(), tipSureDialog, "dialog_tip_sure_cancel");
            }
            // The listener is set on every call, so a reused dialog also gets it. Confirming ends
            // the live and hides the menu.
            tipSureDialog.setSureListener(new TipSureCancelDialog.SureListener() {
                @Override
                public void onSure() {
                    livePresenter.endLive();
                    hideMenu();
                }
            });
        }
    }

    /**
     * Unlike showLiveMsg, this checks for a null message, and confirming the dialog ends the live.
     */
    @Override
    public void showMessageConfirm(ChatRoomData chatRoomData) {
        if (chatRoomData.getMsg() != null && !TextUtils.isEmpty(chatRoomData.getMsg().getBody())) {
            Bundle bundle = new Bundle();
            bundle.putString("Message", chatRoomData.getMsg().getBody());
            TipDialog tipDialog = TipDialog.newInstance(bundle);
            // The dialog is dismissed before endLive, so the end flow does not run behind an open
            // dialog.
            tipDialog.setSureListener(new TipDialog.SureListener() {
                @Override
                public void onSure() {
                    tipDialog.dismiss();
                    livePresenter.endLive();
                }
            });
            FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), tipDialog, "dialog_tip_sure");
        }
    }

    /**
     * A failed end response leaves the screen as it is. Success with no settle data closes the
     * activity; with settle data, the end fragment shows the summary.
     */
    @Override
    public void onLiveEnd(LiveEndModule baseModule) {
        if (HttpStatusHelp.isSuccess(baseModule)) {
            LiveEndModule endModule = baseModule;
            if (endModule.getSettle() == null) {
                finish();
            } else {
                // 跳转到直播结束界面
                LiveEndFragment liveEndFragment = (LiveEndFragment) getSupportFragmentManager().findFragmentById(R.id.liveEndFrame);
                // Only one end fragment is ever added, so a repeated end result cannot stack
                // summaries.
                if (liveEndFragment == null) {
                    liveEndFragment = LiveEndFragment.newInstance();
                    // The third argument is false for audio rooms and true for video lives.
                    new LivePushEndPresenter(liveEndFragment, endModule.getSettle(), !isAudioRoom);
                    FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), liveEndFragment, R.id.liveEndFrame);
                }
            }
        }
    }

    /**
     * The live was closed from outside and every engine is already released, so the screen
     * closes, showing the reason when one is given.
     */
    @Override
    public void onForceExitLive(String value) {
        if (!TextUtils.isEmpty(value)) {
            ContextHelper.showToast(value, Toast.LENGTH_LONG);
        }
        finish();
    }

    /**
     * Cancelling the end dialog only hides the menu that opened it.
     */
    @Override
    public void onExitCanceled() {
        hideMenu();
    }

    /**
     * Removing the placeholder uncovers the video view that onMicPlayerError put under it.
     */
    @Override
    public void onMicPlayerSuccess() {
        LogUtils.verbose("IMHelp", "mikeSuccess");
        if (placeholderView != null) {
            mikePlayFrame.removeView(placeholderView);
        }
    }


    /**
     * The new MATCH_PARENT params return liveFrame to full screen and drop any margin or size set
     * before.
     */
    @Override
    public void restoreLiveView() {
        mikePlayFrame.setVisibility(View.GONE);
        frameRoot.setBackgroundResource(R.drawable.bg_live_no_start);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        liveFrame.setLayoutParams(layoutParams);
    }

    /**
     * Shows the placeholder image over the mic frame and makes sure a render view exists. Unlike
     * bindMicPlayer, it leaves mikePlayFrame's own layout params unchanged.
     */
    @Override
    public void onMicPlayerError(LivePlayManager livePlayManager) {
        LogUtils.verbose("IMHelp", "mikeError");

        if (placeholderView == null) {
            placeholderView = new ImageView(this);
            placeholderView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            placeholderView.setImageResource(R.drawable.ic_live_placeholder);
            placeholderView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // The indexOfChild check stops a second add, which would throw because the placeholder
        // already has a parent.
        if (mikePlayFrame.indexOfChild(placeholderView) == -1) {
            mikePlayFrame.addView(placeholderView);
        }

        if (cloudVideoView == null) {
            cloudVideoView = new TXCloudVideoView(this);
            // Half the player width by a 9:16 height. For example, 720 gives 360 by 720*16/9/2 =
            // 640.
            cloudVideoView.setLayoutParams(new FrameLayout.LayoutParams(livePlayManager.getWidth() / 2, livePlayManager.getWidth() * 16 / 9 / 2));
            // Inserting at index 0 puts the video view under the placeholder, which stays on top
            // until onMicPlayerSuccess removes it.
            mikePlayFrame.addView(cloudVideoView, 0);
            mikePlayFrame.setVisibility(View.VISIBLE);
            livePlayManager.getPlayer().setRenderView(cloudVideoView);
        }
    }

    /**
     * The supplier must return a LiveMicManager, or the cast throws. The view and the frame's
     * layout are built only once, but startRemoteView runs on every call, so a new mikerId renders
     * into the same view.
     */
    @Override
    public void onRemoteVideoAvailable(String mikerId, Functions.IF playerSource) {
        LiveMicManager manager = (LiveMicManager) playerSource.call();
        //创建用于显示远端视频的View
        if (cloudVideoView == null) {
            cloudVideoView = new TXCloudVideoView(this);
            cloudVideoView.setLayoutParams(new FrameLayout.LayoutParams(manager.getWidth() / 2, manager.getWidth() * 16 / 9 / 2));

            //顶部距离状态栏110dp
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(manager.getWidth() / 2, manager.getWidth() * 16 / 9 / 2);
            // The frame is placed 110dp below the status bar, right-aligned by END gravity, at the
            // same half-width 9:16 size as the video view.
            float statusBarHeight = SystemBarHelper.getStatusBarHeight(this);
            params.topMargin = (int) (My.Device.dpToPixels(110) + statusBarHeight);//离顶部距离
            params.gravity = Gravity.END;

            mikePlayFrame.setLayoutParams(params);
            // Clearing the frame first drops any placeholder left by an earlier error.
            mikePlayFrame.removeAllViews();
            mikePlayFrame.addView(cloudVideoView);
            mikePlayFrame.setVisibility(View.VISIBLE);
        }

        // With no pusher, the view is still set up, but no remote stream is started.
        if (manager.getPusher() != null) {
            //将远端视频的View传入startRemoteView接口
            manager.getPusher().startRemoteView(mikerId, cloudVideoView);
        }
    }

    /**
     * The supplier must return a LivePlayManager. The player is bound to the view only when the
     * view is created, so a call made while a view already exists does not rebind the player.
     */
    @Override
    public void bindMicPlayer(Functions.IF playerSource) {
        LivePlayManager manager = (LivePlayManager) playerSource.call();
        // 创建用于播放连麦画面的View，并交给播放器渲染
        if (cloudVideoView == null) {
            cloudVideoView = new TXCloudVideoView(this);
            cloudVideoView.setLayoutParams(new FrameLayout.LayoutParams(manager.getWidth() / 2, manager.getWidth() * 16 / 9 / 2));

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(manager.getWidth() / 2, manager.getWidth() * 16 / 9 / 2);
            float statusBarHeight = SystemBarHelper.getStatusBarHeight(getContext());
            params.topMargin = (int) (My.Device.dpToPixels(110) + statusBarHeight);//离顶部距离
            params.gravity = Gravity.END;

            mikePlayFrame.setLayoutParams(params);
            mikePlayFrame.removeAllViews();
            mikePlayFrame.addView(cloudVideoView);
            mikePlayFrame.setVisibility(View.VISIBLE);
            // The player renders into the new view, which already sits in the right-aligned frame
            // 110dp below the status bar.
            manager.getPlayer().setRenderView(cloudVideoView);
        }
    }

    /**
     * Besides destroying the view, it clears and hides the frame. Because cloudVideoView becomes
     * null, the next mic session builds a new view.
     */
    @Override
    public void onMikeEnd() {
        if (cloudVideoView != null) {
            cloudVideoView.onDestroy();
            cloudVideoView = null;
        }
        mikePlayFrame.removeAllViews();
        mikePlayFrame.setVisibility(View.GONE);
    }

    /**
     * Destroys and clears the view, so the next onMicPlayerError, onRemoteVideoAvailable or
     * bindMicPlayer call builds a new one.
     */
    @Override
    public void onMicPlayerRelease() {
        // Unlike onMikeEnd, this keeps the frame's current visibility.
        if (cloudVideoView != null) {
            cloudVideoView.onDestroy();
            cloudVideoView = null;
        }
        mikePlayFrame.removeAllViews();
    }

    /**
     * Returns the activity itself, which the FragmentActivity casts in onForceExit rely on.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
