/*
 * Displays a world lucky-bag broadcast banner. show parses the message payload as JSON into
 * LuckyBagInfo, fills the avatar, nickname and coin total, and slides the banner in from the
 * right. After the slide it schedules hideRunnable to set GONE 2.8 s later. Visibility is the busy
 * flag, and tapping Go posts an event to open the bag's live room before reset cancels the pending
 * hide and the animator.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.entities.LuckyBagInfo;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.entities.profile.CurrentSession;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import events.LiveListHolder;

public class LiveBroadcastWorldLuckyBagItemView  extends FrameLayout {
    private ObjectAnimator slideAnimator;

    private ImageView avatarView;
    private SpecialNicknameView nicknameView;
    private TextView bagNumText;
    private TextView goText;
    private LuckyBagInfo bagInfo;
    /**
     * Uid of the room being watched, set by show; used to hide Go and to block navigation into the
     * same room.
     */
    public int liveUid;
    /**
     * A single instance is created so removeCallbacks in reset cancels exactly the task that
     * postDelayed queued.
     */
    private Runnable hideRunnable;

    public LiveBroadcastWorldLuckyBagItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public LiveBroadcastWorldLuckyBagItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        bindClicks();
        initHideTask();
    }

    private void initHideTask() {
        // Starts hidden so the first show is accepted.
        setVisibility(GONE);
        hideRunnable = () -> hideView();
    }

    private void bindClicks() {
        goText.setOnClickListener((view) -> onGoClick(view));
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_broadcast_lucky_bag_item, this);
        avatarView = findViewById(R.id.ivAvatar);
        nicknameView = findViewById(R.id.tv_user_name);
        bagNumText = findViewById(R.id.tv_lucky_bag_num);
        goText = findViewById(R.id.tvGo);
    }


    private void hideView() {
        setVisibility(GONE);
    }

    /**
     * 跳转到该直播间
     */
    private void onGoClick(View view) {
        // A tap on the same id within 1000 ms of the previous one is ignored, so one quick double
        // tap posts only one navigation event.
        if(CheckDoubleClickUtil.getInstance().isDoubleClickWithin(R.id.tvGo,1000)){
            return;
        }
        // A session id that is not numeric throws NumberFormatException.
        int uid = Integer.parseInt(CurrentSession.getInstance().getProfile().getUserId());
        // No navigation when the bag's live uid is the room being watched or when the viewer is
        // that live uid.
        if (bagInfo.getLiveUid() == liveUid || uid == bagInfo.getLiveUid()) {
            return;
        }
        LiveListData liveListData = new LiveListData();
        // The target room's uid and play_rtmp stream come from the bag's live info.
        liveListData.setUid(bagInfo.getLiveInfo().getUid());
        liveListData.setPlay_flv(bagInfo.getLiveInfo().getPlay_rtmp());
        EventBus.getDefault().post(new LiveListHolder(liveListData));
        reset();
    }

    public void reset() {
        // Drops any pending hide so an old 2.8 s timer cannot hide a banner shown later.
        removeCallbacks(hideRunnable);
        if (slideAnimator != null) {
            // Listeners are removed before end() so ending the slide does not schedule another
            // hide.
            slideAnimator.removeAllListeners();
            slideAnimator.end();
        }
        hideView();
    }

    public boolean show(ChatRoomData chatRoomData,int liveUid) {
        // liveUid is updated even when the call is refused because the banner is still visible.
        this.liveUid = liveUid;
        if (getVisibility() == View.VISIBLE) return false;

        // Gson maps the payload into LuckyBagInfo; a malformed JSON payload throws
        // JsonSyntaxException.
        bagInfo = new Gson().fromJson(chatRoomData.getPayLoad(), LuckyBagInfo.class);

        Glide.with(getContext()).load(bagInfo.getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(avatarView);
        nicknameView.setText(bagInfo.getNickName());
        // The coin total is appended directly after the localized label text.
        bagNumText.setText(getContext().getString(R.string.sent_world_bag_num) + bagInfo.getCoinTotal());
        int uid = Integer.parseInt(CurrentSession.getInstance().getProfile().getUserId());
        if (uid == liveUid|| uid == bagInfo.getLiveInfo().getUid()) {
            goText.setVisibility(GONE);
        } else {
            goText.setVisibility(VISIBLE);
        }

        final int screenWidth = My.Device.getScreenWidth();
        // Starts one screen width to the right so the slide-in begins off screen.
        setTranslationX(screenWidth);

        // 出场动画
        slideAnimator = ObjectAnimator.ofFloat(this, "translationX", screenWidth, 0);
        slideAnimator.setDuration(300);
        slideAnimator.setInterpolator(new DecelerateInterpolator());
        slideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The banner stays at rest for 2.8 s, then hideRunnable sets it GONE without an
                // exit animation.
                postDelayed(hideRunnable, 2800);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        slideAnimator.start();
        setVisibility(View.VISIBLE);
        return true;
    }

}
