/*
 * Sliding banner that announces a user entering a live room. showEnterAnimation fills the avatar,
 * frame, welcome line, level and role background from ChatRoomData, then slides the banner in,
 * holds it for two seconds and slides it out the other side. The view is GONE between runs and its
 * visibility doubles as the busy flag, so a call while a banner is showing returns false and the
 * caller must retry later. Tapping the banner posts a TextOptions event on the EventBus carrying
 * the shown user's uid and mysterious flag.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;

import glidetargets.CircleImageTarget;

import org.greenrobot.eventbus.EventBus;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;

import events.TextOptions;

public class VipIntoView extends FrameLayout {
    private ImageView avatarView;
    private ImageView frameView;
    private TextView nicknameView;
    private TextView messageView;
    private ImageView backgroundView;
    private LiveLevelLayout levelLayout;

    /**
     * Captured once in resetState, so the slide distance stays fixed even if the screen width
     * changes later.
     */
    private int screenWidth;

    private AnimatorSet animatorSet;

    /**
     * Mysterious setting of the user shown last, sent along with click events.
     */
    private boolean mysterious;
    private int type;

    public VipIntoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipIntoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initClickListener();
        // Starts hidden so the first showEnterAnimation is accepted.
        resetState();
    }

    private void resetState() {
        screenWidth = My.Device.getScreenWidth();
        setVisibility(View.GONE);
    }

    private void initClickListener() {
        setOnClickListener((v) -> sendClickEvent(v));
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_vip_into, this);
        messageView = findViewById(R.id.tvText);
        nicknameView = findViewById(R.id.tvNickname);
        frameView = findViewById(R.id.ivAvatarFrame);
        avatarView = findViewById(R.id.ivAvatar);
        levelLayout = findViewById(R.id.viewLevel);
        backgroundView = findViewById(R.id.ivBg);
    }

    private void sendClickEvent(View v) {
        // The tag is set in showEnterAnimation; before the first show it is null and
        // String.valueOf turns it into the text null.
        TextOptions options = new TextOptions(String.valueOf(getTag()), mysterious);
        EventBus.getDefault().post(options);
    }

    public boolean showEnterAnimation(ChatRoomData data) {
        // Visibility is the busy check: it turns VISIBLE when the slide-in starts and GONE when
        // the slide-out ends.
        if (getVisibility() == View.VISIBLE || data == null || data.getSend() == null) {
            return false;
        }

        // The uid is kept as the tag for the click event.
        setTag(String.valueOf(data.getSend().getUid()));
        nicknameView.setText(String.format(ContextHelper.getString(R.string.welcome_format), data.getSend().getNickname()));

        // Reset on each run so a previous user's flag does not carry over; getSetting() must be
        // non-null here.
        mysterious = false;
        if (data.getSend().getSetting().isIs_mysterious()) {
            mysterious = data.getSend().getSetting().isIs_mysterious();
        }
        /*
         * 头像框
         */
        if (null != data.getSend() && null != data.getSend().getFrame()) {
            frameView.setVisibility(VISIBLE);
            // Animated WebP frames also get the FitCenter through WebpDrawableTransformation, so
            // static and animated frames scale the same way; without a WebP URL the plain image is
            // loaded.
            if (!TextUtils.isEmpty(data.getSend().getFrame().getWebp())) {
                FitCenter ks = new FitCenter();
                Glide.with(frameView.getContext())
                        .load(data.getSend().getFrame().getWebp())
                        .optionalTransform(ks)
                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(ks))
                        .into(frameView);
            } else {
                Glide.with(frameView.getContext())
                        .load(data.getSend().getFrame().getImage())
                        .into(frameView);
            }
        } else {
            frameView.setVisibility(GONE);
        }

        String s = ContextHelper.getString(R.string.live_user_enter);
        messageView.setText(s);

        levelLayout.setGrade(data.getSend().getGrade());

        // Roles 3, 4 and 5 get their own background; any other role keeps whatever background an
        // earlier run set, since the view is reused.
        switch (data.getSend().getRole_id()) {
            case 3: {
                backgroundView.setBackgroundResource(R.drawable.ic_vip_into_bg3);
                break;
            }
            case 4: {
                backgroundView.setBackgroundResource(R.drawable.ic_vip_into_bg4);
                break;
            }
            case 5: {
                backgroundView.setBackgroundResource(R.drawable.ic_vip_into_bg5);
                break;
            }
            default: {
                break;
            }
        }

        // The placeholder also stands in when loading fails; CircleImageTarget draws the result
        // into avatarView.
        Glide.with(getContext())
                .load(data.getSend().getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new CircleImageTarget(avatarView));

        // Slides in from one screen width away, from the right or from the left under RTL, to the
        // resting offset in 300 ms.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(
                VipIntoView.this,
                "translationX",
                My.Device.isRtl() ? -screenWidth : screenWidth,
                My.Device.isRtl() ? -My.Device.dpToPixels(0) : My.Device.dpToPixels(0));
        animator1.setDuration(300);
        animator1.setInterpolator(new AccelerateDecelerateInterpolator());
        animator1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The view becomes visible only when the slide-in starts, so it never flashes at
                // its resting position first.
                VipIntoView.this.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        // The slide-out starts 20 dp past the resting spot, so the banner jumps that far before
        // moving to the opposite edge.
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(
                VipIntoView.this,
                "translationX",
                My.Device.isRtl() ? -My.Device.dpToPixels(20) : My.Device.dpToPixels(20),
                My.Device.isRtl() ? screenWidth : -screenWidth);
        animator2.setDuration(300);
        // The delay is the hold time: 300 ms in, a 2000 ms wait and 300 ms out make 2600 ms in
        // total.
        animator2.setStartDelay(2000);
        animator2.setInterpolator(new AccelerateInterpolator());
        animator2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hiding here frees the view for the next showEnterAnimation.
                VipIntoView.this.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet = new AnimatorSet();
        // playSequentially starts animator2, and its delay, only after animator1 ends.
        animatorSet.playSequentially(animator1, animator2);
        animatorSet.start();

        return true;
    }

    public void setType(int type) {
        this.type = type;
    }
}
