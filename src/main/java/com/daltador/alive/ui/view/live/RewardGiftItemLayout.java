/*
 * Plays a reward badge for a gift's multiple. showReward picks one of three artwork tiers from the
 * multiple and spells the multiple out as one digit image per digit. It then starts two
 * animations: a light image spins once, while the inner root plays a 200 ms zoom-in fade followed
 * by an 1800 ms pulse. The pulse's end listener hides the root. Each showReward restarts the same
 * animator instances built once in initAnimations, and an optional observer hears when a run
 * starts and when the pulse finishes.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.log.LogUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 高赔礼物的动画
 */
public class RewardGiftItemLayout extends LinearLayout {
    /**
     * Inner root from the inflated layout; every animation targets it, and showing or hiding works
     * on it rather than on this layout itself.
     */
    private View rootView;
    private ImageView giftImage, lightImage;
    private LinearLayout numberLayout;

    /**
     * Spins the light image one full turn over 2000 ms after a 100 ms delay; it is not part of the
     * sequence, so it runs alongside and ends about 100 ms after the 2000 ms sequence does.
     */
    private ObjectAnimator rotateAnimator;
    /**
     * Plays the zoom-in set then the pulse set; the end callback hangs on the pulse set, so it
     * fires once the whole sequence is over.
     */
    private AnimatorSet sequenceAnimator;

    /**
     * Indexed by digit value: addNumberImages loads rewardIcons[d] for each decimal digit d, so
     * the array needs ten entries ordered 0 to 9.
     */
    public static final int[] rewardIcons = new int[]{
            R.drawable.ic_live_gift_reward_0, R.drawable.ic_live_gift_reward_1, R.drawable.ic_live_gift_reward_2,
            R.drawable.ic_live_gift_reward_3, R.drawable.ic_live_gift_reward_4, R.drawable.ic_live_gift_reward_5,
            R.drawable.ic_live_gift_reward_6, R.drawable.ic_live_gift_reward_7, R.drawable.ic_live_gift_reward_8,
            R.drawable.ic_live_gift_reward_9,
    };

    private RewardObserver rewardObserver;

    public RewardGiftItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RewardGiftItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initViews must run first: the animators in initAnimations bind to rootView and
        // lightImage, which are null until the layout is inflated.
        initViews();
        initAnimations();
    }
    private void initAnimations() {
        rotateAnimator = ObjectAnimator.ofFloat(lightImage, "rotation", 0, 360);
        rotateAnimator.setDuration(2000);
        rotateAnimator.setStartDelay(100);

        //显示动画
        ObjectAnimator showAlpha = ObjectAnimator.ofFloat(rootView, "alpha", 0.1f, 1f);
        // Show phase: alpha 0.1 to 1 and scale 2.5 to 0.9 together over the set's 200 ms, so the
        // badge shrinks into place and ends at 0.9, where the pulse begins.
        showAlpha.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator showScaleX = ObjectAnimator.ofFloat(rootView, "scaleX", 2.5f, 0.9f);
        showScaleX.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator showScaleY = ObjectAnimator.ofFloat(rootView, "scaleY", 2.5f, 0.9f);
        showScaleY.setInterpolator(new DecelerateInterpolator());

        AnimatorSet showAnimatorSet = new AnimatorSet();
        showAnimatorSet.setDuration(200);
        showAnimatorSet.playTogether(showAlpha, showScaleX, showScaleY);

        //闪动画
        ObjectAnimator shanScaleX = ObjectAnimator.ofFloat(rootView, "scaleX", 0.9f, 1.1f, 0.9f, 1.1f);
        // Pulse: both axes go 0.9, 1.1, 0.9, 1.1 over 1800 ms and end at 1.1; the next show phase
        // starts again from 2.5.
        shanScaleX.setInterpolator(new DecelerateInterpolator());
        shanScaleX.setDuration(1800);
        ObjectAnimator shanScaleY = ObjectAnimator.ofFloat(rootView, "scaleY", 0.9f, 1.1f, 0.9f, 1.1f);
        shanScaleY.setInterpolator(new DecelerateInterpolator());
        shanScaleY.setDuration(1800);

        AnimatorSet shanAnimatorSet = new AnimatorSet();
        shanAnimatorSet.setDuration(1800);
        shanAnimatorSet.playTogether(shanScaleX, shanScaleY);
        shanAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the pulse's end reports completion; the zoom-in set has no listener.
                if (rewardObserver != null) {
                    rewardObserver.onRewardEnd();
                }
                // Hides the inner root only; this layout's own visibility is left unchanged.
                rootView.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        sequenceAnimator = new AnimatorSet();
        sequenceAnimator.playSequentially(showAnimatorSet, shanAnimatorSet);
    }


    /**
     * The two-argument inflate attaches the layout to this view; the IDs looked up here must exist
     * in layout_reward_gift_item or the fields stay null.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_reward_gift_item, this);
        rootView = findViewById(R.id.flRoot);
        giftImage = findViewById(R.id.tvImage);
        lightImage = findViewById(R.id.tvImageLight);
        numberLayout = findViewById(R.id.linear_gift_num);
    }

    /**
     * Rebuilds the layout on each call: removes old children, then adds one 15 x 28 dp image per
     * decimal digit, all sharing one bottom-aligned LayoutParams object.
     */
    private void addNumberImages(LinearLayout layout, int number) {
        int width;
        int height;

        width = 15;
        height = 28;

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dpToPx(width), dpToPx(height));
        layoutParams.gravity = Gravity.BOTTOM;
        layout.removeAllViews();

        LogUtils.verbose("poorAnim", "count" + number);

        // For number 125 the first loop leaves base at 1000; the second uses div 100, 10, 1 and
        // loads digits 1, 2, 5 while number shrinks to 25, 5, 0. For zero or a negative number
        // base stays 1, div starts at 0 and nothing is added.
        int rest = number;
        int base = 1;
        try {
            // base becomes 10^(number of digits)
            for (; rest > 0; rest /= 10) {
                base *= 10;
            }

            // one image per digit, most significant first
            for (int div = base / 10; div > 0; div /= 10) {
                ImageView itemIcon = new ImageView(getContext());
                itemIcon.setLayoutParams(layoutParams);
                Glide.with(this).load(rewardIcons[number / div]).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(itemIcon);
                // Under right-to-left layout direction each digit is inserted at index 0, so the
                // child list is built in reverse digit order.
                if (isRtl()){
                    layout.addView(itemIcon, 0);
                }else {
                    layout.addView(itemIcon);
                }
                number %= div;
            }
        }catch (Exception e) {
            // Any exception is only printed; digit images added before it stay in the layout.
            e.printStackTrace();
        }
    }
    /**
     * Uses this view's display metrics and truncates the pixel value toward zero.
     */
    public int dpToPx(int dp) {
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    /**
     * Reads the layout direction from the context held by ContextHelper, not from this view's
     * context.
     */
    public boolean isRtl() {
        return ContextHelper.getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Returns without showing anything or calling the observer when reward_total is null or its
     * multiple is zero or less.
     */
    public void showReward(Handler handler, ChatRoomData chatRoomData) {

        if (chatRoomData.getGift().getReward_total() == null || chatRoomData.getGift().getReward_total().getMultiple() <= 0) {
            return;
        }
        int multiple = chatRoomData.getGift().getReward_total().getMultiple();

        // Tiers: 1000 and up uses tier 3 art at 160 x 86 dp, 100 to 999 tier 2 at 129 x 83 dp, 1
        // to 99 tier 1 at 107 x 68 dp; a multiple of 250 takes the tier 2 branch.
        if (multiple >= 1000) {
            Glide.with(this)
                    .load(R.drawable.ic_live_gift_luck_reward_3)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(giftImage);
            // The existing params object is changed in place; setLayoutParams is what applies the
            // new size.
            ViewGroup.LayoutParams layoutParams = giftImage.getLayoutParams();
            layoutParams.width = dpToPx(160);
            layoutParams.height = dpToPx(86);
            giftImage.setLayoutParams(layoutParams);
            Glide.with(this)
                    .load(R.drawable.ic_live_gift_luck_reward_light_3)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(lightImage);
        } else if (multiple >= 100) {
            Glide.with(this)
                    .load(R.drawable.ic_live_gift_luck_reward_2)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(giftImage);
            ViewGroup.LayoutParams layoutParams = giftImage.getLayoutParams();
            layoutParams.width = dpToPx(129);
            layoutParams.height = dpToPx(83);
            giftImage.setLayoutParams(layoutParams);
            Glide.with(this)
                    .load(R.drawable.ic_live_gift_luck_reward_light_2)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(lightImage);
        } else {
            Glide.with(this)
                    .load(R.drawable.ic_live_gift_luck_reward_1)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(giftImage);
            ViewGroup.LayoutParams layoutParams = giftImage.getLayoutParams();
            layoutParams.width = dpToPx(107);
            layoutParams.height = dpToPx(68);
            giftImage.setLayoutParams(layoutParams);
            Glide.with(this)
                    .load(R.drawable.ic_live_gift_luck_reward_light_1)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(lightImage);
        }

        // Ending first closes out any spin still in progress before the new one begins at 0
        // degrees.
        rotateAnimator.end();
        rotateAnimator.start();

        addNumberImages(numberLayout, multiple);

        // Clears every pending callback and message on the caller's handler, not only ones posted
        // by this view.
        handler.removeCallbacksAndMessages(null);
        // Same end-then-start restart for the sequence; ending a run still in progress can fire
        // the pulse listener, hiding the root just before it is shown again below.
        sequenceAnimator.end();
        sequenceAnimator.start();

        // Undoes the INVISIBLE left by an earlier pulse end.
        rootView.setVisibility(VISIBLE);

        if (rewardObserver != null) {
            rewardObserver.onStart();
        }
    }

    public void setRewardObserver(RewardObserver rewardObserver) {
        this.rewardObserver = rewardObserver;
    }

    /**
     * onStart comes at the end of showReward, onRewardEnd from the pulse set's end listener.
     */
    public interface RewardObserver {
        void onStart();
        void onRewardEnd();
    }

}
