/*
 * Plays a gift banner for a multi-PK room that slides in from the screen edge, waits about two
 * seconds, then slides out the other side. Its visibility doubles as a busy flag: showGift refuses
 * while VISIBLE, the slide-in sets VISIBLE on start and the slide-out sets GONE on end. A click
 * posts a TextOptions event built from the sender uid stored in the view tag and the sender's
 * mysterious flag from the last shown gift.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.help_live.TextEllipsizeHelper;

import org.greenrobot.eventbus.EventBus;

import events.TextOptions;

public class MultiPKEffectGiftView extends ConstraintLayout {

    private TextView nicknameView;
    private TextView messageView;
    private int screenWidth;
    private AnimatorSet animatorSet;
    /**
     * Copied from the last shown gift and sent with click events.
     */
    private boolean senderMysterious;

    public MultiPKEffectGiftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiPKEffectGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        setClickHandler();
        // The screen width is cached once here, and the view starts GONE so the first showGift
        // passes its visibility check.
        resetLayout();
    }

    private void resetLayout(){
        screenWidth = My.Device.getScreenWidth();
        setVisibility(GONE);
    }

    private void setClickHandler(){
        setOnClickListener(this::onGiftClicked);
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_multi_pk_effect_gift, this);
        messageView = findViewById(R.id.tvText);
        nicknameView = findViewById(R.id.tvNickname);
    }

    private void onGiftClicked(View view){
        // Before any showGift the tag is null, so String.valueOf yields the text "null".
        EventBus.getDefault().post(new TextOptions(String.valueOf(getTag()), senderMysterious));
    }

    public boolean showGift(ChatRoomData data) {
        // Sender and receiver are checked for null here; the gift and the sender's setting are
        // read below without a check.
        if (getVisibility() == VISIBLE || data == null || data.getSend() == null || data.getReceive() == null) {
            return false;
        } else {
            setTag(String.valueOf(data.getSend().getUid()));
            nicknameView.setText(data.getReceive().getNickname());

            // Reset for every call because the view is reused; it becomes true only when the
            // setting says so.
            senderMysterious = false;
            if(data.getSend().getSetting().isIs_mysterious()){
                senderMysterious = data.getSend().getSetting().isIs_mysterious();
            }

            // The width limit is half of the screen minus 42 dp: 1080 px at density 3 gives
            // (1080-126)/2 = 477 px. The sender nickname is also passed to the ellipsize helper.
            messageView.setText(TextEllipsizeHelper.ellipsizeText(messageView, String.format(ContextHelper.getString(R.string.multi_pk_gift_format),
                    data.getSend().getNickname(), data.getGift().getName(), data.getGift().getNumber()), data.getSend().getNickname(), (int) ((screenWidth - My.Device.dpToPixels(42)) / 2.0f)));

            // Starts one screen width off the trailing edge (negated for RTL) and ends at 0, over
            // 300 ms.
            ObjectAnimator moveIn = ObjectAnimator.ofFloat(this, "translationX",
                    My.Device.isRtl() ? -screenWidth : screenWidth,
                    My.Device.isRtl() ? -My.Device.dpToPixels(0) : My.Device.dpToPixels(0));
            moveIn.setDuration(300);
            moveIn.setInterpolator(new AccelerateDecelerateInterpolator());
            moveIn.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Setting VISIBLE here, not before start(), keeps the view hidden until it
                    // starts moving.
                    setVisibility(VISIBLE);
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

            // Begins at 20 dp rather than 0, so the banner shifts slightly when the exit starts,
            // and it leaves toward the opposite edge.
            ObjectAnimator moveOut = ObjectAnimator.ofFloat(this, "translationX",
                    My.Device.isRtl() ? -My.Device.dpToPixels(20) : My.Device.dpToPixels(20),
                    My.Device.isRtl() ? screenWidth : -screenWidth);
            moveOut.setDuration(300);
            // The 2000 ms delay is how long the banner stays on screen between the slide-in and
            // the slide-out.
            moveOut.setStartDelay(2000);
            moveOut.setInterpolator(new AccelerateInterpolator());
            moveOut.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Going back to GONE is what lets the next showGift call through.
                    setVisibility(GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            animatorSet = new AnimatorSet();
            // Playing the animations in sequence gives about 300 + 2000 + 300 = 2600 ms per
            // banner; the field is replaced on each call.
            animatorSet.playSequentially(moveIn, moveOut);
            animatorSet.start();

            return true;
        }
    }
}
