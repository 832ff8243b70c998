/*
 * Finds every effect view in initControls and passes most RoomEffectView calls straight to one of
 * them. Car entries and mode-12 gifts are decoded from a URL with SVGAParser. For gifts, the
 * decoder also hands over a list of files that becomes an ExoPlayer playlist; it starts with the
 * animation and is cleared when the animation ends. The start and end of a gift animation are
 * announced as RoomEvent posts on EventBus. clearEffects and onDestroy both stop and hide the
 * views, but only onDestroy releases the player. The presenter must be bound before onViewReady,
 * which reads its type.
 */
package com.daltador.alive.ui.fragments.live;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.ui.activities.ActivityRoom;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.view.live.FrameAnimView;
import com.daltador.alive.ui.view.live.LiangAnimTextLayout;
import com.daltador.alive.ui.view.live.LiangAnimView;
import com.daltador.alive.ui.view.live.LiveDanmuView;
import com.daltador.alive.ui.view.live.LiveNobleDanmuBroadcastLayout;
import com.daltador.alive.ui.view.live.LivePKGuideView;
import com.daltador.alive.ui.view.live.LuckAnimLayout;
import com.daltador.alive.ui.view.live.NobleIntoView;
import com.daltador.alive.ui.view.live.PreciousGiftInfoLayout;
import com.daltador.alive.ui.view.live.RewardAnimTextLayout;
import com.daltador.alive.ui.view.live.RewardAnimView;
import com.daltador.alive.ui.view.live.RoomBroadcastView;
import com.daltador.alive.ui.view.live.RoomMemberIntoView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.opensource.svgaplayer.SVGAImageView;

import app.contract.RoomEffectView;
import app.contract.RoomEffectPresenterContract;

import org.greenrobot.eventbus.EventBus;

import events.RoomDataFlags;
import events.RoomEvent;
import events.TextWithOption;

import java.io.File;
import java.net.URL;
import java.util.List;

import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import com.google.android.exoplayer2.SimpleExoPlayer;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * Overlay that hosts the live-room effect views and answers the RoomEffectView show calls. Each
 * show method returns whether its view took the item. The SVGA paths refuse while their view is
 * still visible, so only one car animation and one mode-12 gift animation run at a time.
 */
public class RoomEffectFragment extends ViewFragmentBase implements RoomEffectView
{
    private SVGAImageView redEnvelopeSvg;
    private FrameAnimView frameAnim;
    private SVGAImageView frameSvg;
    private RewardAnimView rewardAnim;
    private LiangAnimView liangAnim;
    private PreciousGiftInfoLayout preciousGiftInfo;
    private RewardAnimTextLayout rewardAnimText;
    private LiangAnimTextLayout liangAnimText;
    private LivePKGuideView pkGuide;
    private RoomBroadcastView broadcast;
    private SVGAImageView investorSvg;
    private NobleIntoView nobleInto;
    private LuckAnimLayout luckAnim;
    private LiveDanmuView danmu;
    private LiveNobleDanmuBroadcastLayout nobleBroadcast;
    private RoomMemberIntoView memberInto;
    /**
     * The player, its data source factory and the playlist exist only for mode-12 gifts:
     * initPlayer creates the first two, and the file callback builds mediaSource.
     */
    private SimpleExoPlayer player;
    /**
     * Holds the files of the gift now playing; onFinished and onDestroy clear it and set it back
     * to null.
     */
    private ConcatenatingMediaSource mediaSource;
    private DefaultDataSourceFactory dataSourceFactory;

    /**
     * Set only through setPresenter or bindPresenter, and read in onViewReady.
     */
    private RoomEffectPresenterContract presenter;

    /**
     * Builds the player and the factory together, once; later calls keep the same instances. Both
     * use ContextHelper.getContext() rather than the fragment's own context.
     */
    private void initPlayer()
    {
        if (player == null)
        {
            player = new SimpleExoPlayer.Builder(ContextHelper.getContext()).build();
            dataSourceFactory = new DefaultDataSourceFactory(ContextHelper.getContext(), "audio/svga");
        }

    }

    /**
     * Does nothing unless the view's tag holds a ChatRoomData.
     */
    private void onRedEnvelopeClick(View view)
    {
        if (view.getTag() != null && view.getTag() instanceof ChatRoomData)
        {
            ChatRoomData data = (ChatRoomData) view.getTag();

            // With the mic not locked and the item's party id different from the user party id,
            // the tap opens that user party's room. Otherwise it posts the sender's uid as text
            // for the host to act on.
            if (!HPMicStatusHelper.getInstance().isLocked()
                    && data.getParty_id() != data.getUser_party().getId())
            {
                startActivity(ActivityRoom.createRoomIntent(getContext(), data.getUser_party().getId(), data.getUser_party().getRoomid()));
            }
            else
            {
                // A null setting counts as not mysterious, so the getter is never called on null.
                boolean isMysterious = (data.getSend().getSetting() != null) && data.getSend().getSetting().isIs_mysterious();
                EventBus.getDefault().post(new TextWithOption(String.valueOf(data.getSend().getUid()),isMysterious));
            }
        }
    }

    /**
     * The list is raw and each element is cast to File, so any other element type throws
     * ClassCastException. An empty list leaves mediaSource as it was. A non-empty list replaces it
     * with a new ConcatenatingMediaSource rather than appending to the old one.
     */
    private void addFilesToPlaylist(List allFiles)
    {
        // Each file becomes its own progressive source, and the sources play in list order.
        if (!allFiles.isEmpty())
        {
            mediaSource = new ConcatenatingMediaSource();
            for (Object obj : allFiles)
            {
                File file = (File) obj;
                ProgressiveMediaSource videoSource
                        = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.fromFile(file));
                mediaSource.addMediaSource(videoSource);
            }
        }
    }

    public static RoomEffectFragment newInstance()
    {
        Bundle args = new Bundle();
        RoomEffectFragment fragment = new RoomEffectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showAdditional(RoomEvent event)
    {
        // Event types not listed here are ignored.
        switch (event.getEventType())
        {
            case SHOW_PRECIOUS:
            {
                preciousGiftInfo.showWithData(event.getRoomData());
            }
            break;
            case HIDE_PRECIOUS:
            {
                preciousGiftInfo.hideIfTagged(event.getRoomData());
            }
            break;
            case SHOW_REWARD_ANIM_TEXT:
            {
                rewardAnimText.show(event.getRewardData());
            }
            break;
            case HIDE_REWARD_ANIM_TEXT:
            {
                rewardAnimText.hide();
            }
            break;
            case SHOW_LIANG_ANIM_TEXT:
            {
                liangAnimText.bindData(event.getRoomData());
            }
            break;
            case HIDE_LIANG_ANIM_TEXT:
            {
                liangAnimText.hide();
            }
            break;
        }
    }

    @Override
    public boolean showReward(ChatRoomData.GiftBean.RewardListBean reward, Handler handler)
    {
        return rewardAnim.play(reward, handler);
    }

    @Override
    public boolean showGuide(ChatRoomData item)
    {
        return pkGuide.show(item);
    }

    @Override
    public boolean showDanmu(ChatRoomData item)
    {
        return danmu.tryShow(item);
    }

    @Override
    public boolean showNobleBroadcast(ChatRoomData item)
    {
        return nobleBroadcast.showBroadcast(item);
    }

    /**
     * PK mode lifts the red envelope to a 68dp bottom margin, otherwise 17dp. The existing params
     * are edited in place, and setLayoutParams applies the change.
     */
    @Override
    public void updateRedView(boolean isPk)
    {
        // The cast assumes the red envelope view sits in a FrameLayout.
        FrameLayout.LayoutParams originLayoutParams = (FrameLayout.LayoutParams) redEnvelopeSvg.getLayoutParams();
        if (isPk)
        {
            originLayoutParams.bottomMargin = (int) My.Device.dpToPixels(68);
        }
        else
        {
            originLayoutParams.bottomMargin = (int) My.Device.dpToPixels(17);
        }

        redEnvelopeSvg.setLayoutParams(originLayoutParams);
    }

    @Override
    public boolean showBroadcast(ChatRoomData item)
    {
        return broadcast.dispatch(item);
    }

    @Override
    public boolean showLuck(ChatRoomData.GiftBean.RewardListBean item)
    {
        return luckAnim.showLuckAnim(item);
    }

    @Override
    public boolean showNobleInto(ChatRoomData data)
    {
        return nobleInto.playEnterAnimation(data);
    }

    @Override
    public boolean showRoomMemberInto(ChatRoomData data)
    {
        return memberInto.showMemberEnter(data);
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.fragment_room_effect;
    }

    @Override
    protected void onViewReady()
    {
        // The broadcast view takes its type from the presenter, while the noble entry view always
        // gets type 3.
        broadcast.setType(presenter.getType());
        nobleInto.setType(3);
        redEnvelopeSvg.setOnClickListener(this::onRedEnvelopeClick);
    }

    @Override
    public boolean showInvestorInto(ChatRoomData item)
    {
        // A detached fragment has no context to build a parser from, so the item is refused.
        if (getContext() == null)
        {
            return false;
        }
        if (investorSvg.getVisibility() == View.GONE)
        {
            // The view is made visible before decoding starts, so a second call made during the
            // decode is also refused.
            investorSvg.setVisibility(View.VISIBLE);
            if (item.getSend().getNoble() != null)
            {
                item.getSend().getNoble().getInto_id();
            }
            try
            {
                SVGAParser parser = new SVGAParser(getContext());
                // A bad path throws before decoding and lands in the catch below, which hides the
                // view and refuses the item.
                parser.decodeFromURL(new URL(item.getSend().getCar().getPath()), new SVGAParser.ParseCompletion()
                {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem)
                    {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        investorSvg.setImageDrawable(drawable);
                        investorSvg.startAnimation();

                    }

                    @Override
                    public void onError()
                    {
                        // Hiding on a decode error frees the slot for the next entry.
                        investorSvg.setVisibility(View.GONE);
                    }
                });
                investorSvg.setCallback(new SVGACallback()
                {
                    @Override
                    public void onStep(int vol, double perc)
                    {

                    }

                    @Override
                    public void onFinished()
                    {
                        // Hiding on finish is what lets the next showInvestorInto call through.
                        investorSvg.setVisibility(View.GONE);
                    }

                    @Override
                    public void onRepeat()
                    {

                    }
                });
            } catch (Exception e)
            {
                investorSvg.setVisibility(View.GONE);
                return false;
            }
            // True means the entry was taken, even though the animation is still loading and may
            // yet fail in onError.
            return true;
        }
        return false;
    }

    @Override
    public boolean showLiang(ChatRoomData data, Handler handler)
    {
        return liangAnim.playAnim(data, handler);
    }

    /**
     * Every lookup assumes the layout has these ids with matching view types. With FillMode.Clear,
     * the three SVGA views go blank after an animation instead of keeping the last frame.
     */
    @Override
    protected void initControls(View view)
    {
        redEnvelopeSvg = view.findViewById(R.id.svgaRedEnvelopes);
        frameAnim = view.findViewById(R.id.ivFrameAnim);
        frameSvg = view.findViewById(R.id.svgaFrame);
        rewardAnim = view.findViewById(R.id.ivRewardAnim);
        liangAnim = view.findViewById(R.id.ivLiangAnim);
        preciousGiftInfo = view.findViewById(R.id.precious_gift_layout);
        rewardAnimText = view.findViewById(R.id.reward_anim_text_layout);
        liangAnimText = view.findViewById(R.id.liang_anim_text_layout);
        pkGuide = view.findViewById(R.id.viewPkGuide);
        broadcast = view.findViewById(R.id.broadcast);
        investorSvg = view.findViewById(R.id.svgaInvestorInto);
        nobleInto = view.findViewById(R.id.noble_into_layout);
        luckAnim = view.findViewById(R.id.viewLuckAnim);
        danmu = view.findViewById(R.id.danmu);
        nobleBroadcast = view.findViewById(R.id.viewNobleBroadcast);
        memberInto = view.findViewById(R.id.room_member_into_layout);
        frameSvg.setFillMode(SVGAImageView.FillMode.Clear);
        investorSvg.setFillMode(SVGAImageView.FillMode.Clear);
        redEnvelopeSvg.setFillMode(SVGAImageView.FillMode.Clear);
    }

    /**
     * Only mode-12 gifts use the SVGA path and the busy check on frameSvg. All other modes, and
     * the handler, go to frameAnim, which decides for itself.
     */
    @Override
    public boolean showFrameAnim(ChatRoomData data, Handler handler)
    {
        // Mode 12 gifts play as SVGA, with their bundled files queued on the player
        if (data.getGift().getMode() == 12)
        {
            if (getContext() == null)
            {
                return false;
            }
            if (frameSvg.getVisibility() == View.GONE)
            {
                frameSvg.setVisibility(View.VISIBLE);
                try
                {
                    // Called before decoding so dataSourceFactory exists when the file callback
                    // builds sources.
                    initPlayer();
                    SVGAParser parser = new SVGAParser(getContext());
                    parser.decodeFromURL(new URL(data.getGift().getPath()), new SVGAParser.ParseCompletion()
                    {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem)
                        {
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            frameSvg.setImageDrawable(drawable);
                            frameSvg.startAnimation();

                            // mediaSource is null when the previous gift finished and no new files
                            // arrived, so a gift without files plays silently.
                            if (player != null && mediaSource != null)
                            {
                                player.prepare(mediaSource);
                                player.setPlayWhenReady(true);
                            }

                            // Routed back through showAdditional to show the precious gift info;
                            // HIDE_PRECIOUS on finish closes it.
                            EventBus.getDefault().post(new RoomEvent(RoomEvent.EventType.SHOW_PRECIOUS, data));
                        }

                        @Override
                        public void onError()
                        {
                            // A failed decode frees the slot, sets the gift's number and combo
                            // number to 1 and reposts the data as RoomDataFlags.
                            frameSvg.setVisibility(View.GONE);
                            data.getGift().setNumber(1);
                            data.getGift().setCombo_number(1);
                            EventBus.getDefault().post(new RoomDataFlags(data));
                        }
                    }, files->RoomEffectFragment.this.addFilesToPlaylist(files));

                    frameSvg.setCallback(new SVGACallback()
                    {
                        @Override
                        public void onStep(int vol, double perc)
                        {

                        }

                        @Override
                        public void onFinished()
                        {
                            // Pausing, clearing and nulling the playlist here keeps the next gift
                            // from replaying these files. Hiding the view lets the next mode-12
                            // gift in.
                            if (player != null)
                            {
                                player.setPlayWhenReady(false);
                            }
                            if (mediaSource != null)
                            {
                                mediaSource.clear();
                                mediaSource = null;
                            }
                            frameSvg.setVisibility(View.GONE);
                            EventBus.getDefault().post(new RoomEvent(RoomEvent.EventType.HIDE_PRECIOUS, data));
                        }

                        @Override
                        public void onRepeat()
                        {

                        }
                    });
                } catch (Exception e)
                {
                    frameSvg.setVisibility(View.GONE);
                    data.getGift().setNumber(1);
                    data.getGift().setCombo_number(1);
                    EventBus.getDefault().post(new RoomDataFlags(data));
                    // Unlike showInvestorInto, a failure here still returns true after reposting
                    // the data with number and combo number set to 1.
                    return true;
                }
                return true;
            }
            return false;
        }
        else
        {
            return frameAnim.playFrameAnim(data, handler);
        }
    }

    /**
     * Stops and hides the three SVGA views, stops and releases the player and empties the
     * playlist. The player field is not set to null.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        frameSvg.stopAnimation();
        frameSvg.setVisibility(View.GONE);
        investorSvg.stopAnimation();
        investorSvg.setVisibility(View.GONE);
        redEnvelopeSvg.stopAnimation();
        redEnvelopeSvg.setVisibility(View.GONE);
        pkGuide.hide();
        luckAnim.reset();
        if (player != null)
        {
            player.setPlayWhenReady(false);
            player.stop();
            player.release();
        }
        if (mediaSource != null)
        {
            mediaSource.clear();
            mediaSource = null;
        }
    }

    public void bindPresenter(RoomEffectPresenterContract presenter)
    {
        // Registers the presenter as a lifecycle observer of this fragment, so it gets this
        // fragment's lifecycle events.
        this.presenter = presenter;
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void setPresenter(Object presenter)
    {
        // Any presenter that is not a RoomEffectPresenterContract throws ClassCastException.
        bindPresenter((RoomEffectPresenterContract) presenter);
    }

    /**
     * Hides or resets every effect view but leaves the player and playlist alone. The member and
     * noble entry views are not touched.
     */
    @Override
    public void clearEffects()
    {
        preciousGiftInfo.hide();
        rewardAnim.stop();
        frameAnim.hide();
        liangAnim.hide();
        liangAnimText.dismiss();
        rewardAnimText.reset();
        broadcast.clearAll();
        redEnvelopeSvg.stopAnimation();
        redEnvelopeSvg.setVisibility(View.GONE);
        frameSvg.stopAnimation();
        frameSvg.setVisibility(View.GONE);
        investorSvg.stopAnimation();
        investorSvg.setVisibility(View.GONE);
        pkGuide.hide();
        luckAnim.reset();
        danmu.stopAll();
        nobleBroadcast.cancelAnimation();
    }
}
