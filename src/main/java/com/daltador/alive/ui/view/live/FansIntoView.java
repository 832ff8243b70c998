/*
 * Shows a short entry banner for a chat-room sender: nickname, avatar with frame, fan-level card
 * and a fixed greeting text. showEnterAnimation fills these views from the sender, then runs a
 * slide-in, a pause of about two seconds and a slide-out. Visibility doubles as the busy flag: the
 * view is GONE when idle, becomes VISIBLE when the slide-in starts and returns to GONE when the
 * slide-out ends. While it is visible, further calls are refused with false. Tapping the banner
 * posts a TextOptions event with the sender uid kept in the view tag and the mysterious flag of
 * the last shown sender.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;

import events.TextOptions;

import org.greenrobot.eventbus.EventBus;

public class FansIntoView extends FrameLayout {
    private ImageView ivBackground;
    private TextView tvNickname;
    private TextView tvText;
    private LiveFansCardLayout levelView;
    private AvatarFrameView avatarFrame;
    /**
     * Reset on every showEnterAnimation call and read by the click handler, so a tap reports the
     * flag of the sender currently shown.
     */
    private boolean isMysterious;
    private AnimatorSet animatorSet;
    /**
     * Read once at construction; it is the off-screen distance used by both the slide-in and the
     * slide-out.
     */
    private int screenWidth;

    public FansIntoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FansIntoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        setupClickListener();
        // Also sets GONE, which is the idle state showEnterAnimation requires before it accepts a
        // new sender.
        initDimensions();
    }

    private void initDimensions() {
        screenWidth = My.Device.getScreenWidth();
        setVisibility(GONE);
    }

    private void setupClickListener() {
        setOnClickListener(this::onViewClicked);
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_fans_into, this);
        tvText = findViewById(R.id.tvText);
        tvNickname = findViewById(R.id.tvNickname);
        avatarFrame = findViewById(R.id.avatarFrameView);
        levelView = findViewById(R.id.viewLevel);
        ivBackground = findViewById(R.id.ivBg);
    }

    private void onViewClicked(View view) {
        // The tag is an Object, so String.valueOf turns the uid string stored by
        // showEnterAnimation into the event's text argument.
        EventBus.getDefault().post(new TextOptions(String.valueOf(this.getTag()), isMysterious));
    }

    public boolean showEnterAnimation(ChatRoomData roomData) {
        // Returning false while VISIBLE means an animation is still running and this sender was
        // not shown; only getSend() is null-checked, so getSetting() and getFrame() must be
        // non-null.
        if (getVisibility() == VISIBLE || roomData == null || roomData.getSend() == null) {
            return false;
        }

        // The uid is kept as a String tag so the click handler can post it without holding a
        // reference to roomData.
        setTag(String.valueOf(roomData.getSend().getUid()));
        tvNickname.setText(roomData.getSend().getNickname());

        // 设置头像基本信息
        this.isMysterious = false;
        // The net effect is that isMysterious equals the setting's value, since the false case is
        // already covered by the reset above.
        if (roomData.getSend().getSetting().isIs_mysterious()) {
            isMysterious = roomData.getSend().getSetting().isIs_mysterious();
        }
        avatarFrame.loadAvatarWithFrameUrls(roomData.getSend().getAvatar(),
                roomData.getSend().getFrame().getWebp(),
                roomData.getSend().getFrame().getImage(),
                isMysterious);

        String tipString = ContextHelper.getString(R.string.live_user_enter);
        tvText.setText(tipString);

        // 设置等级
        levelView.setCardData(roomData.getSend().getFan_level(), roomData.getSend().getFan_level_type(),
                roomData.getSend().getFan_lamp_name());

        if (roomData.getSend().getFan_level_type() <= 2) {
            ivBackground.setBackgroundResource(R.drawable.fans_club_enter_bg2);
        } else{
            ivBackground.setBackgroundResource(R.drawable.fans_club_enter_bg2);
        }

        // 创建进入动画
        ObjectAnimator enterAnimator = ObjectAnimator.ofFloat(this, "translationX",
                My.Device.isRtl() ? -screenWidth : screenWidth,
                My.Device.isRtl() ? -My.Device.dpToPixels(0) : My.Device.dpToPixels(0));
        // The slide-in runs from a full screenWidth offset to offset 0 over 300 ms; when isRtl is
        // true both ends are negated, so the banner comes from the opposite side.
        enterAnimator.setDuration(300);
        enterAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        enterAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Made visible only when the animation starts, when translationX already holds the
                // off-screen start value.
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override public void onAnimationRepeat(Animator animation) {}
        });

        // 创建退出动画
        ObjectAnimator exitAnimator = ObjectAnimator.ofFloat(this, "translationX",
                My.Device.isRtl() ? -My.Device.dpToPixels(20) : My.Device.dpToPixels(20),
                My.Device.isRtl() ? screenWidth : -screenWidth);
        // The slide-out waits 2000 ms, then moves in 300 ms to the opposite side (-screenWidth, or
        // +screenWidth when isRtl is true); one full run takes about 300 + 2000 + 300 = 2600 ms.
        exitAnimator.setDuration(300);
        exitAnimator.setStartDelay(2000);
        exitAnimator.setInterpolator(new AccelerateInterpolator());
        exitAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Empty
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Going back to GONE is what lets the next showEnterAnimation call through.
                setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override public void onAnimationRepeat(Animator animation) {}
        });

        // 组合动画
        animatorSet = new AnimatorSet();
        // Played in sequence, the exit's 2000 ms start delay is counted from the end of the
        // slide-in, not from start().
        animatorSet.playSequentially(enterAnimator, exitAnimator);
        animatorSet.start();

        // True tells the caller the sender was accepted and the animation has started.
        return true;
    }
}
