/*
 * Plays the overlay effects of a live room (gift videos, car entrances, SVGA rewards, entrance
 * banners, broadcasts, guide, lucky bag rain and dialogs) on behalf of a TypedView presenter that
 * calls the GameRewardView methods. Most show methods return false when the effect could not
 * start, either because the fragment has no context or because the target view is still visible;
 * for the SVGA and MP4 players, visibility is the only busy flag. Remote MP4 and SVGA files are
 * cached by GiftVideoHelper under the MD5 of their URL plus extension, then played directly or
 * after download. playMp4 posts SHOW_PRECIOUS and HIDE_PRECIOUS RoomEvents around gift videos, and
 * showAdditional maps RoomEvents onto the precious-gift and text layouts. clearEffects and
 * onDestroy stop the SVGA views and hide or reset the other overlays.
 */
package com.daltador.alive.ui.fragments.live;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.retrofit.module.LiveGameRewardModule;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.models.IViewGiftPlay;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.custom.LuckyBagRainView;
import com.daltador.alive.ui.dialogs.GuardianEffectDialog;
import com.daltador.alive.ui.view.live.FansIntoView;
import com.daltador.alive.ui.view.live.FrameAnimView;
import com.daltador.alive.ui.view.live.LiangAnimTextLayout;
import com.daltador.alive.ui.view.live.LiangAnimView;
import com.daltador.alive.ui.view.live.LiveBroadcastView;
import com.daltador.alive.ui.view.live.LiveGuardianIntoView;
import com.daltador.alive.ui.view.live.LivePKGuideView;
import com.daltador.alive.ui.view.live.LivePoorEffectView;
import com.daltador.alive.ui.view.live.LuckAnimLayout;
import com.daltador.alive.ui.view.live.MultiPKEffectGiftView;
import com.daltador.alive.ui.view.live.NobleIntoView;
import com.daltador.alive.ui.view.live.PreciousGiftInfoLayout;
import com.daltador.alive.ui.view.live.RewardAnimTextLayout;
import com.daltador.alive.ui.view.live.RewardAnimView;
import com.daltador.alive.ui.view.live.RewardGiftLayout;
import com.daltador.alive.ui.view.live.VipIntoView;
import com.daltador.alive.utils.AppDirUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.inter.IFetchResource;
import com.tencent.qgame.animplayer.mix.Resource;
import com.tencent.qgame.animplayer.util.ScaleType;

import kotlin.jvm.functions.Function1;

import com.bumptech.glide.request.transition.Transition;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.URL;
import java.util.List;

import app.download.BaseVideoDownloadHelper;
import app.download.GiftVideoHelper;

import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import executor.TaskExecutor;

import events.LiveListHolder;
import events.RoomEvent;
import events.TextOptions;

import com.google.android.exoplayer2.SimpleExoPlayer;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.Timer;

import app.contract.GameRewardView;
import app.contract.TypedView;

public class LiveEffectFragment extends ViewFragmentBase implements GameRewardView {
    /**
     * The three SVGA views get FillMode.Clear in initControls. svgaInvestorView and
     * svgaLuckBigRewardView are treated as free only while GONE, and they are hidden again when
     * playback finishes or fails.
     */
    private SVGAImageView svgaInvestorView, svgaLuckBigRewardView, redEnvelopesView;
    private FrameAnimView frameAnimView;
    private RewardAnimView rewardAnimView;
    private LiangAnimView liangAnimView;
    private PreciousGiftInfoLayout preciousGiftInfoLayout;
    /**
     * playerView plays gift MP4s from showFrameAnim and investorPlayerView plays car MP4s from
     * showInvestorInto. Each is free only while GONE and is hidden again in onVideoComplete.
     */
    private AnimView playerView, investorPlayerView;
    private LiangAnimTextLayout liangAnimTextLayout;
    private RewardAnimTextLayout rewardAnimTextLayout;
    private LiveBroadcastView broadcastView;
    private LivePKGuideView pkGuideView;
    private LuckyBagRainView luckyBagRainView;
    private NobleIntoView nobleIntoView;
    private VipIntoView vipIntoView;
    private FansIntoView fansIntoView;
    private LiveGuardianIntoView guardianIntoView;
    private MultiPKEffectGiftView multiPKEffectGiftView;
    private LuckAnimLayout luckAnimLayout;
    private LivePoorEffectView poorEffectView;
    private RewardGiftLayout rewardGiftLayout;
    /**
     * The arguments Bundle is empty. setPresenter must still run before onViewReady, because
     * onViewReady reads presenter.getType().
     */
    public static LiveEffectFragment newInstance()
    {
        final Bundle arguments = new Bundle();
        final LiveEffectFragment fragment = new LiveEffectFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
    private SimpleExoPlayer mediaPlayer;
    private Timer pendingTimer;
    /**
     * Assigned only through bindPresenter. Its getType() picks the mode of the noble and broadcast
     * views and gates the room-switch branch of the red envelope click.
     */
    private TypedView presenter;
    @Override protected int getLayoutResId()
    {
        return R.layout.fragment_live_effect;
    }
    /**
     * Binds every overlay view from fragment_live_effect. The Clear fill mode keeps a finished
     * SVGA from leaving its last frame on screen, and FIT_CENTER keeps the whole video frame
     * visible in both AnimViews.
     */
    @Override protected void initControls(final View view)
    {
        this.redEnvelopesView = view.findViewById(R.id.svgaRedEnvelopes);
        this.frameAnimView = view.findViewById(R.id.ivFrameAnim);
        this.rewardAnimView = view.findViewById(R.id.ivRewardAnim);
        this.liangAnimView = view.findViewById(R.id.ivLiangAnim);
        this.preciousGiftInfoLayout = view.findViewById(R.id.precious_gift_layout);
        this.rewardAnimTextLayout = view.findViewById(R.id.reward_anim_text_layout);
        this.liangAnimTextLayout = view.findViewById(R.id.liang_anim_text_layout);
        this.pkGuideView = view.findViewById(R.id.viewPkGuide);
        broadcastView = view.findViewById(R.id.broadcast);
        svgaInvestorView = view.findViewById(R.id.svgaInvestorInto);
        investorPlayerView = view.findViewById(R.id.playeInvestorIntor);
        svgaLuckBigRewardView = view.findViewById(R.id.svgaLuckBigReward);
        luckAnimLayout = view.findViewById(R.id.viewLuckAnim);
        nobleIntoView = view.findViewById(R.id.noble_into_layout);
        vipIntoView = view.findViewById(R.id.vip_into_layout);
        fansIntoView = view.findViewById(R.id.fans_into_layout);
        guardianIntoView = view.findViewById(R.id.guardian_into_layout);
        multiPKEffectGiftView = view.findViewById(R.id.multi_pk_effect_gift_layout);
        poorEffectView = view.findViewById(R.id.poorEffect);
        rewardGiftLayout = view.findViewById(R.id.viewRewards);
        playerView = view.findViewById(R.id.player);
        luckyBagRainView = view.findViewById(R.id.luckyBagRain);
        svgaInvestorView.setFillMode(SVGAImageView.FillMode.Clear);
        svgaLuckBigRewardView.setFillMode(SVGAImageView.FillMode.Clear);
        redEnvelopesView.setFillMode(SVGAImageView.FillMode.Clear);
        this.playerView.setScaleType(ScaleType.FIT_CENTER);
        investorPlayerView.setScaleType(ScaleType.FIT_CENTER);
        SystemBarHelper.setPadding(getContext(),broadcastView);
    }
    /**
     * Routes the precious-gift and text-layout RoomEvents to their layouts. Any other event type
     * falls through the switch and is ignored.
     */
    @Override public void showAdditional(RoomEvent event) {
        switch (event.getEventType())
        {
            case SHOW_PRECIOUS:
                preciousGiftInfoLayout.showWithData(event.getRoomData());
                break;
            case HIDE_PRECIOUS:
                preciousGiftInfoLayout.hideIfTagged(event.getRoomData());
                break;
            case SHOW_REWARD_ANIM_TEXT:
                rewardAnimTextLayout.show(event.getRewardData());
                break;
            case HIDE_REWARD_ANIM_TEXT:
                rewardAnimTextLayout.hide();
                break;
            case SHOW_LIANG_ANIM_TEXT:
                liangAnimTextLayout.bindData(event.getRoomData());
                break;
            case HIDE_LIANG_ANIM_TEXT:
                liangAnimTextLayout.hide();
                break;
        }
    }
    /**
     * Runs after initControls and needs presenter already set. The reward observer keeps
     * poorEffectView in step with rewardGiftLayout: the same position index is flagged true when
     * an item starts and false when it ends.
     */
    @Override protected void onViewReady()
    {
        nobleIntoView.setType(presenter.getType());
        broadcastView.setType(presenter.getType());
        redEnvelopesView.setOnClickListener(this::onRedEnvelopeClick);
        rewardGiftLayout.setRewardAllObserver(new RewardGiftLayout.RewardAllObserver() {
            @Override
            public void onItemEnd(int position) {
                poorEffectView.setRewardForItem(position,false);
            }
            @Override
            public void onItemStart(int position) {
                poorEffectView.setRewardForItem(position,true);
            }
        });
    }
    /**
     * Acts only when the clicked view carries a ChatRoomData tag. When the mic is not locked,
     * presenter type is 1 and the message's live_uid differs from its live's uid, a LiveListHolder
     * is posted with that live's uid and its RTMP address. In every other case a TextOptions is
     * posted for the sender.
     */
    private void onRedEnvelopeClick(View view)
    {
        if(view.getTag()!=null&&view.getTag() instanceof  ChatRoomData){
            ChatRoomData chatRoomData = (ChatRoomData) view.getTag();
            if(!HPMicStatusHelper.getInstance().isLocked()&&presenter.getType()== 1){
                if(chatRoomData.getLive_uid()!=chatRoomData.getLive().getUid()){
                    LiveListData liveListData = new LiveListData();
                    liveListData.setUid(chatRoomData.getLive().getUid());
                    // The RTMP address from the chat data is stored in the play_flv field of the
                    // posted LiveListData.
                    liveListData.setPlay_flv(chatRoomData.getLive().getPlay_rtmp());
                    EventBus.getDefault().post(new LiveListHolder(liveListData));
                }else{
                    // The mysterious flag defaults to false when the sender has no setting object,
                    // so a missing setting never throws here.
                    boolean is_mysterious = false;
                    if(chatRoomData.getSend().getSetting()!=null){
                        is_mysterious = chatRoomData.getSend().getSetting().isIs_mysterious();
                    }
                    EventBus.getDefault().post(new TextOptions(String.valueOf(chatRoomData.getSend().getUid()),is_mysterious));
                }
            }else{
                // This copy covers the locked-mic or other-presenter-type case and posts the same
                // TextOptions as the inner else branch.
                boolean is_mysterious = false;
                if(chatRoomData.getSend().getSetting()!=null){
                    is_mysterious = chatRoomData.getSend().getSetting().isIs_mysterious();
                }
                EventBus.getDefault().post(new TextOptions(String.valueOf(chatRoomData.getSend().getUid()),is_mysterious));
            }

        }
    }
    @Override public boolean showNobleInto(ChatRoomData chatRoomData)
    {
        return nobleIntoView.playEnterAnimation(chatRoomData);
    }
    @Override public boolean showVipInto(ChatRoomData chatRoomData)
    {
        return vipIntoView.showEnterAnimation(chatRoomData);
    }
    @Override public void setPresenter(@Nullable final Object presenter)
    {
        // The cast throws ClassCastException for any object that is not a TypedView.
        bindPresenter((TypedView) presenter);
    }
    public void bindPresenter(TypedView otherPresenter)
    {
        this.presenter = otherPresenter;
        // Registering the presenter as a lifecycle observer lets it follow this fragment's
        // lifecycle events.
        getLifecycle().addObserver(otherPresenter);
    }

    @Override
    public boolean showGift(ChatRoomData chatRoomData,boolean showStartEffect) {
        return poorEffectView.dispatchGift(chatRoomData,showStartEffect);
    }

    @Override
    public boolean showLuckEffect(ChatRoomData chatRoomData) {
        return poorEffectView.dispatchLuckGift(chatRoomData);
    }

    /**
     * Chooses the player by the car path's extension, compared in lower case, so "CAR.SVGA" still
     * takes the SVGA branch. Returns false with no context or when the chosen view is still
     * visible. A path that is neither .svga nor .mp4 returns true with nothing played.
     */
    @Override
    public boolean showInvestorInto(ChatRoomData chatRoomData) {
        if (getContext()==null)
        {
            return false;
        }
        Log.e("播放座驾地址","===="+chatRoomData.getSend().getCar().getPath());
        if(chatRoomData.getSend().getCar().getPath().toLowerCase().endsWith(".svga")){
            if (this.svgaInvestorView.getVisibility() == View.GONE)
            {
                // The view is made visible before the file is read or downloaded, so a second
                // entrance that arrives during a download sees a busy view and gets false.
                this.svgaInvestorView.setVisibility(View.VISIBLE);
                String ext = ".svga";
                // The cache key is the MD5 of the full URL plus the extension, so the same car URL
                // always maps to the same local file and is downloaded once.
                String savedFileName = AppDirUtils.getMD5(chatRoomData.getSend().getCar().getPath()) + ext;
                boolean isDownload = GiftVideoHelper.getInstance().isDownloaded(savedFileName);
                if (isDownload)
                {
                    try {
                        // playSvga throws FileNotFoundException when the cached file cannot be
                        // opened. Hiding the view in the catch frees the slot for the next
                        // entrance.
                        playSvga(GiftVideoHelper.getInstance().getFile(savedFileName), new IViewGiftPlay() {
                            @Override
                            public void onError() {
                                svgaInvestorView.setVisibility(View.GONE);
                            }
                        });
                    } catch (FileNotFoundException e) {
                        this.svgaInvestorView.setVisibility(View.GONE);
                    }
                } else
                {
                    // Both download callbacks post to the view, so the visibility change and
                    // playSvga run on the view's UI thread.
                    GiftVideoHelper.getInstance().download(savedFileName, chatRoomData.getSend().getCar().getPath(), new BaseVideoDownloadHelper.VideoDownloadCallback() {
                        @Override
                        public void onFail() {
                            svgaInvestorView.post(() -> svgaInvestorView.setVisibility(View.GONE));
                        }

                        @Override
                        public void prepared(final File file) {
                            svgaInvestorView.post(() -> {
                                try
                                {
                                    playSvga(file, new IViewGiftPlay() {
                                        @Override
                                        public void onError() {
                                            svgaInvestorView.setVisibility(View.GONE);
                                        }
                                    });
                                }
                                catch (FileNotFoundException e)
                                {
                                    svgaInvestorView.setVisibility(View.GONE);
                                }
                            });
                        }
                    });

                }
                // True means playback or a download was started, not that the animation finished.
                return true;
            }
            // The SVGA view is still visible from an earlier entrance, so this entrance is
            // refused.
            return false;
        }else if(chatRoomData.getSend().getCar().getPath().toLowerCase().endsWith(".mp4")){
            if (this.investorPlayerView.getVisibility() == View.GONE)
            {
                this.investorPlayerView.setVisibility(View.VISIBLE);
                String ext = ".mp4";
                // Same naming rule as the SVGA branch, for example a URL ending in "car.mp4"
                // becomes its MD5 followed by ".mp4".
                String savedFileName = AppDirUtils.getMD5(chatRoomData.getSend().getCar().getPath()) + ext;

                Log.e("座驾","==="+chatRoomData.getSend().getCar().getPath());
                if(!TextUtils.isEmpty(chatRoomData.getSend().getCar().getAvatar())){
                    if(TextUtils.isEmpty(chatRoomData.getSend().getCar().getNickName())){

                    }
                }
                boolean isDownload = GiftVideoHelper.getInstance().isDownloaded(savedFileName);
                if (isDownload)
                {
                    // Type 2 keeps playMp4 from posting any precious-gift RoomEvents for a car
                    // entrance.
                    playMp4(investorPlayerView, GiftVideoHelper.getInstance().getFile(savedFileName),chatRoomData,2);
                } else
                {
                    GiftVideoHelper.getInstance().download(savedFileName, chatRoomData.getSend().getCar().getPath(), new BaseVideoDownloadHelper.VideoDownloadCallback() {
                        @Override
                        public void onFail() {
                            // Hiding on a failed download frees the player for the next entrance.
                            investorPlayerView.setVisibility(View.GONE);
                        }

                        @Override
                        public void prepared(final File file) {
                            // getInvestorPlayer returns this fragment's own investorPlayerView,
                            // the same view used in the cached branch.
                            playMp4(getInvestorPlayer(LiveEffectFragment.this),file,chatRoomData,2);
                        }
                    });

                }
                return true;
            }
            return false;
        }
        // Paths with other extensions are reported as shown although nothing is played.
        return true;
    }
    /**
     * These static accessors just return the given fragment's view fields; the anonymous callbacks
     * below reach the views through them.
     */
    static AnimView getInvestorPlayer(LiveEffectFragment liveEffectFragment){
        return liveEffectFragment.investorPlayerView;
    }
    static SVGAImageView getInvestorSvgaView(LiveEffectFragment liveEffectFragment){
        return liveEffectFragment.svgaInvestorView;
    }
    static SVGAImageView getLuckSvgaView(LiveEffectFragment liveEffectFragment){
        return liveEffectFragment.svgaLuckBigRewardView;
    }
    static AnimView getPlayerView(LiveEffectFragment liveEffectFragment){
        return liveEffectFragment.playerView;
    }
    static LivePoorEffectView getPoorEffectView(LiveEffectFragment liveEffectFragment){
        return liveEffectFragment.poorEffectView;
    }
    /**
     * Gifts of mode 12, 14 or 15 go to the MP4 player, and every other mode goes to frameAnimView
     * with the caller's handler. Within those three modes, a non-MP4 path returns true without
     * playing. Returns false when the context is gone or playerView is still visible.
     */
    @Override public boolean showFrameAnim(ChatRoomData chatRoomData, Handler handler)
    {
        if (chatRoomData.getGift().getMode() == 12||chatRoomData.getGift().getMode()==14||chatRoomData.getGift().getMode()==15)
        {
            if (getContext()==null)
            {
                return false;
            }
            if(chatRoomData.getGift().getPath().toLowerCase().endsWith(".mp4"))
            {
                if (this.playerView.getVisibility() == View.GONE)
                {
                    // Setting VISIBLE first reserves playerView, so a second gift arriving while
                    // the file downloads gets false.
                    this.playerView.setVisibility(View.VISIBLE);
                    String ext = ".mp4";
                    String savedFileName = AppDirUtils.getMD5(chatRoomData.getGift().getPath()) + ext;
                    Log.e("准备播放","===="+"11111=="+chatRoomData.getGift().getPath());
                    boolean isDownload = GiftVideoHelper.getInstance().isDownloaded(savedFileName);
                    if (isDownload)
                    {
                        playMp4(playerView, GiftVideoHelper.getInstance().getFile(savedFileName),chatRoomData,1);
                    } else
                    {
                        GiftVideoHelper.getInstance().download(savedFileName, chatRoomData.getGift().getPath(), new BaseVideoDownloadHelper.VideoDownloadCallback() {
                            @Override
                            public void onFail() {
                                playerView.setVisibility(View.GONE);
                                // SHOW_PRECIOUS is only posted once the video starts, yet a failed
                                // download still posts HIDE_PRECIOUS for this gift's data.
                                EventBus.getDefault().post(new RoomEvent(RoomEvent.EventType.HIDE_PRECIOUS, chatRoomData));
                            }

                            @Override
                            public void prepared(final File file) {
                                // Type 1 makes playMp4 post SHOW_PRECIOUS on start and
                                // HIDE_PRECIOUS on completion.
                                playMp4(getPlayerView(LiveEffectFragment.this),file,chatRoomData,1);
                            }

                        });

                    }
                    return true;
                }
                return false;
            }else{
                // Gifts in these modes whose path is not an MP4 are reported as shown.
                return true;
            }
        }else{
            // For all other gift modes, the boolean comes from frameAnimView.
            return frameAnimView.playFrameAnim(chatRoomData, handler);
        }
    }

    @Override
    public void showLuckyBag() {
        // Starts the rain with no busy check; clearEffects and onDestroy stop it.
        luckyBagRainView.startRain();
    }
    @Override
    public boolean showMultiPkGift(ChatRoomData chatRoomData) {
        return multiPKEffectGiftView.showGift(chatRoomData);
    }

    // type 1 shows the precious gift info while the video plays
    private void playMp4(AnimView player,File mp4File,ChatRoomData chatRoomData,int type){
        // All player setup runs on the main thread through TaskExecutor, because download
        // callbacks call playMp4 from their own context. The fetch resource fills the video's
        // tagged slots from chatRoomData, and the listener below ties the player's visibility and
        // the precious events to playback.
        TaskExecutor.runOnMain(new Runnable() {
            @Override
            public void run() {
                player.setVisibility(View.VISIBLE);
                // The player asks for content by resource tag. Only "avatar_area" gets an image
                // and only "username_area" gets text; every other tag is answered with null so the
                // slot stays empty.
                player.setFetchResource(new IFetchResource() {
                    @Override
                    public void fetchImage(Resource resource, Function1 callback) {
                        if(resource.getTag().equals("avatar_area")){
                            // A null sender still answers the callback, with null, so the avatar
                            // request is not left unanswered.
                            if(chatRoomData.getSend()==null){
                                callback.invoke(null);
                                return;
                            }
                            //做头像的设置
                                Glide.with(getContext())
                                        .asBitmap()
                                        .load(chatRoomData.getSend().getAvatar())
                                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                                        .error(R.drawable.ic_head_portrait_placeholder_figure).into(new glidetargets.BitmapTarget<Bitmap>() {
                                    // Whether the load is cleared, fails or succeeds, the callback
                                    // receives exactly one value: null for the first two and the
                                    // loaded bitmap for the last.
                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {
                                        callback.invoke(null);
                                    }

                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        callback.invoke(null);
                                    }

                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @androidx.annotation.Nullable Transition<? super Bitmap> transition) {
                                        callback.invoke(resource);
                                    }
                                });
                    }else{
                            callback.invoke(null);
                        }

                    }

                    @Override
                    public void fetchText(Resource resource, Function1 callback) {
                        if(resource.getTag().equals("username_area")){
                            if(chatRoomData.getSend()==null){
                                callback.invoke(null);
                                return;
                            }

                            // The username slot shows the sender's nickname as it is, including
                            // when it is null.
                            callback.invoke(chatRoomData.getSend().getNickname());
                        }else{
                            callback.invoke(null);
                        }
                    }

                    @Override
                    public void releaseResource(List<Resource> resourceList) {
                        for(Resource resource:resourceList){
                           if(resource.getBitmap()!=null){
                               resource.getBitmap().recycle();
                           }
                        }
                    }
                });
                player.setAnimListener(new IAnimListener() {
                    @Override
                    public void onFailed(int errorType, @Nullable String errorMsg) {
                        Log.e("准备播放"+errorType,"===="+"566666=="+errorMsg);
                    }

                    @Override
                    public boolean onVideoConfigReady(@NonNull AnimConfig config) {
                        // Returning true accepts the config read from the video as it is.
                        return true;
                    }

                    @Override
                    public void onVideoStart() {
                        // Posting to the player view moves the SHOW_PRECIOUS post onto the UI
                        // thread.
                        player.post(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("开始播放","===");
                                if(type==1){
                                    EventBus.getDefault().post(new RoomEvent(RoomEvent.EventType.SHOW_PRECIOUS, chatRoomData));
                                }
                            }
                        });
                    }
                    @Override
                    public void onVideoRender(int frameIndex, @Nullable AnimConfig config) {

                    }
                    @Override
                    public void onVideoComplete() {
                      player.post(new Runnable() {
                          @Override
                          public void run() {
                              Log.e("结束播放","===");
                              // Hiding the player on completion marks it free, so the next
                              // showFrameAnim or showInvestorInto call can start.
                              player.setVisibility(View.GONE);
                              if(type==1){
                                  EventBus.getDefault().post(new RoomEvent(RoomEvent.EventType.HIDE_PRECIOUS, chatRoomData));
                              }
                          }
                      });
                    }
                    @Override
                    public void onVideoDestroy() {

                    }
                });

                // Starts playback only after the fetch resource and listener are set, so the first
                // tagged frame can already ask for the avatar and nickname.
                player.startPlay(mp4File);
            }
        });

    }
    /**
     * Decodes the SVGA from the local file and plays it in svgaInvestorView, whichever view the
     * caller used for its busy check. FileNotFoundException comes from opening the stream, before
     * any parsing starts. A parse error calls viewGiftPlay.onError, which the callers use to hide
     * the view.
     */
    private void playSvga(File file, IViewGiftPlay viewGiftPlay) throws FileNotFoundException
    {
        new SVGAParser(getContext()).decodeFromInputStream(
            new BufferedInputStream(new FileInputStream(file)), file.getName(), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    // The drawable is attached and started only after the decode completes.
                    getInvestorSvgaView(LiveEffectFragment.this).setImageDrawable(drawable);
                    getInvestorSvgaView(LiveEffectFragment.this).startAnimation();
                }
                @Override
                public void onError() {
                    viewGiftPlay. onError();
                }
            },
            false, new SVGAParser.PlayCallback() {
                @Override
                public void onPlay(@NonNull List<File> cacheDirFile) {

                }
            },null
        );
        // Hiding the view when the animation finishes is what frees svgaInvestorView for the next
        // entrance.
        this.svgaInvestorView.setCallback(new SVGACallback()
        {
            @Override public void onStep(int currentFrame, double percentage)
            {

            }
            @Override public void onFinished()
            {
                getInvestorSvgaView(LiveEffectFragment.this).setVisibility(View.GONE);
            }
            @Override public void onRepeat()
            {

            }
        });
    }

    @Override
    public boolean showLiang(ChatRoomData chatRoomData, Handler handler) {
        return liangAnimView.playAnim(chatRoomData, handler);
    }
    @Override public boolean showBroadcast(ChatRoomData chatRoomData)
    {
        // Passes the chat data to the broadcast view and returns its answer.
        return broadcastView.canShow(chatRoomData);
    }
    @Override public boolean showCenterBroadcast(ChatRoomData chatRoomData, int level)
    {
        // Chat type 63 goes to showLuckyBag together with the level, and every other type goes to
        // tryShowBroadcast.
        if(chatRoomData.getType()==63){
            return broadcastView.showLuckyBag(chatRoomData, level);
        }else{
            return broadcastView.tryShowBroadcast(chatRoomData);
        }
    }
    @Override public void showRewardGift(ChatRoomData chargeInfoBean, Handler handler, int number)
    {
        // Forwards the charge info, handler and count to the reward gift layout, with no return
        // value.
        rewardGiftLayout.showReward(chargeInfoBean, handler, number);
    }
    /**
     * Resets the text, frame, broadcast, guide, luck, poor-effect and reward overlays, and stops
     * and hides all three SVGA views so their busy flags clear. The two MP4 AnimViews and the
     * entrance views are not touched here.
     */
    @Override public void clearEffects()
    {
        this.preciousGiftInfoLayout.hide();
        this.rewardAnimView.reset();
        this.frameAnimView.hide();
        this.liangAnimView.hide();
        this.liangAnimTextLayout.hide();
        this.rewardAnimTextLayout.reset();
        this.broadcastView.resetAll();
        redEnvelopesView.stopAnimation();
        redEnvelopesView.setVisibility(View.GONE);
        svgaInvestorView.stopAnimation();
        svgaInvestorView.setVisibility(View.GONE);
        svgaLuckBigRewardView.stopAnimation();
        svgaLuckBigRewardView.setVisibility(View.GONE);
        pkGuideView.hide();
        luckAnimLayout.reset();
        poorEffectView.resetItems();
        rewardGiftLayout.hideAll();
        // luckyBagRainView is null-checked before stopping, unlike the other views.
        if(luckyBagRainView!=null){
            luckyBagRainView.stopRain();
        }

    }

    @Override
    public boolean showGuide(ChatRoomData chatRoomData) {
        return pkGuideView.show(chatRoomData);
    }

    @Override
    public void showUiActionEffect(boolean isShowBottom) {
        // The same bottom flag is applied to both the poor effect view and the reward layout.
        poorEffectView.setBottom(isShowBottom);
        rewardGiftLayout.setBottom(isShowBottom);
    }

    /**
     * Shows at most one guardian dialog at a time by looking it up by tag in the child fragment
     * manager, and returns false while one is attached. Chat type 37 takes the name and image from
     * guard_renew and type 36 from guard.
     */
    @Override public boolean showGuardianTopUp(ChatRoomData chatRoomData)
    {
        if (FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "guardian_effect_dialog") == null)
        {
            String guardianName = "";
            String avatar = "";
            if (chatRoomData.getType() == 37 && chatRoomData.getSend().getGuard_renew() != null)
            {
                guardianName = HPChatContextHelper.getInstance().getGuardName(chatRoomData.getSend().getGuard_renew().getId());
                avatar =  chatRoomData.getSend().getGuard_renew().getAdd_png();
            }
            else if (chatRoomData.getType() == 36 && chatRoomData.getSend().getGuard() != null)
            {
                guardianName = HPChatContextHelper.getInstance().getGuardName(chatRoomData.getSend().getGuard().getId());
                avatar = chatRoomData.getSend().getGuard().getAdd_png();
            }
            // When neither type branch matched, or its guard object was null, the dialog gets
            // empty strings for the avatar and guardian name.
            GuardianEffectDialog guardianEffectDialog = GuardianEffectDialog.newInstance(avatar,chatRoomData.getSend().getNickname(), guardianName);
            // The tag used here is the one looked up above, which is what limits the dialog to one
            // at a time.
            FragmentAddUtils.addFragmentDialogUnCheck(getChildFragmentManager(), guardianEffectDialog, "guardian_effect_dialog");
            return true;
        }
        return false;
    }
    @Override public boolean showLuckReward(ChatRoomData.GiftBean.RewardListBean rewardListBean)
    {
        return luckAnimLayout.showLuckAnim(rewardListBean);
    }
    @Override public boolean showGuardianInto(ChatRoomData chatRoomData)
    {
        return guardianIntoView.showIntro(chatRoomData);
    }
    @Override public boolean showFanInto(ChatRoomData chatRoomData)
    {
        return fansIntoView.showEnterAnimation(chatRoomData);
    }
    /**
     * Plays one remote reward SVGA in svgaLuckBigRewardView, downloading it on each call. Returns
     * false with no context or when the URL or parser setup throws. When the view is already
     * visible it returns true without playing again, so the reward still counts as shown.
     */
    @Override public boolean showReward(final ChatRoomData.GiftBean.RewardListBean rewardListBean, final Handler handler)
    {
        if (getContext() == null)
        {
            return false;
        }
        if (svgaLuckBigRewardView.getVisibility() == View.GONE)
        {
            // Becoming VISIBLE before the asynchronous decode reserves the view against
            // overlapping rewards.
            svgaLuckBigRewardView.setVisibility(View.VISIBLE);
			try
			{
				// A malformed URL or parser failure at this point is caught below, and the view is
				// hidden so it is not left reserved.
				new SVGAParser(getContext()).decodeFromURL(new URL("https://static.example/svga/luck_coin.svga"), new SVGAParser.ParseCompletion()
				{
					@Override
					public void onComplete(SVGAVideoEntity videoItem)
					{
						SVGADrawable drawable = new SVGADrawable(videoItem);
						getLuckSvgaView(LiveEffectFragment.this).setImageDrawable(drawable);
						getLuckSvgaView(LiveEffectFragment.this).startAnimation();
					}
					@Override
					public void onError()
					{
						// A decode error hides the view so the next reward can play.
						getLuckSvgaView(LiveEffectFragment.this).setVisibility(View.GONE);
					}
				});

				// The finish callback hides the view, the normal way the slot is released.
				svgaLuckBigRewardView.setCallback(new SVGACallback()
				{
					@Override public void onStep(int currentFrame, double percentage)
					{
					}
					@Override public void onFinished()
					{
						getLuckSvgaView(LiveEffectFragment.this).setVisibility(View.GONE);
					}
					@Override public void onRepeat()
					{

					}
				});
			}
			catch (Exception e)
			{
				svgaLuckBigRewardView.setVisibility(View.GONE);
				return false;
			}
            // True means the decode was started, not that the animation has played.
            return true;
        }
        return true;
    }

    @Override
    public boolean showGameBroadcast(LiveGameRewardModule.ListBean gameReward) {
        // The game reward is shown through the broadcast view, which supplies the boolean.
        return broadcastView.showGameReward(gameReward);
    }

    /**
     * Runs after super.onDestroy and stops the SVGA views, the PK guide, the luck layout, the
     * media player, the timer and the rain.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        svgaInvestorView.stopAnimation();
        svgaInvestorView.setVisibility(View.GONE);
        svgaLuckBigRewardView.stopAnimation();
        svgaLuckBigRewardView.setVisibility(View.GONE);
        redEnvelopesView.stopAnimation();
        redEnvelopesView.setVisibility(View.GONE);
        pkGuideView.hide();
        luckAnimLayout.reset();
        if (this.mediaPlayer != null)
        {
            this.mediaPlayer.setPlayWhenReady(false);
            this.mediaPlayer.stop();
            this.mediaPlayer.release();
        }
        // The timer is cancelled and its reference cleared, so nothing pending can fire after
        // destruction.
        if (pendingTimer != null)
        {
            this.pendingTimer.cancel();
            pendingTimer = null;
        }
        if(luckyBagRainView!=null){
            luckyBagRainView.stopRain();
        }
    }
}
