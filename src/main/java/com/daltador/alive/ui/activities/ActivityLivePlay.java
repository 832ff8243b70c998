/*
 * Runs a viewer's live-room screen. It owns the main video surface, two half-width co-host
 * surfaces for a PK pairing, and the sticker, swipe, guide, loading and preview layers, and it
 * reacts to callbacks from a LiveCallback presenter. onLoadContent builds the views and then
 * drives the presenter, whose answers come back mostly through onLiveInfo, bindVideoView,
 * showMikeInfo and the play callbacks. These methods share mainRenderView, the two slot players
 * with their surfaces, and the recording flag in HPMicStatusHelper, which decides whether a new
 * main surface goes into liveFrame or is handed out on EventBus. Views must be initialised and the
 * presenter attached before any presenter callback arrives.
 */
package com.daltador.alive.ui.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.entities.event.CommonTipEvent;
import com.daltador.alive.common.entities.event.VideoChatActionReceiveEvent;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.IntentHelper2;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.LiveMicManager;
import com.daltador.alive.help_live.LivePlayManager;
import com.daltador.alive.help_live.LiveSwipeHelper;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.help_live.VideoChatManager;
import com.daltador.alive.mvp.presenter.LiveBeautyPresenter;
import com.daltador.alive.mvp.presenter.LivePlayEndPresenter;
import com.daltador.alive.mvp.presenter.LivePlayPresenter;
import com.daltador.alive.mvp.presenter.LiveSwipePresenter;
import com.daltador.alive.ui.dialogs.BeautyDialog;
import com.daltador.alive.ui.dialogs.TipDialog;
import com.daltador.alive.ui.fragments.live.LiveEndRecommendFragment;
import com.daltador.alive.ui.fragments.live.LivePlayStartFragment;
import com.daltador.alive.ui.fragments.live.LiveSwipeFragment;
import com.daltador.alive.ui.fragments.live.TextStickerFragment;
import com.daltador.alive.utils.AppStateChecker;
import com.daltador.alive.utils.ViewAnimationUtils;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.contract.LiveCallback;
import app.contract.LiveDataView;
import app.contract.LiveRoomView;
import app.intents.LivePlayIntent;

import errors.ActivityUtils;

import events.LiveLoadSuccessEvent;
import events.GuideDismissEvent;
import events.IntContainer;
import events.LiveListHolder;
import events.PkUserViewHolder;
import events.RoomIndexBox;
import events.ToggleHolder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ActivityLivePlay extends ActivityLiveBase implements LiveRoomView {
    /**
     * Counts completed rounds of the hand animation in playGuideAnimation. When it reaches 2, the
     * hand is parked at its resting offset instead of being restarted.
     */
    int animCount2 = 0;
    /**
     * Player for the left co-host slot (slot 1). startMicPlayer reuses it and onDestroy releases
     * it.
     */
    private LivePlayManager primaryPlayer;
    /**
     * Player for the right slot (slot 2), the only one setPkOtherMute touches.
     */
    private LivePlayManager secondaryPlayer;
    /**
     * Left slot surface. setupPlayerView builds and binds one only while this is null, and
     * releaseVideoViews nulls it.
     */
    private TXCloudVideoView mikeRenderView1;
    private TXCloudVideoView mikeRenderView2;
    private FrameLayout mikeFrame1;
    private FrameLayout mikeFrame2;
    private FrameLayout pkContainer;
    private FrameLayout liveFrame;
    private FrameLayout stickersFrame;
    private FrameLayout liveSwipeFrame;
    private FrameLayout handFrame;
    private FrameLayout liveGuideFrame;
    private FrameLayout pushPreviewContainer;
    private LiveCallback livePresenter;
    private LiveDataView endPresenter;
    /**
     * Full-screen surface for the single stream. Several paths destroy and null it, and
     * bindVideoView and onPlayError rebuild it on demand. While HPMicStatusHelper reports
     * recording, it may live outside liveFrame.
     */
    private TXCloudVideoView mainRenderView;
    private View loadingContainer;
    /**
     * Blinking-dots subscription. showLoadingDots replaces it and hideLoading disposes it.
     */
    private Disposable loadingDisposable;
    private View noStartTip;
    /**
     * Counts completed rounds of the pkContainer bounce. The second end dismisses the guide
     * automatically.
     */
    int animCount1 = 0;
    protected CompositeDisposable disposables = new CompositeDisposable();//订阅事件集合
    /**
     * Set once the guide is dismissed, so the end listeners stop restarting the sets when cancel()
     * fires their onAnimationEnd.
     */
    private boolean animatorSkipped = false;
    /**
     * Builds a LivePlayIntent from uid, stream URL, avatar and four booleans. Each
     * createLivePlayIntent* variant differs only in which of these setters it calls. All of them
     * add FLAG_ACTIVITY_CLEAR_TOP, which clears activities above an existing instance of the
     * target in the task instead of stacking another one.
     */
    public static Intent createLivePlayIntent(Context pCtx, String pLiveUrl, int pLiveUid, String pLiveAvatar, boolean pIsAttention, boolean pRecommendMoment, boolean pLiveHouse, boolean pOpenGift) {
        LivePlayIntent vLivePlay = new LivePlayIntent(pCtx);
        vLivePlay.setLiveUid(pLiveUid);
        vLivePlay.setLiveUrl(pLiveUrl);
        vLivePlay.setLiveAvatar(pLiveAvatar);
        vLivePlay.setAttention(pIsAttention);
        vLivePlay.setMoment(pRecommendMoment);
        vLivePlay.setLiveHouse(pLiveHouse);
        vLivePlay.setOpenGift(pOpenGift);
        Intent vIntent = vLivePlay.getIntent();
        vIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return vIntent;
    }

    /**
     * Close listener for the beauty dialog opened from the VideoChatManager branch of
     * bindVideoView. It empties the camera preview and posts ToggleHolder(false), reversing the
     * ToggleHolder(true) posted when that dialog was created. If VideoChatManager still reports
     * video mode, it asks the presenter to send the local video view again. onVideoClosed clears
     * that mode, which turns the last step off.
     */
    private void resetVideoChatView() {
        pushPreviewContainer.removeAllViews();
        org.greenrobot.eventbus.EventBus.getDefault().post(new ToggleHolder(false));
        if (VideoChatManager.getInstance().isVideo())
            livePresenter.sendLocalVideoView();
    }

    /**
     * Close listener for the dialog from showBeautyDialog. Only the preview is dropped, with no
     * ToggleHolder event, because that path never posts one.
     */
    private void clearPreviewContainer() {

        pushPreviewContainer.removeAllViews();
    }

    /**
     * Same as createLivePlayIntent, plus setProfile.
     */
    public static Intent createLivePlayIntentWithFlags5(Context pCtx, String pLiveUrl, int pLiveUid, String pLiveAvatar, boolean pIsAttention, boolean pRecommendMoment, boolean pLiveHouse, boolean pOpenGift, boolean pProfile) {
        LivePlayIntent vLivePlay = new LivePlayIntent(pCtx);
        vLivePlay.setLiveUid(pLiveUid);
        vLivePlay.setLiveUrl(pLiveUrl);
        vLivePlay.setLiveAvatar(pLiveAvatar);
        vLivePlay.setAttention(pIsAttention);
        vLivePlay.setMoment(pRecommendMoment);
        vLivePlay.setLiveHouse(pLiveHouse);
        vLivePlay.setOpenGift(pOpenGift);
        vLivePlay.setProfile(pProfile);
        Intent vIntent = vLivePlay.getIntent();
        vIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return vIntent;
    }

    /**
     * The fullest variant, adding setInvite. onLiveInfo later checks the "Invite" boolean extra of
     * the launching intent to decide whether to accept a video invitation.
     */
    public static Intent createLivePlayIntentWithFlags6(Context pCtx, String pLiveUrl, int pLiveUid, String pLiveAvatar, boolean pIsAttention, boolean pRecommendMoment, boolean pLiveHouse, boolean pOpenGift, boolean pProfile, boolean pInvite) {
        LivePlayIntent vLivePlay = new LivePlayIntent(pCtx);
        vLivePlay.setLiveUid(pLiveUid);
        vLivePlay.setLiveUrl(pLiveUrl);
        vLivePlay.setLiveAvatar(pLiveAvatar);
        vLivePlay.setAttention(pIsAttention);
        vLivePlay.setMoment(pRecommendMoment);
        vLivePlay.setLiveHouse(pLiveHouse);
        vLivePlay.setOpenGift(pOpenGift);
        vLivePlay.setProfile(pProfile);
        vLivePlay.setInvite(pInvite);
        Intent vIntent = vLivePlay.getIntent();
        vIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return vIntent;
    }

    /**
     * Caches the frames of activity_live_play. It must run after setContentView and before any
     * method that touches these fields. showLoadingDots goes last because it needs
     * loadingContainer.
     */
    private void initViews() {
        loadingContainer = findViewById(R.id.loading_container);
        liveFrame = findViewById(R.id.liveFrame);
        this.stickersFrame = findViewById(R.id.stickersFrame);
        mikeFrame1 = findViewById(R.id.mikePlayFrame1);
        mikeFrame2 = findViewById(R.id.mikePlayFrame2);
        pkContainer = findViewById(R.id.flContainer);
        liveSwipeFrame = findViewById(R.id.liveSwipeFrame);
        handFrame = findViewById(R.id.flHand);
        pushPreviewContainer = findViewById(R.id.pushPreviewContainer);
        noStartTip = findViewById(R.id.viewNoStartTip);
        liveGuideFrame = findViewById(R.id.liveGuide);
        showLoadingDots();
    }

    /**
     * If liveSwipeFrame already holds a swipe fragment, as after a recreation, that fragment is
     * kept so no second one gets stacked. Otherwise a new one is paired with a LiveSwipePresenter
     * and added.
     */
    private void addSwipeFragment() {
        LiveSwipeFragment vLiveSwipeFragment = (LiveSwipeFragment) getSupportFragmentManager().findFragmentById(R.id.liveSwipeFrame);
        if (vLiveSwipeFragment == null) {
            vLiveSwipeFragment = LiveSwipeFragment.newInstance();
            LiveSwipePresenter vSwipePresenter = new LiveSwipePresenter(vLiveSwipeFragment);
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), vLiveSwipeFragment, R.id.liveSwipeFrame);
        }
    }

    /**
     * Sizes the not-started tip to the full physical display height. getRealMetrics counts the
     * areas under the status and navigation bars, so on a 1080x2400 panel the tip is 2400 px tall
     * even when the usable window is shorter.
     */
    private void adjustNoStartTipHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(dm);
        // The cast requires the tip's parent to be a FrameLayout; any other layout params would
        // throw ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) noStartTip.getLayoutParams();
        layoutParams.height = dm.heightPixels;
        noStartTip.setLayoutParams(layoutParams);
    }

    /**
     * Minimal variant that sets only uid, URL and avatar; none of the boolean setters are called.
     */
    public static Intent createLivePlayIntentBasic(Context pCtx, String pLiveUrl, int pLiveUid, String pLiveAvatar) {
        LivePlayIntent vLivePlay = new LivePlayIntent(pCtx);
        vLivePlay.setLiveUid(pLiveUid);
        vLivePlay.setLiveUrl(pLiveUrl);
        vLivePlay.setLiveAvatar(pLiveAvatar);
        Intent vIntent = vLivePlay.getIntent();
        vIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return vIntent;
    }

    public static Intent createLivePlayIntentWithFlag1(Context pCtx, String pLiveUrl, int pLiveUid, String pLiveAvatar, boolean pIsAttention) {
        LivePlayIntent intent = new LivePlayIntent(pCtx);
        intent.setLiveUid(pLiveUid);
        intent.setLiveUrl(pLiveUrl);
        intent.setLiveAvatar(pLiveAvatar);
        intent.setAttention(pIsAttention);
        Intent vIntent = intent.getIntent();
        vIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return vIntent;
    }

    /**
     * Destroys and nulls both slot surfaces so the next setupPlayerView call builds fresh ones,
     * then empties both slot frames. Both callers run this after stopping the slot players and
     * before starting new ones.
     */
    private void releaseVideoViews() {
        if (mikeRenderView1 != null) {
            mikeRenderView1.onDestroy();
            mikeRenderView1 = null;
        }
        if (mikeRenderView2 != null) {
            mikeRenderView2.onDestroy();
            mikeRenderView2 = null;
        }
        mikeFrame1.removeAllViews();
        mikeFrame2.removeAllViews();
    }

    /**
     * Returns the manager for a slot, reusing the one passed in or creating one on the application
     * context. setupPlayerView casts what initMicPlayer returns to LivePlayManager, so the player
     * is set up before its surface is attached. The listener is registered before startMic is
     * handed the URL.
     */
    private LivePlayManager startPlayerManager(int type, String url, LivePlayManager manager) {
        LivePlayManager playManager = (manager == null) ? new LivePlayManager(ContextHelper.getAppContext()) : manager;
        setupPlayerView(() -> playManager.initMicPlayer(), type);
        playManager.setPlayerListener(new LivePlayManager.IPlayerListener() {
            @Override
            public void onSuccess() {
                // On successful playback this posts a success event and shows the same UI as
                // showLoading. The other three callbacks are left empty.
                org.greenrobot.eventbus.EventBus.getDefault().post(new LiveLoadSuccessEvent(true));
                noStartTip.setVisibility(View.GONE);
                playGuideAnimation();
                hideLoading();
            }

            @Override
            public void onError() {

            }

            @Override
            public void onWaring() {

            }

            @Override
            public void onRelease() {


            }
        });
        playManager.startMic(url);
        return playManager;
    }

    private void removeStickerFragment() {
        TextStickerFragment vTextStickerFragment = (TextStickerFragment) getSupportFragmentManager().findFragmentById(R.id.stickersFrame);
        if (vTextStickerFragment != null) {
            FragmentAddUtils.removeFragmentFromActivity(getSupportFragmentManager(), vTextStickerFragment);
        }
    }

    public static Intent createLivePlayIntentWithFlags2(Context pCtx, String pLiveUrl, int pLiveUid, String pLiveAvatar, boolean pIsAttention, boolean pRecommendMoment) {
        LivePlayIntent vLivePlay = new LivePlayIntent(pCtx);
        vLivePlay.setLiveUid(pLiveUid);
        vLivePlay.setLiveUrl(pLiveUrl);
        vLivePlay.setLiveAvatar(pLiveAvatar);
        vLivePlay.setAttention(pIsAttention);
        vLivePlay.setMoment(pRecommendMoment);
        Intent vIntent = vLivePlay.getIntent();
        vIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return vIntent;
    }

    public static Intent createLivePlayIntentWithFlags3(Context pCtx, String pLiveUrl, int pLiveUid, String pLiveAvatar, boolean pIsAttention, boolean pRecommendMoment, boolean pLiveHouse) {
        LivePlayIntent vLivePlay = new LivePlayIntent(pCtx);
        vLivePlay.setLiveUid(pLiveUid);
        vLivePlay.setLiveUrl(pLiveUrl);
        vLivePlay.setLiveAvatar(pLiveAvatar);
        vLivePlay.setAttention(pIsAttention);
        vLivePlay.setMoment(pRecommendMoment);
        vLivePlay.setLiveHouse(pLiveHouse);
        Intent vIntent = vLivePlay.getIntent();
        vIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return vIntent;
    }

    /**
     * The first call creates a TextStickerFragment with the sticker and its top, left and zoom
     * values. Later calls update the existing fragment in place, so repeated room loads don't add
     * fragments.
     */
    private void showPaster(String pSticker, float pPasterTop, float pPasterLeft, float pPasterZoom) {
        TextStickerFragment vTextStickerFragment = (TextStickerFragment) getSupportFragmentManager().findFragmentById(R.id.stickersFrame);
        if (vTextStickerFragment == null) {
            vTextStickerFragment = TextStickerFragment.newInstance(pSticker, pPasterTop, pPasterLeft, pPasterZoom);
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), vTextStickerFragment, R.id.stickersFrame);
        } else
            vTextStickerFragment.updateLayout(pSticker, pPasterTop, pPasterLeft, pPasterZoom);
    }

    public void attachPresenter(LiveCallback pPresenter) {
        livePresenter = pPresenter;
        // Registering as a lifecycle observer lets the presenter follow this activity's lifecycle
        // events, so LiveCallback must be a LifecycleObserver.
        this.getLifecycle().addObserver(livePresenter);
    }

    //Sticker
    @Override
    public void showSticker(RoomIndexBox pModuleLiveParams) {
        // Index 1 shows the frame, and also the paster when room data, live data and paster text
        // are all present. Index 2 hides the frame and drops the fragment. Index 3 shows frame and
        // paster only when the paster text is non-empty; otherwise the frame keeps its state. Any
        // other index does nothing.
        if (pModuleLiveParams.getIndex() == 1) {
            stickersFrame.setVisibility(View.VISIBLE);
            if (pModuleLiveParams.getRoomData() != null && pModuleLiveParams.getRoomData().getLive() != null && !TextUtils.isEmpty(pModuleLiveParams.getRoomData().getLive().getLive_paster()))
                showPaster(pModuleLiveParams.getRoomData().getLive().getLive_paster(), pModuleLiveParams.getRoomData().getLive().getLive_paster_top(), pModuleLiveParams.getRoomData().getLive().getLive_paster_left(), pModuleLiveParams.getRoomData().getLive().getLive_paster_zoom());
        } else if (pModuleLiveParams.getIndex() == 2) {
            stickersFrame.setVisibility(View.GONE);
            removeStickerFragment();
        } else if (pModuleLiveParams.getIndex() == 3 && !TextUtils.isEmpty(pModuleLiveParams.getRoomData().getLive().getLive_paster())) {
            stickersFrame.setVisibility(View.VISIBLE);
            showPaster(pModuleLiveParams.getRoomData().getLive().getLive_paster(), pModuleLiveParams.getRoomData().getLive().getLive_paster_top(), pModuleLiveParams.getRoomData().getLive().getLive_paster_left(), pModuleLiveParams.getRoomData().getLive().getLive_paster_zoom());
        }
    }

    public void playGuideAnimation() {
        // PowerConfig's animator flag is set when the guide is dismissed, so a true value makes
        // the method return early. The inverse is stored in GlobalData under "showAnimator" before
        // the check, so readers see false in that case too.
        boolean showAnimator = !PowerConfig.getInstance().isAnimator();
        GlobalData.getInstance().putBoolean("showAnimator", showAnimator);
        if (!showAnimator)
            return;
        // Both sets lift their view by 90 dp and bring it back; at a density of 3 that is -270 px.
        // pkContainer rises in 1100 ms and bounces back in 1000 ms, so one round takes 2100 ms.
        float mDistance = -My.Device.dpToPixels(90);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(pkContainer, "translationY", 0, mDistance);
        animator1.setDuration(1100);
        animator1.setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator());

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(pkContainer, "translationY", mDistance, 0);
        animator2.setDuration(1000);
        animator2.setInterpolator(new BounceInterpolator());
        AnimatorSet guideSet = new AnimatorSet();
        guideSet.playSequentially(animator1, animator2);

        //手
        float mDistance2 = -My.Device.dpToPixels(90);
        // The hand rises in 1000 ms and drops back in 700 ms, 1700 ms per round, so it finishes
        // before the container's round does.
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(handFrame, "translationY", 0, mDistance2);
        animator3.setDuration(1000);
        animator3.setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator());

        ObjectAnimator animator4 = ObjectAnimator.ofFloat(handFrame, "translationY", mDistance2, 0);
        animator4.setDuration(700);
        animator4.setInterpolator(new AccelerateInterpolator());

        AnimatorSet handSet = new AnimatorSet();
        handSet.playSequentially(animator3, animator4);
        // Both sets start together 500 ms after the call, posted on liveGuideFrame, which is made
        // visible at that moment.
        liveGuideFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                AdjustUtils.trackEvent(AdjustUtils.slideGuide);
                liveGuideFrame.setVisibility(View.VISIBLE);
                guideSet.start();
                handSet.start();
            }
        }, 500);
        // Tapping the overlay, or the automatic performClick after two container rounds, dismisses
        // the guide for good. It sets the PowerConfig flag that makes later calls return early.
        liveGuideFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PowerConfig.getInstance().putIsAnimator(true);
                // This flag must be set before cancel(). Cancelling an AnimatorSet also fires
                // onAnimationEnd on its listeners, which would otherwise restart the sets or click
                // again.
                animatorSkipped = true;
                guideSet.cancel();
                handSet.cancel();
                // Returns the container to its resting position after cancel stops it mid-move.
                pkContainer.setTranslationY(0);
                liveGuideFrame.setVisibility(View.GONE);
                guideSet.removeAllListeners();
                handSet.removeAllListeners();
                org.greenrobot.eventbus.EventBus.getDefault().post(new GuideDismissEvent());
            }
        });

        //动画终止监听
        guideSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animatorSkipped) {
                    return;
                }
                // Trace: the first end takes the count from 0 to 1 and restarts the set. The
                // second end takes it to 2 and clicks the overlay, so the container bounces twice
                // and the guide then closes itself.
                animCount1++;
                if (animCount1 >= 2) {
                    liveGuideFrame.performClick();
                } else {
                    guideSet.start();
                }
            }
        });
        handSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animatorSkipped) {
                    return;
                }
                // The hand repeats once after a 300 ms pause. On its second end it is parked at
                // offset 0 and left there, without dismissing anything.
                animCount2++;
                if (animCount2 >= 2) {
                    handFrame.setTranslationY(0);
                } else {
                    liveGuideFrame.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handSet.start();
                        }
                    }, 300);
                }
            }
        });
    }

    //Loading
    @Override
    public void showLoading() {
        // Handles playback success from the presenter: the dots are hidden, the guide may run, and
        // the not-started tip is removed. This is the same UI as a slot player's onSuccess,
        // without its EventBus post.
        LogUtils.verbose("IMHelp", "playSuccess");
        hideLoading();
        playGuideAnimation();
        noStartTip.setVisibility(View.GONE);
    }

    @Override
    public void showMikeInfo(LiveMikeInfo pMikeInfo) {
        // Any PK pairing replaces what is playing. Both slot players stop and every video frame is
        // hidden before the URLs are checked, so with an empty URL the screen shows only the PK
        // background.
        if (primaryPlayer != null) {
            primaryPlayer.stop();
        }

        if (secondaryPlayer != null) {
            secondaryPlayer.stop();
        }
        mikeFrame1.setVisibility(View.GONE);
        mikeFrame2.setVisibility(View.GONE);
        liveFrame.setVisibility(View.GONE);
        pkContainer.setBackgroundResource(R.drawable.ic_live_pk_bg);

        // Both URLs are tested with isEmpty directly, so LiveMikeInfo must supply non-null values.
        String vMikeUrl1 = pMikeInfo.getFrom_play_rtmp();
        String vMikeUrl2 = pMikeInfo.getTo_play_rtmp();

        if (!vMikeUrl1.isEmpty() && !vMikeUrl2.isEmpty()) {
            livePresenter.stopPlayer();
            // mainRenderView is destroyed and nulled here. A later bindVideoView or onPlayError
            // therefore builds a new one.
            if (mainRenderView != null) {
                liveFrame.removeView(mainRenderView);
                mainRenderView.onDestroy();
                mainRenderView = null;
            }
            releaseVideoViews();

            mikeFrame1.setVisibility(View.VISIBLE);
            mikeFrame2.setVisibility(View.VISIBLE);

            // The room's own host always goes to slot 1, the left frame. With live uid 100, a
            // pairing from 100 to 200 puts the from URL on the left, while a pairing from 200 to
            // 100 puts the to URL there instead.
            if (pMikeInfo.getFrom_uid() == livePresenter.getLiveUid()) {
                startMicPlayer(1, vMikeUrl1);
                startMicPlayer(2, vMikeUrl2);
            } else {
                startMicPlayer(1, vMikeUrl2);
                startMicPlayer(2, vMikeUrl1);
            }
        }
    }


    @Override
    public void setPkState(boolean pValue) {
        // Stickers are hidden during a PK and shown again when it ends.
        if (pValue)
            stickersFrame.setVisibility(View.GONE);
        else
            stickersFrame.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLiveType() {
        return 1;
    }

    /**
     * An older blinking subscription is disposed before a new one starts, so only one dots loop
     * runs, and the new handle also goes into disposables. loadingContainer must already be set,
     * which initViews guarantees by calling this last.
     */
    public void showLoadingDots() {
        loadingContainer.setVisibility(View.VISIBLE);
        if (loadingDisposable != null) {
            if (!loadingDisposable.isDisposed())
                loadingDisposable.dispose();
        }
        loadingDisposable = ViewAnimationUtils.startBlinkingTranslation(findViewById(R.id.loading_dot_1), findViewById(R.id.loading_dot_2), findViewById(R.id.loading_dot_3), findViewById(R.id.loading_dot_4), findViewById(R.id.loading_dot_5));
        if (loadingDisposable != null)
            disposables.add(loadingDisposable);
    }


    @Override
    public void closeLive() {
        ActivityUtils.apply(this);
    }

    @Override
    public void bindVideoView(Functions.IF pView) {
        // The supplier's result picks the branch by runtime type. A LivePlayManager gets the main
        // surface for playback, a LiveMicManager gets it as a remote view for its live uid, and a
        // VideoChatManager gets the camera preview plus the beauty dialog. Any other result is
        // ignored.
        Object vResult = pView.call();
        if (vResult instanceof LivePlayManager) {
            LivePlayManager vPlayer = (LivePlayManager) vResult;
            // The main surface is reused when present. A new one is built after showMikeInfo,
            // onLiveInfo, onRelease or onDestroy has nulled it.
            if (mainRenderView == null) {
                mainRenderView = new TXCloudVideoView(this);
            }
            // While HPMicStatusHelper reports recording, the surface is not placed in liveFrame
            // but posted in a VideoChatActionReceiveEvent for a subscriber to place. Otherwise
            // liveFrame is emptied and the surface is added at the player's width and height.
            if (!HPMicStatusHelper.getInstance().isRecording()) {
                liveFrame.removeAllViews();
                liveFrame.addView(mainRenderView, new FrameLayout.LayoutParams(vPlayer.getWidth(), vPlayer.getHeight()));
                liveFrame.setVisibility(View.VISIBLE);
            } else {
                org.greenrobot.eventbus.EventBus.getDefault().post(new VideoChatActionReceiveEvent(2, 7, livePresenter.getLiveUid(), false, null, mainRenderView));
            }
            if (vPlayer.getPlayer() != null)
                vPlayer.getPlayer().setRenderView(mainRenderView);
        } else if (vResult instanceof LiveMicManager) {
            LiveMicManager vPusher = (LiveMicManager) vResult;
            // In this branch the surface is placed in liveFrame only when newly created; an
            // existing one keeps its parent and size.
            if (mainRenderView == null) {
                mainRenderView = new TXCloudVideoView(this);
                mainRenderView.setLayoutParams(new FrameLayout.LayoutParams(vPusher.getWidth(), vPusher.getHeight()));
                liveFrame.removeAllViews();
                liveFrame.addView(mainRenderView);
                liveFrame.setVisibility(View.VISIBLE);
            }
            if (vPusher.getPusher() != null)
                vPusher.getPusher().startRemoteView(vPusher.getLiveUid(), mainRenderView);
        } else if (vResult instanceof VideoChatManager) {
            // When AppStateChecker reports unavailable, the presenter closes the remote video
            // between this user and the host instead. The user id is parsed from the profile
            // string, so a non-numeric id throws NumberFormatException.
            if (!AppStateChecker.isAvailable())
                livePresenter.closeRemoteVideo(Integer.parseInt(getAccount().getProfile().getUserId()), livePresenter.getLiveUid());
            else {
                VideoChatManager vReceiver = (VideoChatManager) vResult;
                pushPreviewContainer.removeAllViews();
                // A view can have only one parent, so the GL surface is detached from any previous
                // container before being added to the preview. Otherwise addView would throw
                // IllegalStateException.
                if (vReceiver.getGlSurfaceView() != null) {
                    if (vReceiver.getGlSurfaceView().getParent() != null && vReceiver.getGlSurfaceView().getParent() instanceof ViewGroup)
                        ((ViewGroup) vReceiver.getGlSurfaceView().getParent()).removeView(vReceiver.getGlSurfaceView());
                    pushPreviewContainer.addView(vReceiver.getGlSurfaceView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                }
                // onPause runs before startPreview, after the surface has been moved to its new
                // parent.
                VideoChatManager.getInstance().onPause();
                VideoChatManager.getInstance().startPreview();
                BeautyDialog vBeautyDialog = (BeautyDialog) FragmentAddUtils.findFragmentByTag(getSupportFragmentManager(), "live_beauty_fragment");
                // The dialog is looked up by the tag "live_beauty_fragment", so only one is added,
                // and ToggleHolder(true) is posted only when a new one is created. The close
                // listener is set on every call so it always points at resetVideoChatView.
                if (vBeautyDialog == null) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new ToggleHolder(true));
                    vBeautyDialog = BeautyDialog.newInstance(1, Integer.parseInt(getAccount().getProfile().getUserId()), livePresenter.getLiveUid());
                    FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), vBeautyDialog, "live_beauty_fragment");
                }
                vBeautyDialog.setOnCloseListener(() -> resetVideoChatView());
                LiveBeautyPresenter vLiveBeautyPresenter = new LiveBeautyPresenter(vBeautyDialog);
            }
        }
    }

    @Override
    public void showBeautyDialog() {
        // Opens the beauty dialog outside a video chat. Here the preview starts before the surface
        // is moved into pushPreviewContainer, and no ToggleHolder event is posted. The dialog gets
        // 0 as its first argument rather than the 1 used in bindVideoView, and closing it only
        // clears the preview.
        VideoChatManager vManager = VideoChatManager.getInstance();
        pushPreviewContainer.removeAllViews();
        vManager.startPreview();
        if (vManager.getGlSurfaceView() != null) {
            if (vManager.getGlSurfaceView().getParent() != null && vManager.getGlSurfaceView().getParent() instanceof ViewGroup)
                ((ViewGroup) vManager.getGlSurfaceView().getParent()).removeView(vManager.getGlSurfaceView());
            pushPreviewContainer.addView(vManager.getGlSurfaceView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        BeautyDialog vBeautyDialog = (BeautyDialog) FragmentAddUtils.findFragmentByTag(getSupportFragmentManager(), "live_beauty_fragment");
        if (vBeautyDialog == null) {
            vBeautyDialog = BeautyDialog.newInstance(0, Integer.parseInt(getAccount().getProfile().getUserId()), livePresenter.getLiveUid());
            FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), vBeautyDialog, "live_beauty_fragment");
        }
        vBeautyDialog.setOnCloseListener(() -> clearPreviewContainer());
        LiveBeautyPresenter vLiveBeautyPresenter = new LiveBeautyPresenter(vBeautyDialog);
    }

    @Override
    public void onPartyEnd() {
        // Ending a party closes the beauty dialog, shows the not-started tip and, when uiFragment
        // exists, hides its mic-apply UI.
        onVideoChatClose();
        noStartTip.setVisibility(View.VISIBLE);
        if (uiFragment != null)
            uiFragment.hideMicApply();
        // The end screen is shown only when the presenter's module has party data. An existing
        // fragment in liveEndFrame is reused, and a new LivePlayEndPresenter is bound to it each
        // time.
        if (livePresenter.getLiveModule2().getLive_party() != null) {
            LiveEndRecommendFragment vLiveEndFragment = (LiveEndRecommendFragment) getSupportFragmentManager().findFragmentById(R.id.liveEndFrame);
            if (vLiveEndFragment == null)
                vLiveEndFragment = LiveEndRecommendFragment.newInstance();
            if (uiFragment != null)
                vLiveEndFragment.setViewProfileVisible(uiFragment.isAudioAllowed());
            FragmentAddUtils.addFragmentToActivityLoss(getSupportFragmentManager(), vLiveEndFragment, R.id.liveEndFrame);
            endPresenter = new LivePlayEndPresenter(vLiveEndFragment, livePresenter.getLiveModule2());
        }
    }

    @Override
    public void onLiveInfo(LiveModule pModuleLiveParams, boolean pSwipe) {
        // These run before the success check, so even a failed response hides the dots and may
        // start the guide.
        hideLoading();
        playGuideAnimation();
        if (HttpStatusHelp.isSuccess(pModuleLiveParams)) {
            // Same teardown as showMikeInfo: both slot players stop and all three video frames
            // hide. Each branch below decides which frame comes back.
            if (primaryPlayer != null) {
                primaryPlayer.stop();
            }

            if (secondaryPlayer != null) {
                secondaryPlayer.stop();
            }
            mikeFrame1.setVisibility(View.GONE);
            mikeFrame2.setVisibility(View.GONE);
            liveFrame.setVisibility(View.GONE);

            LiveModule vModuleLiveRoom = pModuleLiveParams;
            // The tip covers the screen while the room is not open.
            noStartTip.setVisibility(vModuleLiveRoom.getLive().isIs_open() ? View.GONE : View.VISIBLE);
            // When entry is refused and the room was opened directly, it is treated as ended via
            // onPartyEnd. When it was reached by swiping, the refusal message is toasted and the
            // viewer is moved on. The early return skips mode setup, stickers and module
            // application.
            if (!vModuleLiveRoom.isIs_into()) {
                if (!pSwipe) {
                    onPartyEnd();
                } else {
                    if (!TextUtils.isEmpty(vModuleLiveRoom.getInto_msg()))
                        ContextHelper.showToast(vModuleLiveRoom.getInto_msg(), Toast.LENGTH_LONG);
                    // Moving on needs another room in the swipe list (size above 1) and isFullBad
                    // false; otherwise the presenter exits the room.
                    if (LiveSwipeHelper.getInstance().getCurrentLiveInfos() != null && LiveSwipeHelper.getInstance().getCurrentLiveInfos().size() > 1 && !LiveSwipeHelper.getInstance().isFullBad()) {
                        int vToPosition = 0;
                        // If the viewer jumped here from a room with a positive uid, a
                        // LiveListHolder for that room is posted. The method then returns at once,
                        // leaving liveFrame hidden.
                        if (LiveSwipeHelper.getInstance().isJump() && LiveSwipeHelper.getInstance().getFromLiveData() != null && LiveSwipeHelper.getInstance().getFromLiveData().getUid() > 0) {
                            org.greenrobot.eventbus.EventBus.getDefault().post(new LiveListHolder(1, LiveSwipeHelper.getInstance().getFromLiveData()));
                            return;
                        } else {
                            // Otherwise the neighbour in the swipe direction is picked from the
                            // refused room's uid, and that uid is passed to blackAdd. A
                            // LiveLoadSuccessEvent(false), the new index and that room's list
                            // entry are then posted on EventBus.
                            if (LiveSwipeHelper.getInstance().isUP)
                                vToPosition = LiveSwipeHelper.getInstance().jumpUp(vModuleLiveRoom.getLive().getUid());
                            else
                                vToPosition = LiveSwipeHelper.getInstance().jumpDown(vModuleLiveRoom.getLive().getUid());
                            LiveSwipeHelper.getInstance().blackAdd(vModuleLiveRoom.getLive().getUid());
                            org.greenrobot.eventbus.EventBus.getDefault().post(new LiveLoadSuccessEvent(false));

                            org.greenrobot.eventbus.EventBus.getDefault().post(new IntContainer(vToPosition));
                            org.greenrobot.eventbus.EventBus.getDefault().post(new LiveListHolder(1, LiveSwipeHelper.getInstance().mLives.get(vToPosition)));
                        }

                    } else {
                        livePresenter.exitLive();
                        LogUtils.verbose("SwipePosition", "dealExit:");
                    }
                    liveFrame.setVisibility(View.VISIBLE);
                }
                return;
            }

            // Three room modes follow: a multi-user room, a party room, and an ordinary stream
            // that may carry a PK pairing. Each sets HPMicStatusHelper's recording flag, which
            // later decides where bindVideoView and onPlayError place a new main surface.
            if (vModuleLiveRoom.getLive_multi() != null) {
                hideLoading();
                // In a multi-user room the main surface leaves liveFrame and is posted to EventBus
                // with the multi uid and live data, then destroyed and nulled. Because recording
                // is now true, later surfaces also go through the event path.
                HPMicStatusHelper.getInstance().setRecording(true);
                if (mainRenderView != null) {
                    liveFrame.removeView(mainRenderView);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new VideoChatActionReceiveEvent(2, 7, vModuleLiveRoom.getLive_multi().getUid(), true, vModuleLiveRoom.getLive(), mainRenderView));
                    mainRenderView.onDestroy();
                    mainRenderView = null;
                }
                // A launch with the "Invite" extra set to true accepts the video invitation once
                // the room data has arrived.
                if (getIntent().getBooleanExtra("Invite", false))
                    livePresenter.agreeVideoInvite();
            } else if (vModuleLiveRoom.getLive_party() != null) {
                HPMicStatusHelper.getInstance().setRecording(false);
                // A party room only changes the background, and liveFrame stays hidden after the
                // teardown above.
                pkContainer.setBackgroundResource(R.drawable.icon_start_mode_bg);
            } else {
                HPMicStatusHelper.getInstance().setRecording(false);
                if (vModuleLiveRoom.getLive_mike() != null) {
                    hideLoading();
                    String vMikeUrl1 = vModuleLiveRoom.getLive_mike().getFrom_play_rtmp();
                    String vMikeUrl2 = vModuleLiveRoom.getLive_mike().getTo_play_rtmp();
                    // If either URL is empty, all video frames stay hidden after the teardown
                    // above.
                    if (!vMikeUrl1.isEmpty() && !vMikeUrl2.isEmpty()) {
                        livePresenter.stopPlayer();
                        pkContainer.setBackgroundResource(R.drawable.ic_live_pk_bg);
                        if (mainRenderView != null) {
                            liveFrame.removeView(mainRenderView);
                            mainRenderView.onDestroy();
                            mainRenderView = null;
                        }
                        releaseVideoViews();

                        mikeFrame1.setVisibility(View.VISIBLE);
                        mikeFrame2.setVisibility(View.VISIBLE);

                        // This is the same slot rule as showMikeInfo, but it compares against the
                        // loaded room's uid rather than livePresenter.getLiveUid().
                        if (vModuleLiveRoom.getLive_mike().getFrom_uid() == vModuleLiveRoom.getLive().getUid()) {
                            startMicPlayer(1, vMikeUrl1);
                            startMicPlayer(2, vMikeUrl2);
                        } else {
                            startMicPlayer(1, vMikeUrl2);
                            startMicPlayer(2, vMikeUrl1);
                        }
                    }
                } else
                    liveFrame.setVisibility(View.VISIBLE);
            }

            if (vModuleLiveRoom.getLive() != null) {
                // With the paster enabled, the fragment is created or updated even during a PK,
                // where the frame itself stays hidden. That way setPkState(false) can reveal it
                // without another load.
                if (vModuleLiveRoom.getLive().getIs_live_paster_open()) {
                    if (vModuleLiveRoom.getLive_mike() != null)
                        stickersFrame.setVisibility(View.GONE);
                    else
                        stickersFrame.setVisibility(View.VISIBLE);
                    showPaster(vModuleLiveRoom.getLive().getLive_paster(), vModuleLiveRoom.getLive().getLive_paster_top(), vModuleLiveRoom.getLive().getLive_paster_left(), vModuleLiveRoom.getLive().getLive_paster_zoom());
                } else
                    stickersFrame.setVisibility(View.GONE);
            }
            // Modules and the presenter's onLiveLoaded run only for a successful response that
            // passed the entry check, and onLiveLoaded comes after the three apply calls.
            applyUiModule(vModuleLiveRoom);
            applyEmbellishModule(vModuleLiveRoom);
            applyEffectModule(vModuleLiveRoom);
            livePresenter.onLiveLoaded();
        }
    }


    @Override
    public void onPlayWarning() {
        LogUtils.verbose("IMHelp", "playWaring");
    }

    /**
     * loadingContainer is null-checked so this can run from onDestroy even when initViews never
     * did. The disposable is disposed but kept, and showLoadingDots checks isDisposed before
     * replacing it.
     */
    public void hideLoading() {
        Log.d("getDotAnimation", "hideLiveLoading");
        if (loadingContainer != null) {
            loadingContainer.setVisibility(View.GONE);
        }
        if (loadingDisposable != null) {
            if (!loadingDisposable.isDisposed()) {
                loadingDisposable.dispose();
            }
        }
    }

    /**
     * Used by onSwitchRoom to drop the previous room's start screen.
     */
    public void removeStartFragment() {
        LivePlayStartFragment vStartFragment = (LivePlayStartFragment) getSupportFragmentManager().findFragmentById(R.id.liveStartFrame);
        if (vStartFragment != null) {
            FragmentAddUtils.removeFragmentFromActivity(getSupportFragmentManager(), vStartFragment);
        }

    }


    @Override
    public void onViewLiveChange(int pLayer) {
        // Layer 1 moves the swipe frame to the end of pkContainer's child list, so it is drawn
        // last and gets touches first. Layer 2 reinserts it at child index 4, above the first four
        // remaining children; it needs at least four other children, or addView throws
        // IndexOutOfBoundsException. Other values do nothing.
        switch (pLayer) {
            case 1:
                pkContainer.bringChildToFront(liveSwipeFrame);
                break;
            case 2:
                pkContainer.removeView(liveSwipeFrame);
                pkContainer.addView(liveSwipeFrame, 4);
                break;
        }
    }

    public void startMicPlayer(int pPlayer, String pMikeUrl) {
        // Slots 1 and 2 reuse and store their managers. Any other slot number gets a new manager
        // that is not kept, and setupPlayerView gives it no surface.
        LivePlayManager manager = startPlayerManager(pPlayer, pMikeUrl, pPlayer == 1 ? primaryPlayer : (pPlayer == 2 ? secondaryPlayer : null));
        if (null != manager) {
            if (pPlayer == 1) {
                primaryPlayer = manager;
            } else if (pPlayer == 2) {
                secondaryPlayer = manager;
            }
        }
    }

    @Override
    public void setPkOtherMute(boolean pValue) {
        // Only slot 2 is muted. By the slot rule in showMikeInfo and onLiveInfo, that is the other
        // host, not this room's own.
        if (secondaryPlayer != null) {
            secondaryPlayer.setMute(pValue);
        }
    }

    @Override
    public void onMicClose() {
        // Shows a one-button tip built from the audio_room_remove and ok strings; its OK button
        // only dismisses it. The dialog is added under the tag "dialog_tip_sure".
        Bundle vBundle = new Bundle();
        vBundle.putString("Message", ContextHelper.getString(R.string.audio_room_remove));
        vBundle.putString("Sure", ContextHelper.getString(R.string.ok));
        TipDialog vDialog = TipDialog.newInstance(vBundle);
        vDialog.setSureListener(new TipDialog.SureListener() {
            @Override
            public void onSure() {
                vDialog.dismiss();
            }
        });
        FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), vDialog, "dialog_tip_sure");
    }

    public void removeEndFragment() {
        LiveEndRecommendFragment vEndFragment = (LiveEndRecommendFragment) getSupportFragmentManager().findFragmentById(R.id.liveEndFrame);
        if (vEndFragment != null) {
            FragmentAddUtils.removeFragmentFromActivity(getSupportFragmentManager(), vEndFragment);
        }
    }

    /**
     * Builds and places a slot surface only when the slot has none. Each surface is half the
     * player's width and half of a 16:9 portrait height: a 1080 px width gives 540 px wide and
     * (1080 * 16 / 9) / 2 = 960 px tall, using integer division. Both frames sit a status bar plus
     * 110 dp from the top, slot 1 on the left and slot 2 on the right.
     */
    public void setupPlayerView(Functions.IF pView, int pPlayer) {

        LivePlayManager vPlayer = (LivePlayManager) pView.call();
        if (pPlayer == 1) {
            if (mikeRenderView1 == null) {
                mikeRenderView1 = new TXCloudVideoView(this);
                mikeRenderView1.setLayoutParams(new FrameLayout.LayoutParams(vPlayer.getWidth() / 2, (vPlayer.getWidth() * 16 / 9) / 2));
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(vPlayer.getWidth() / 2, (vPlayer.getWidth() * 16 / 9) / 2);
                layoutParams.topMargin = (int) (SystemBarHelper.getStatusBarHeight(this) + My.Device.dpToPixels(110));
                layoutParams.gravity = Gravity.LEFT;
                mikeFrame1.setLayoutParams(layoutParams);
                mikeFrame1.addView(mikeRenderView1);


                // The player is bound to its surface only here, when the surface is new. Both
                // callers of startMicPlayer run releaseVideoViews first, so every start gets a
                // fresh binding.
                vPlayer.getPlayer().setRenderView(mikeRenderView1);
            }
        } else if (pPlayer == 2) {
            if (mikeRenderView2 == null) {
                mikeRenderView2 = new TXCloudVideoView(this);
                mikeRenderView2.setLayoutParams(new FrameLayout.LayoutParams(vPlayer.getWidth() / 2, (vPlayer.getWidth() * 16 / 9) / 2));
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(vPlayer.getWidth() / 2, (vPlayer.getWidth() * 16 / 9) / 2);
                layoutParams.topMargin = (int) (SystemBarHelper.getStatusBarHeight(this) + My.Device.dpToPixels(110));
                layoutParams.gravity = Gravity.RIGHT;
                mikeFrame2.setLayoutParams(layoutParams);
                mikeFrame2.addView(mikeRenderView2);

                vPlayer.getPlayer().setRenderView(mikeRenderView2);
            }
        }
    }

    @Override
    public void onPlayError(LivePlayManager pPlayer) {
        LogUtils.verbose("IMHelp", "playError");
        // A new surface is created only when none exists, then placed in liveFrame or handed out
        // through the event, depending on the recording flag. In every case the player is pointed
        // at the current main surface again.
        if (mainRenderView == null) {
            mainRenderView = new TXCloudVideoView(this);
            mainRenderView.setLayoutParams(new FrameLayout.LayoutParams(pPlayer.getWidth(), pPlayer.getHeight()));
            if (!HPMicStatusHelper.getInstance().isRecording()) {
                liveFrame.removeAllViews();
                liveFrame.addView(mainRenderView);
            } else {
                org.greenrobot.eventbus.EventBus.getDefault().post(new VideoChatActionReceiveEvent(2, 7, livePresenter.getLiveUid(), false, null, mainRenderView));
            }
        }
        pPlayer.getPlayer().setRenderView(mainRenderView);
    }

    @Override
    public void onVideoChatClose() {
        // Closes the beauty dialog by its tag, whichever path opened it.
        FragmentAddUtils.dismissDialog(getSupportFragmentManager(), "live_beauty_fragment");
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext data) {
        // The chat window's visibility is read before removeWindow runs. A visible window adds
        // FLAG_SECURE, which keeps window content out of screenshots and non-secure displays.
        // FLAG_KEEP_SCREEN_ON stops the screen from timing out while watching.
        HPChatContextHelper.getInstance().setSound(true);
        if (HPChatContextHelper.getInstance().isVisible()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        HPChatContextHelper.getInstance().removeWindow();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The layout must be set before initViews looks up its frames.
        setContentView(R.layout.activity_live_play);
        initViews();
        setupStatusBar();
        IntentHelper2.attachLaunchFlags(getIntent());
        // The presenter is built with the "LiveUid" extra (0 when absent) and type 1.
        // livePresenter is read right after, and attachPresenter is its only assignment in this
        // class, so it must have been set through setPresenter by then.
        LivePlayPresenter vLivePlayPresenter = new LivePlayPresenter(this, getIntent().getIntExtra("LiveUid", 0), 1, getAccount());
        setupUiFrame(false);
        adjustNoStartTipHeight();
        setupEmbellishFrame();
        setupEffectFrame();
        addSwipeFragment();
        // Presenter calls come last, after every frame and fragment exists: room setup, playback
        // of the "LiveUrl" extra, then entering the room with four launch flags and two fixed
        // false values.
        livePresenter.initRoomByState();
        livePresenter.playStream(getIntent().getStringExtra("LiveUrl"));
        livePresenter.enterLiveRoom(getIntent().getBooleanExtra("Attention", false), getIntent().getBooleanExtra("Moment", false), getIntent().getBooleanExtra("LiveHouse", false), getIntent().getBooleanExtra("Profile", false), false, false);

    }

    @Override
    public void onSwitchRoom() {
        // Clears what belonged to the previous room: the loading dots and the start and end
        // fragments.
        hideLoading();
        removeEndFragment();
        removeStartFragment();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to uiPresenter only when the base class has one.
        if (uiPresenter != null) {
            uiPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // super runs first, then the presenter exits the room.
        super.onBackPressed();
        livePresenter.exitLive();

    }

    @Override
    protected void onDestroy() {
        // LiveSwipeHelper is a getInstance singleton, so its state is cleared here rather than
        // left for the next screen.
        super.onDestroy();
        LiveSwipeHelper.getInstance().clear();
        // The main surface may sit outside liveFrame after being handed out by event, so it is
        // removed from whatever parent holds it before being destroyed.
        if (mainRenderView != null) {
            if (mainRenderView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mainRenderView.getParent()).removeView(mainRenderView);
            }
            mainRenderView.onDestroy();
            mainRenderView = null;
        }
        // Frames are null-checked because onDestroy can run without initViews having assigned
        // them.
        if (liveFrame != null)
            liveFrame.removeAllViews();
        if (mikeFrame1 != null)
            mikeFrame1.removeAllViews();
        if (mikeFrame2 != null)
            mikeFrame2.removeAllViews();

        // Slot players are released only here. onPkClose and the teardowns in onLiveInfo and
        // showMikeInfo only stop them.
        if (primaryPlayer != null)
            primaryPlayer.releaseTxPlayer();
        if (secondaryPlayer != null)
            secondaryPlayer.releaseTxPlayer();
        hideLoading();
    }

    @Override
    public void onError(String pMsg) {
        // The message goes out on EventBus after finish is requested, leaving its display to
        // subscribers.
        hideLoading();
        finish();
        org.greenrobot.eventbus.EventBus.getDefault().post(new CommonTipEvent(pMsg));
    }

    @Override
    public void onRelease() {
        // Removes the main surface from any parent and destroys it, then empties liveFrame. Slot
        // players are left untouched, and the next bindVideoView or onPlayError builds a new
        // surface.
        if (mainRenderView != null) {
            if (mainRenderView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mainRenderView.getParent()).removeView(mainRenderView);
            }
            mainRenderView.onDestroy();
            mainRenderView = null;
        }
        liveFrame.removeAllViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void setPresenter(Object pResult) {
        // The presenter arrives as an Object and is cast, so anything other than a LiveCallback
        // throws ClassCastException.
        attachPresenter((LiveCallback) pResult);
    }

    @Override
    public void onPkClose() {
        // Ends the PK view: both slot players stop, the PK background is replaced, and the
        // single-stream frame returns. Slot surfaces are not released here.
        if (primaryPlayer != null) {
            primaryPlayer.stop();
        }
        if (secondaryPlayer != null) {
            secondaryPlayer.stop();
        }
        pkContainer.setBackgroundResource(R.drawable.bg_live_no_start);
        mikeFrame1.setVisibility(View.GONE);
        mikeFrame2.setVisibility(View.GONE);
        liveFrame.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConnectStatusChange(int pEventId, LivePlayManager pPlayContext) {
        // Event 400 moves the main surface out of liveFrame and posts it in a PkUserViewHolder,
        // but only when liveFrame actually holds it, so a surface already moved is not posted
        // again. Event 405 moves it from any parent back into liveFrame, sized to the given
        // player. Other ids are ignored.
        switch (pEventId) {
            case 400:
                if (mainRenderView != null) {
                    if (liveFrame.indexOfChild(mainRenderView) != -1) {
                        liveFrame.removeView(mainRenderView);
                        org.greenrobot.eventbus.EventBus.getDefault().post(new PkUserViewHolder(mainRenderView));
                    }
                }
                break;
            case 405:
                if (mainRenderView != null && mainRenderView.getParent() instanceof ViewGroup && pPlayContext != null) {
                    ((ViewGroup) mainRenderView.getParent()).removeView(mainRenderView);
                    liveFrame.addView(mainRenderView, new FrameLayout.LayoutParams(pPlayContext.getWidth(), pPlayContext.getHeight()));
                }
                break;
        }
    }


    @Override
    public void onVideoClosed() {
        // Clearing the manager's video flag stops resetVideoChatView from sending the local view
        // again when the beauty dialog closes.
        VideoChatManager vManager = VideoChatManager.getInstance();
        vManager.setVideo(false);
        org.greenrobot.eventbus.EventBus.getDefault().post(new VideoChatActionReceiveEvent(2, 10));

    }

    @Override
    public void setSimpleUi(boolean pValue) {
        // Simple mode hides the embellish and effect frames; false shows them again.
        if (pValue) {
            findViewById(R.id.liveEmbellishFrame).setVisibility(View.GONE);
            findViewById(R.id.liveEffectFrame).setVisibility(View.GONE);
        } else {
            findViewById(R.id.liveEmbellishFrame).setVisibility(View.VISIBLE);
            findViewById(R.id.liveEffectFrame).setVisibility(View.VISIBLE);
        }
    }
}
