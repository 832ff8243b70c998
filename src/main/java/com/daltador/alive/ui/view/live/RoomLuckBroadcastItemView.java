package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;

import org.greenrobot.eventbus.EventBus;

import events.TextOptions;

/**
 * A party room's lucky-gift broadcast (message type 18): the sender, the gift and the prizes it
 * won, running across the screen from right to left. The view is GONE while free.
 */
public class RoomLuckBroadcastItemView extends FrameLayout {
    private static final long DURATION_MS = 6000;

    private final TextView textView;
    private ObjectAnimator animator;
    private String account;
    private int type;
    private boolean isMysterious;

    public RoomLuckBroadcastItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomLuckBroadcastItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_live_luck_broadcast_item, this);
        textView = findViewById(R.id.tv_text);
        setOnClickListener(v -> onItemClick());
        setVisibility(GONE);
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** The sender's uid is posted so the room can show the sender's card. */
    private void onItemClick() {
        if (getTag() instanceof ChatRoomData && ((ChatRoomData) getTag()).getSend() != null) {
            ChatRoomData data = (ChatRoomData) getTag();
            EventBus.getDefault().post(new TextOptions(String.valueOf(data.getSend().getUid()), isMysterious));
        }
    }

    public void cancelAnimation() {
        if (animator != null)
            animator.end();
        setVisibility(GONE);
    }

    /**
     * Returns false while a broadcast is running or when the message has no sender or gift.
     */
    public boolean showBroadcast(ChatRoomData chatRoomData) {
        if (getVisibility() == VISIBLE || chatRoomData.getSend() == null || chatRoomData.getGift() == null)
            return false;
        setTag(chatRoomData);
        isMysterious = chatRoomData.getSend().getSetting() != null
                && chatRoomData.getSend().getSetting().isIs_mysterious();
        StringBuilder prizes = new StringBuilder();
        if (chatRoomData.getGift().getReward_list() != null) {
            for (ChatRoomData.GiftBean.RewardListBean prize : chatRoomData.getGift().getReward_list()) {
                if (prizes.length() > 0)
                    prizes.append(",");
                String multi = String.format(ContextHelper.getString(R.string.prize_multi), prize.getMultiple());
                String count = String.format(ContextHelper.getString(R.string.prize_times), prize.getNumber());
                prizes.append(String.format(ContextHelper.getString(R.string.live_broadcast_prize), multi, count));
            }
        }
        textView.setText(String.format(ContextHelper.getString(R.string.live_broadcast_content),
                chatRoomData.getSend().getNickname(), chatRoomData.getGift().getName(), prizes.toString()));

        int screenWidth = My.Device.getScreenWidth();
        animator = ObjectAnimator.ofFloat(this, "translationX", screenWidth, -screenWidth);
        animator.setDuration(DURATION_MS);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(GONE);
                setTranslationX(0);
            }
        });
        setVisibility(VISIBLE);
        animator.start();
        return true;
    }
}
