/*
 * Displays one rocket gift broadcast banner. show fills the avatar, gift image and text from a
 * ChatRoomData, places the banner one screen width to the right and slides it in. It then starts a
 * chain of listeners (enter, exit, hide) that scroll the content, slide the banner off and hide
 * it. The static accessors let those listeners store and read the animators and scroll width on
 * this view. Visibility acts as the busy flag: show refuses while visible, and reset ends every
 * animator and hides the banner.
 */
package com.daltador.alive.ui.view.live;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.entities.profile.CurrentSession;

import org.greenrobot.eventbus.EventBus;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import events.LiveListHolder;
import events.TextOptions;

public class LiveBroadcastRocketItemView extends FrameLayout {
    /**
     * Slide-in animator created by show; ending it in reset jumps the banner to its resting place.
     */
    private ObjectAnimator enterAnimator;
    /**
     * Content scroll animator, created by EnterAnimationListener after the slide-in.
     */
    private ObjectAnimator scrollAnimator;
    /**
     * Slide-out animator, created by ExitAnimationListener after the scroll.
     */
    private ObjectAnimator returnAnimator;

    private View multiContainer;
    private View containerView;

    private LinearLayout giftNumLayout;
    private ImageView bgImageView;
    private ImageView bgImageView2;
    private ImageView avatarView;
    private ImageView giftImageView;
    private ImageView winIcon;
    private ChatRoomData roomData;
    /**
     * Its measured width limits how much of contentLayout is visible and sets the scroll distance.
     */
    private NoHorizontalScrollView contentScroll;
    /**
     * Package-visible so the listeners can animate and reset its translationX.
     */
    protected LinearLayout contentLayout;
    private SpecialNicknameView nicknameView;
    private TextView winText;
    private TextView goldText;
    private TextView fromText;
    private TextView goText;

    /**
     * Width of contentScroll, recorded by EnterAnimationListener once the entrance ends.
     */
    private int scrollWidth;
    private View actionView;
    /**
     * Taken from the sender's settings in show and sent with the action click event.
     */
    private boolean isMysterious;

    public LiveBroadcastRocketItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    // Accessors used by the animation listeners
    static ObjectAnimator getReturnAnimator(LiveBroadcastRocketItemView view) {
        return view.returnAnimator;
    }

    static ObjectAnimator getScrollAnimator(LiveBroadcastRocketItemView view) {
        return view.scrollAnimator;
    }

    static NoHorizontalScrollView getContentScroll(LiveBroadcastRocketItemView view) {
        return view.contentScroll;
    }

    static int getScrollWidth(LiveBroadcastRocketItemView view) {
        return view.scrollWidth;
    }

    static void setReturnAnimator(LiveBroadcastRocketItemView view, ObjectAnimator animator) {
        view.returnAnimator = animator;
    }

    static void setScrollAnimator(LiveBroadcastRocketItemView view, ObjectAnimator animator) {
        view.scrollAnimator = animator;
    }

    static void setScrollWidth(LiveBroadcastRocketItemView view, int width) {
        view.scrollWidth = width;
    }

    /**
     * initViews must inflate and find the children before bindClicks attaches listeners to them.
     * The view then starts hidden, so the first show is accepted.
     */
    public LiveBroadcastRocketItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initViews();
        bindClicks();
        hideView();
    }

    private void hideView() {
        setVisibility(GONE);
    }

    private void bindClicks() {
        actionView.setOnClickListener(this::onActionClick);
        goText.setOnClickListener(this::onGoClick);
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_broadcast_rocket_item, this);
        bgImageView = findViewById(R.id.ivBroadcastBg);
        bgImageView2 = findViewById(R.id.ivBroadcastBg2);
        actionView = findViewById(R.id.viewAction);
        containerView = findViewById(R.id.flContainer);
        multiContainer = findViewById(R.id.clMulti);
        giftNumLayout = findViewById(R.id.linear_gift_num);
        avatarView = findViewById(R.id.ivAvatar);
        giftImageView = findViewById(R.id.iv_live_gift);
        contentScroll = findViewById(R.id.svContent);
        contentLayout = findViewById(R.id.llShowContent);
        nicknameView = findViewById(R.id.tv_user_name);
        winText = findViewById(R.id.tv_win);
        goldText = findViewById(R.id.tv_gold);
        fromText = findViewById(R.id.tv_from);
        winIcon = findViewById(R.id.iv_win);
        goText = findViewById(R.id.tvGo);
    }

    public void setBgType(boolean z) {
    }

    private void onActionClick(View view) {
        // The tag holds the sender uid that show set, so the event carries that uid as text
        // together with the mysterious flag.
        EventBus.getDefault().post(new TextOptions(String.valueOf(getTag()), isMysterious));
    }

    private void onGoClick(View view) {
        // A session user id that is not numeric throws NumberFormatException here.
        int uid = Integer.parseInt(CurrentSession.getInstance().getProfile().getUserId());
        // No navigation happens when the broadcast's live uid equals its live room uid, or when
        // the viewer is that live uid.
        if (roomData.getLive_uid() == roomData.getLive().getUid() || uid == roomData.getLive_uid()) {
            return;
        }
        LiveListData liveListData = new LiveListData();
        liveListData.setUid(roomData.getLive().getUid());
        // The stream address comes from play_rtmp but is stored through setPlay_flv.
        liveListData.setPlay_flv(roomData.getLive().getPlay_rtmp());
        EventBus.getDefault().post(new LiveListHolder(liveListData));
        // Hides the banner and stops its animations once navigation has been requested.
        reset();
    }

    /**
     * Listeners are removed before end() because end() fires onAnimationEnd, which would otherwise
     * start the next stage of the chain. Animators that are still null, as before the first show,
     * are skipped.
     */
    public void reset() {
        if (scrollAnimator != null) {
            scrollAnimator.removeAllListeners();
            scrollAnimator.end();
        }
        if (enterAnimator != null) {
            enterAnimator.removeAllListeners();
            enterAnimator.end();
        }
        if (returnAnimator != null) {
            returnAnimator.removeAllListeners();
            returnAnimator.end();
        }
        setVisibility(GONE);
    }

    public boolean show(ChatRoomData chatRoomData) {
        // A visible banner means a broadcast is still running; returning false lets the caller
        // retry later.
        if (getVisibility() == View.VISIBLE) {
            return false;
        }
        roomData = chatRoomData;
        isMysterious = false;
        // A sender without settings is treated as not mysterious.
        if (roomData.getSend().getSetting() != null) {
            isMysterious = roomData.getSend().getSetting().isIs_mysterious();
        }
        Glide.with(getContext()).load(chatRoomData.getGift().getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).into(giftImageView);
        Glide.with(getContext()).load(chatRoomData.getSend().getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(avatarView);

        // Type 28 shows a single formatted line in goldText and hides the nickname, win and multi
        // views. Every other type shows those views, with the sender nickname and the reward gold.
        if (chatRoomData.getType() == 28) {
            setTag(String.valueOf(chatRoomData.getSend().getUid()));
            // Gift mode 14 uses the second background and never shows the Go link.
            if (chatRoomData.getGift().getMode() == 14) {
                bgImageView.setVisibility(GONE);
                bgImageView2.setVisibility(VISIBLE);
                goText.setVisibility(GONE);
            } else {
                bgImageView.setVisibility(VISIBLE);
                bgImageView2.setVisibility(GONE);
                int uid = Integer.parseInt(CurrentSession.getInstance().getProfile().getUserId());
                // Go is hidden when the viewer is the room's live uid or the broadcasting live's
                // uid, matching the checks in onGoClick.
                if (uid == this.roomData.getLive_uid() || uid == chatRoomData.getLive().getUid()) {
                    goText.setVisibility(GONE);
                } else {
                    goText.setVisibility(VISIBLE);
                }
            }
            multiContainer.setVisibility(GONE);
            nicknameView.setVisibility(GONE);
            winText.setVisibility(GONE);
            fromText.setVisibility(GONE);
            winIcon.setVisibility(GONE);
            String nickName = chatRoomData.getLive().getNickname();
            // The receiver's nickname replaces the live host's nickname when the receiver and its
            // nickname are both present.
            if (chatRoomData.getReceive() != null && chatRoomData.getReceive().getNickname() != null) {
                nickName = chatRoomData.getReceive().getNickname();
            }
            String broadcastFormat = ContextHelper.getString(R.string.gift_broadcast_normal);
            // Format arguments in order: sender nickname, receiver name, gift name, gift number.
            goldText.setText(String.format(broadcastFormat, chatRoomData.getSend().getNickname(), nickName, chatRoomData.getGift().getName(), chatRoomData.getGift().getNumber()));
        } else {
            setTag(String.valueOf(chatRoomData.getSend().getUid()));
            multiContainer.setVisibility(VISIBLE);
            nicknameView.setVisibility(VISIBLE);
            winText.setVisibility(VISIBLE);
            fromText.setVisibility(VISIBLE);
            winIcon.setVisibility(VISIBLE);
            nicknameView.setText(chatRoomData.getSend().getNickname());
            nicknameView.setSpecialName(chatRoomData.getSend().isIs_exclusive_nickname());
            final ChatRoomData.GiftBean.RewardTotalBean rewardTotal = chatRoomData.getGift().getReward_total();
            // Concatenating with an empty string turns the gold amount into text.
            goldText.setText("" + rewardTotal.getGold());
            int multiple = rewardTotal.getMultiple();
        }



        final int screenWidth = My.Device.getScreenWidth();
        // The banner is moved off screen to the right before it becomes visible, so it never
        // appears at its resting place first.
        setTranslationX(screenWidth);

        // 出场动画
        enterAnimator = ObjectAnimator.ofFloat(this, "translationX", screenWidth, 0);
        enterAnimator.setDuration(300);
        enterAnimator.setInterpolator(new DecelerateInterpolator());
        // The same screenWidth travels down the chain and becomes the slide-out distance.
        enterAnimator.addListener(new EnterAnimationListener(this,screenWidth));
        enterAnimator.start();
        // Once visible, the check at the top of show blocks overlapping broadcasts until the hide
        // stage or reset sets GONE.
        setVisibility(View.VISIBLE);
        return true;
    }
}
