/*
 * Shows a congratulation banner for a sender's noble top-up, built from a string resource with the
 * nickname, the sender's icon URLs as bracketed placeholders, and the noble name. showMessage only
 * runs while the view is not VISIBLE. It sets the text, loads each icon and the noble image, and
 * starts a 300 ms slide in from the right. Three chained listeners drive the rest: SlideInListener
 * starts a hold animator, SlideOutListener starts a 300 ms slide to the left, and FadeOutListener
 * hides the view and restores alpha, which reopens showMessage. Tapping the text posts a
 * TextOptions event carrying the view's tag and the sender's mysterious flag.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.My;

import glidetargets.BitmapTarget;

import com.bumptech.glide.request.transition.Transition;

import org.greenrobot.eventbus.EventBus;

import events.TextOptions;

public class LiveNobleTopUpBroadcastItemView extends FrameLayout {
    /**
     * Mysterious flag of the sender currently shown, read by the click handler.
     */
    private boolean mysterious;
    /**
     * Read once in initState; showMessage reads the width again into a local value for its
     * animations.
     */
    private int screenWidth;
    /**
     * Animators of the running show sequence, kept so cancelAnimations can stop whichever step is
     * active; the listeners replace fadeOutAnimator and slideOutAnimator as the sequence advances.
     */
    private ObjectAnimator slideOutAnimator;
    private ObjectAnimator fadeOutAnimator;
    private ObjectAnimator slideInAnimator;
    /**
     * Incremented for each shown message; icon callbacks ignore results whose captured number no
     * longer matches.
     */
    private int messageSeq;

    private TextView textView;
    private ImageView nobleIcon;

    public LiveNobleTopUpBroadcastItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveNobleTopUpBroadcastItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Views must be inflated before initListeners uses textView, and initState then hides the
        // view so the first showMessage is accepted.
        initViews();
        initListeners();
        initState();
    }

    private void initState() {
        this.screenWidth = My.Device.getScreenWidth();
        setVisibility(GONE);
    }

    private void initListeners() {
        textView.setOnClickListener(v -> {
            onItemClick(v);
        });
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_noble_top_up_broadcast_item, this);
        textView = findViewById(R.id.tv_text);
        nobleIcon = findViewById(R.id.ivNoble);
    }

    private void onItemClick(View v) {
        // String.valueOf turns a missing tag into the text "null".
        EventBus.getDefault().post(new TextOptions(String.valueOf(getTag()), mysterious));
    }

    public void cancelAnimations() {
        // Listeners are removed before end(), because end() would otherwise fire onAnimationEnd
        // and start the next step of the chain.
        if (fadeOutAnimator != null) {
            fadeOutAnimator.removeAllListeners();
            fadeOutAnimator.end();
        }
        if (slideInAnimator != null) {
            slideInAnimator.removeAllListeners();
            slideInAnimator.end();
        }
        if (slideOutAnimator != null) {
            slideOutAnimator.removeAllListeners();
            slideOutAnimator.end();
        }
        // Hidden directly, since with its listeners removed the chain never reaches
        // FadeOutListener.
        setVisibility(GONE);
    }

    public boolean showMessage(ChatRoomData data) {
        // Returns false while a message is on screen, so a busy view turns the message away.
        if (getVisibility() != VISIBLE) {
            String text;
            // getIco_list() must not be null here. With icons, each URL becomes " [url] " ahead of
            // the nickname: URLs a and b with nickname N give " [a]  [b] N" as the first format
            // argument.
            if (data.getSend().getIco_list().isEmpty()) {
                text = String.format(ContextHelper.getString(
                        R.string.congrats_noble_top_up),
                        data.getSend().getNickname(),
                        HPChatContextHelper.getInstance().getNobleName(data.getSend().getNoble().getId(), data.getSend().getNoble().getName()));
            } else {
                StringBuilder sb = new StringBuilder();
                for (String emoji : data.getSend().getIco_list()) {
                    sb.append(" ").append("[").append(emoji).append("]").append(" ");
                }
                sb.append(data.getSend().getNickname());
                text =
                        String.format(
                                ContextHelper.getString(R.string.congrats_noble_top_up),
                                (sb.toString()),
                                HPChatContextHelper.getInstance().getNobleName(data.getSend().getNoble().getId(), data.getSend().getNoble().getName()));
            }

            // Reset for every message so that a missing setting means not mysterious, instead of
            // keeping the previous sender's flag.
            mysterious = false;
            if (data.getSend().getSetting() != null) {
                mysterious = data.getSend().getSetting().isIs_mysterious();
            }

            // Every icon callback below shares this builder, so each loaded icon adds its image to
            // text that already shows the earlier ones.
            SpannableStringBuilder spannable = new SpannableStringBuilder(text);
            textView.setText(spannable);
            final int seq = ++messageSeq;
            for (String ico : data.getSend().getIco_list()) {
                String messageText = text;
                Glide.with(this).asBitmap().load(ico).override((int) My.Device.dpToPixels(16), (int) My.Device.dpToPixels(16))
                        .into(new BitmapTarget<Bitmap>() {
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // The seq check drops an image that arrives after a newer message
                                // has started. Positions come from messageText, which has the same
                                // characters as the builder, so in the example above "[a]" spans 1
                                // to 4.
                                if (seq == messageSeq && messageText.contains("[" + ico + "]")) {
                                    spannable.setSpan(new ImageSpan(
                                            getContext(),
                                            resource),
                                            messageText.indexOf("[" + ico + "]"),
                                            messageText.indexOf("[" + ico + "]") + ("[" + ico + "]").length(),
                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    // The nickname colour is set only inside this callback, so it
                                    // appears once any icon has loaded and is set again for each
                                    // later icon. indexOf takes the first place the nickname
                                    // occurs in the whole message.
                                    spannable.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_orange35)), messageText.indexOf(data.getSend().getNickname()), messageText.indexOf(data.getSend().getNickname()) + data.getSend().getNickname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    textView.setText(spannable);
                                }
                            }
                        });
            }

            // The noble image loads straight into its own view, with no sequence check.
            Glide.with(this).load(data.getSend().getNoble().getIco()).into(nobleIcon);

            int screenWidth = My.Device.getScreenWidth();
            // Placing the view one screen width to the right before making it visible keeps its
            // first visible frame off screen.
            setTranslationX(screenWidth);
            slideInAnimator = ObjectAnimator.ofFloat(this, "translationX",
                    new float[]{screenWidth, 0});
            slideInAnimator.setDuration(300);
            slideInAnimator.setInterpolator(new DecelerateInterpolator());
            // The listener stores this width so the slide-out later travels the same distance to
            // the left.
            slideInAnimator.addListener(new SlideInListener(this, screenWidth));
            slideInAnimator.start();
            setVisibility(VISIBLE);
            return true;
        }
        return false;
    }

    /**
     * First link of the chain: it holds the view and the width, and when the slide-in ends it
     * starts the hold step.
     */
    static class SlideInListener implements Animator.AnimatorListener {
        final LiveNobleTopUpBroadcastItemView itemView;
        final int screenWidth;

        SlideInListener(LiveNobleTopUpBroadcastItemView itemView, int screenWidth) {
            this.itemView = itemView;
            this.screenWidth = screenWidth;
        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Holds the item for a while before it slides out.
            itemView.fadeOutAnimator = ObjectAnimator.ofFloat(this, "alpha",
                    new float[]{1, 1});
            // Start delay plus duration set the hold: 2000 + 500 = 2500 ms between the end of the
            // slide-in and the start of the slide-out.
            itemView.fadeOutAnimator.setStartDelay(2000);
            itemView.fadeOutAnimator.setDuration(500);
            itemView.fadeOutAnimator.setInterpolator(new LinearInterpolator());
            itemView.fadeOutAnimator.addListener(new SlideOutListener(this));
            itemView.fadeOutAnimator.start();
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    /**
     * Second link: when the hold ends it starts a 300 ms linear slide from 0 to minus the stored
     * width, ending fully past the left edge.
     */
    static class SlideOutListener implements Animator.AnimatorListener {
        final SlideInListener slideInListener;

        SlideOutListener(SlideInListener slideInListener) {
            this.slideInListener = slideInListener;
        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            slideInListener.itemView.slideOutAnimator =
                    ObjectAnimator.ofFloat(slideInListener.itemView, "translationX",
                            new float[]{0, -slideInListener.screenWidth});
            slideInListener.itemView.slideOutAnimator.setDuration(300);
            slideInListener.itemView.slideOutAnimator.setInterpolator(new LinearInterpolator());
            slideInListener.itemView.slideOutAnimator.addListener(new FadeOutListener(this));
            slideInListener.itemView.slideOutAnimator.start();
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    /**
     * Last link, attached to the slide-out animator; on end it hides the view and sets alpha back
     * to 1, which lets showMessage accept the next message.
     */
    static class FadeOutListener implements Animator.AnimatorListener {
        final SlideOutListener slideOutListener;

        FadeOutListener(SlideOutListener slideOutListener) {
            this.slideOutListener = slideOutListener;
        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            slideOutListener.slideInListener.itemView.setVisibility(GONE);
            slideOutListener.slideInListener.itemView.setAlpha(1f);
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }
}
