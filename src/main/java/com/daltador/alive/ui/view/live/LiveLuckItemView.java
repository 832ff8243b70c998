/*
 * Shows a card for a gift from a sender, with avatar, title, reward gold and level badge. The card
 * slides in from the left, pauses, and slides back out. The animation is built once in the
 * constructor and started again by each showGift, which also stores the data as the view's tag for
 * the click handler. Tapping the card posts the sender's profile options over EventBus. The card
 * stays INVISIBLE except while the animation runs.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.AnimatorSet;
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
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.help_live.StringUtils;

import org.greenrobot.eventbus.EventBus;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import events.TextOptions;

public class LiveLuckItemView extends FrameLayout {

    /**
     * Built once and reused for every shown gift.
     */
    private AnimatorSet animatorSet;

    private ImageView avatarView;
    private TextView userNameView;
    private TextView giftTextView;
    private LiveLevelLayout levelView;

    public LiveLuckItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveLuckItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        setupAnimation();
        // INVISIBLE rather than GONE, so the card keeps its layout space while hidden.
        setVisibility(INVISIBLE);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_luck_gift_anim, this);
        userNameView = findViewById(R.id.tv_user_name);
        giftTextView = findViewById(R.id.tv_gift_text);
        avatarView = findViewById(R.id.ivAvatar);
        levelView = findViewById(R.id.viewLevel);
        findViewById(R.id.rl_main).setOnClickListener(v -> onMainClick(v));
    }

    private void onMainClick(View v){
        // The tag is set by showGift. Without it a tap does nothing.
        if(getTag()!=null){
            ChatRoomData chatRoomData = (ChatRoomData) getTag();
            String sendUid = String.valueOf(chatRoomData.getSend().getUid());
            // The mysterious flag defaults to false when the sender has no setting object.
            boolean isMysterious = chatRoomData.getSend().getSetting() != null
                    ? chatRoomData.getSend().getSetting().isIs_mysterious()
                    : false;
            EventBus.getDefault().post(new TextOptions(sendUid, isMysterious));
        }
    }


    public void setupAnimation(){

        // Slides from 220dp off the left edge to 16dp in 200 ms.
        ObjectAnimator in = ObjectAnimator.ofFloat(this, "translationX",-My.Device.dpToPixels(220),My.Device.dpToPixels(16));
        in.setDuration(200);
        in.setInterpolator(new DecelerateInterpolator());

        ObjectAnimator out = ObjectAnimator.ofFloat(this, "translationX",My.Device.dpToPixels(16),-My.Device.dpToPixels(220));
        // Starts after the slide-in ends, then waits 800 ms, so the card rests at 16dp for that
        // time. The whole run takes about 1200 ms.
        out.setStartDelay(800);
        out.setDuration(200);
        out.setInterpolator(new DecelerateInterpolator());


        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(in,out);

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // end() also fires this callback, so stopAnimation hides the card through both
                // paths.
                setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public void stopAnimation(){
        animatorSet.end();
        setVisibility(INVISIBLE);
    }

    
    public boolean showGift(ChatRoomData chatRoomData) {
        // Only a positive gift number is shown. Otherwise the method returns false and leaves the
        // view untouched, and the return value tells the caller which case occurred.
        if (chatRoomData.getGift().getNumber() > 0) {

            Glide.with(getContext())
                    .load(chatRoomData.getSend().getAvatar())
                    .circleCrop()
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(avatarView);

            userNameView.setText(String.format(ContextHelper.getString(R.string.luck_send_title), chatRoomData.getSend().getNickname(), chatRoomData.getGift().getName()));
            long gold = 0;
            // Gold stays 0 when the gift has no reward total.
            if (chatRoomData.getGift().getReward_total() != null) {
                gold = chatRoomData.getGift().getReward_total().getGold();
            }

            giftTextView.setText(String.format(ContextHelper.getString(R.string.luck_send_text), StringUtils.formatNumberSplitDotUnLimit(gold)));

            // Hands the sender's grade to LiveLevelLayout.setGrade, which replaces null and raises
            // levels below 1.
            levelView.setGrade(chatRoomData.getSend().getGrade());

            setVisibility(VISIBLE);
            // Stored so the click handler can find the sender of this gift.
            setTag(chatRoomData);
            animatorSet.start();
            return true;
        }
        return false;
    }
}
