/*
 * Shows one attention line that drifts right to left across the screen. tryShow fills in the
 * sender's nickname and a fixed message, estimates the row width, and runs a 12-second linear
 * slide from the right edge to past the left edge. The view is visible only while that slide runs,
 * so a non-visible view counts as free. Each frame recomputes onScreen, which the parent container
 * reads before starting the paired row.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;

import org.greenrobot.eventbus.EventBus;

import events.TextOptions;

public class LiveAttentionItemView extends FrameLayout {

    private TextView nicknameText;
    private TextView contentText;
    private ObjectAnimator slideAnimator;
    private int screenWidth;
    /**
     * Gap in pixels (180 dp) that must open between the item's trailing edge and the screen's
     * right edge before onScreen turns false.
     */
    public int maxWidth;
    private boolean mysterious;
    /**
     * Starts false and is recomputed on every animation frame.
     */
    private boolean onScreen;

    public LiveAttentionItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveAttentionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        setupClickListener();
        initSize();
    }

    private void initSize() {
        screenWidth = My.Device.getScreenWidth();
        maxWidth = (int) My.Device.dpToPixels(180);
        setVisibility(GONE);

    }

    private void setupClickListener() {
        setOnClickListener(this::onItemClick);
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_attention_item, this);
        nicknameText = findViewById(R.id.tvNickname);
        contentText = findViewById(R.id.tvText);
    }

    private void onItemClick(View view) {
        EventBus.getDefault().post(new TextOptions(String.valueOf(getTag()), mysterious));
    }

    public boolean tryShow(ChatRoomData bean) {
        // Returns false while a previous pass is still running, so the caller can try another
        // slot.
        if (getVisibility() != View.VISIBLE) {
            contentText.setText(ContextHelper.getString(R.string.saw_you_through_prime_time));
            nicknameText.setText(bean.getSend().getNickname());
            mysterious = false;
            if (bean.getSend().getSetting() != null) {
                mysterious = bean.getSend().getSetting().isIs_mysterious();
            }
            setTag(String.valueOf(bean.getSend().getUid()));
            float textWidth = nicknameText.getPaint().measureText(bean.getSend().getNickname());
            textWidth += contentText.getPaint().measureText(bean.getMsg().getBody());

            // The slide ends at -finalWidth, so the row leaves the screen only if finalWidth
            // covers its drawn width; 60 dp is added to the two measured text widths.
            float finalWidth = textWidth + My.Device.dpToPixels(60);
            slideAnimator = ObjectAnimator.ofFloat(this, "translationX", screenWidth, -finalWidth);
            slideAnimator.setDuration(12000);
            slideAnimator.setInterpolator(new LinearInterpolator());
            slideAnimator.addUpdateListener(animator -> updateOnScreen(finalWidth, animator));
            slideAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            slideAnimator.start();
            return true;
        }
        return false;
    }

    // Updates the on-screen flag from the current translation
    private void updateOnScreen(float finalWidth, ValueAnimator animator) {
        // With a 1080 px screen, finalWidth 500 and maxWidth 540: at the start translationX is
        // 1080, giving -500, so onScreen is true; at translationX 0 it gives 580, so onScreen
        // turns false.
        if (screenWidth - finalWidth - (float) animator.getAnimatedValue() > maxWidth) {
            onScreen = false;
        } else {
            onScreen = true;
        }
    }

    public boolean isOnScreen() {
        return onScreen;
    }

    /**
     * Forces the flag by hand; while this item animates, its next frame overwrites the value.
     */
    public void setPlaceholder(boolean b) {
        onScreen = b;
    }

}
