/*
 * Shows one noble danmu message at a time as a coloured line of text with a level badge, medals
 * and a pulsing label icon. showBroadcast only acts while the layout is GONE. It reserves leading
 * spaces sized to the badge and medals, and builds span-coloured text from an optional uidx, the
 * nickname and the body. It then makes the layout visible and starts a scale animation whose
 * duration is the message's stay time. When that animation ends, the listener set in initView
 * hides the layout again, which reopens showBroadcast for the next message. Sender icons load
 * asynchronously and are spliced into the text only if no newer broadcast has started since.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.chat.smiles.SmileSpanCreator;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.retrofit.module_interface.IUserGrade;

import glidetargets.BitmapTarget;

import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class LiveNobleDanmuBroadcastLayout extends FrameLayout {
    private TextView textView;
    private LiveIcoLayout icoLayout;
    private MedalIcoLayout medalLayout;
    private LiveLevelLayout levelLayout;
    private ImageView labelIcon;
    /**
     * Badge widths in pixels, converted from dp once in initView: widthMini 30, widthSmall 28,
     * widthMedium 45, widthLarge 68 and widthXLarge 78 dp.
     */
    private int widthMini;
    private int widthSmall;
    /**
     * Number of space characters that fill the matching width in the text view's font; zero means
     * not measured yet, and each count is measured once and then reused for every later broadcast.
     */
    private int defaultSpaceCount;
    private int borderSpaceCount;
    private int rankingSpaceCount;
    private int miniSpaceCount;
    private int smallSpaceCount;
    private int widthMedium;
    private int widthLarge;
    private int widthXLarge;
    /**
     * Rebuilt by setBlank for each broadcast; its length also marks where loaded sender icons are
     * inserted into the text.
     */
    private String blankText = "";
    private ForegroundColorSpan uidxSpan;
    private ForegroundColorSpan nameSpan;
    private ForegroundColorSpan bodySpan;
    /**
     * Scales labelIcon, and its end hides the whole layout, so its duration is also how long a
     * broadcast stays on screen.
     */
    private AnimatorSet animatorSet;
    /**
     * Bumped for every shown broadcast; icon callbacks compare it with the value they captured so
     * that results for an older message are dropped.
     */
    private int broadcastSeq;

    // Number of spaces reserved in front of the text for the level badge and the medals.
    private void calculateBlankSpace(TextView textView, List<String> ico_list, IUserGrade
            grade, List<String> user_medal_list_new) {
        // Width divided by the measured width of one space, rounded: for example 68 dp at density
        // 2 is 136 px, and with a 6 px space that gives round(22.67) = 23 spaces.
        if (borderSpaceCount <= 0) {
            borderSpaceCount = Math.round(widthLarge / textView
                    .getPaint().measureText(" "));
        }
        if (defaultSpaceCount <= 0) {
            defaultSpaceCount = Math.round(widthMedium / textView
                    .getPaint().measureText(" "));
        }
        if (rankingSpaceCount <= 0) {
            rankingSpaceCount = Math.round(widthXLarge / textView
                    .getPaint().measureText(" "));
        }
        if (miniSpaceCount <= 0) {
            miniSpaceCount = Math.round(widthMini / textView
                    .getPaint().measureText(" "));
        }

        if (smallSpaceCount <= 0) {
            smallSpaceCount = Math.round(widthSmall / textView
                    .getPaint().measureText(" "));
        }

        // The grade selects exactly one badge width. The ranking width applies when ranking
        // background, ranking icon and a positive rank are all present. Otherwise the bordered
        // width applies when the border and both gradient colours are set. Otherwise, including a
        // null grade, the default width applies.
        int blankSpace = 0;
        if (grade != null && !TextUtils.isEmpty(grade.getRanking_bg()) && !TextUtils.isEmpty(grade.getRanking_ico()) && grade.getRanking() > 0) {
            blankSpace += rankingSpaceCount;
        } else {
            if (grade != null && !TextUtils.isEmpty(grade.getBorder_color()) && !TextUtils.isEmpty(grade.getBg_color_from()) && !TextUtils.isEmpty(grade.getBg_color_to())) {
                blankSpace += borderSpaceCount;
            } else {
                blankSpace += defaultSpaceCount;
            }
        }

        // Each medal adds one small width, so a ranked sender with two medals gets
        // rankingSpaceCount + 2 * smallSpaceCount spaces.
        if (user_medal_list_new != null && !user_medal_list_new.isEmpty()) {
            for (String medal : user_medal_list_new) {
                blankSpace += smallSpaceCount;
            }
        }

        setBlank(blankSpace);
    }

    /**
     * Replaces blankText with exactly length spaces; zero or a negative length gives an empty
     * string.
     */
    private void setBlank(int length) {
        blankText = "";
        for (int i = 0; i < length; i++) {
            blankText += " ";
        }
    }

    /**
     * Delegates to the three-argument constructor with no default style attribute; that
     * constructor inflates the child views.
     */
    public LiveNobleDanmuBroadcastLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Returns false only while a broadcast is already on screen, so a busy layout turns the
     * message away. Returns true both when the message is shown and when it is dropped for having
     * no sender.
     */
    public boolean showBroadcast(ChatRoomData data) {
        if (getVisibility() == View.GONE) {
            if (data.getSend() == null) {
                return true;
            }

            // Calculate space
            calculateBlankSpace(textView, data.getSend().getIco_list(), data.getSend().getGrade(), data.getSend().getUser_medal_list_new());
            // Set text
            if (data.getSend() != null && TextUtils.isEmpty(data.getSend().getNickname())) {
                // Guarantees a non-null nickname for the append further down.
                data.getSend().setNickname("");
            }

            if (data.getSend() != null && data.getSend().getUser_medal_list_new() != null) {
                medalLayout.setMedals(data.getSend().getUser_medal_list_new());
            }

            SpannableStringBuilder spannable = new SpannableStringBuilder();
            spannable.append(blankText);

            int nameStart = 0;
            // The uidx prefix appears only for a beautiful id whose owner is not mysterious. Its
            // colour span starts at 0, so it also covers the blank prefix, and nameStart moves
            // past it; without it nameStart stays 0 and the name colour covers the blanks instead.
            if (data.getSend() != null && data.getSend().isBeautiful() && !data.getSend().getSetting().isIs_mysterious()) {
                spannable.append(String.format(ContextHelper.getString(R.string.uidx), data.getSend().getUidx()));
                spannable.append(" ");
                spannable.setSpan(uidxSpan, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                nameStart = spannable.length();
            }
            spannable.append(data.getSend().getNickname());
            spannable.append(": ");

            // Equal to spannable.length(), the index just after the nickname and ": ". The name
            // span runs up to here and the body span runs from here to the end.
            int bodyStart = spannable.toString().length();
            if (data.getMsg().getAt_list() != null && !data.getMsg().getAt_list().isEmpty()) {
                spannable.append(data.getMsg().getBody());
                spannable.setSpan(nameSpan, nameStart, bodyStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(bodySpan, bodyStart, spannable.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Each mention is coloured at the first place its name occurs in the body; a name
                // the body lacks is skipped.
                for (ChatRoomData.AtBean atBean : data.getMsg().getAt_list()) {
                    String name = atBean.getNickname();
                    if (!TextUtils.isEmpty(name)) {
                        int length = name.length();
                        // Searching from bodyStart keeps a mention from matching inside the
                        // sender's own uidx or nickname; a body "hi Ann" starting at 20 with
                        // mention "Ann" gives start 23 and end 26.
                        int start = spannable.toString().indexOf(name, bodyStart);
                        if (start < 0) {
                            continue;
                        }
                        int end = length + start;
                        // A fresh span object for each mention, because setting one span instance
                        // again on the same text moves it rather than adding a second range.
                        ForegroundColorSpan foregroundColor = new ForegroundColorSpan(ContextHelper.getColor(R.color.live_at_chat_name));
                        spannable.setSpan(foregroundColor, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            } else {
                spannable.append(data.getMsg().getBody());
                spannable.setSpan(nameSpan, nameStart, bodyStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(bodySpan, bodyStart, spannable.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // Runs after all colour spans are in place and adds smiley spans over the pieces of
            // text that match SmileSpanCreator.tagPattern.
            TextFormatter.applySpans(spannable, SmileSpanCreator.tagPattern, new SmileSpanCreator());

            textView.setText(spannable);

            // Captured for this broadcast so the callbacks below can tell whether their text is
            // still the current one.
            final int seq = ++broadcastSeq;
            if (data.getSend() != null && data.getSend().getIco_list() != null && !data.getSend().getIco_list().isEmpty()) {
                // Each icon is requested at 16 dp square. Every finished icon is inserted at the
                // same position, so the final on-screen order follows load completion, not list
                // order.
                for (int i = data.getSend().getIco_list().size() - 1; i >= 0; i--) {
                    String url = data.getSend().getIco_list().get(i);
                    Glide.with(getContext()).asBitmap()
                            .load(url)
                            .override((int) My.Device.dpToPixels(16), (int) My.Device.dpToPixels(16))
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
                                    if (seq != broadcastSeq) {
                                        return;
                                    }
                                    // The placeholder goes right after the blank prefix, so
                                    // indexOf finds this newest copy ahead of any earlier ones.
                                    // The ImageSpan covers the 6 characters of "[icon]" and leaves
                                    // the trailing space as a gap; the builder shifts the existing
                                    // colour spans to make room.
                                    spannable.insert(blankText.length(), "[icon] ");
                                    spannable.setSpan(new ImageSpan(getContext(), resource), spannable.toString().indexOf("[icon] "), spannable.toString().indexOf("[icon] ") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    // Set again so the view picks up the changed builder with the
                                    // new image.
                                    textView.setText(spannable);
                                }
                            });
                }
            }

            // The level badge is shown whenever there is a sender; icoLayout stays hidden because
            // the icons are drawn inline in the text.
            icoLayout.setVisibility(View.GONE);
            if (data.getSend() != null) {
                levelLayout.setVisibility(View.VISIBLE);
                levelLayout.setGrade(data.getSend().getGrade());
            } else {
                levelLayout.setVisibility(View.GONE);
            }
            setVisibility(View.VISIBLE);

            // danmu_stay is in seconds, so a stay of 5 gives 5000 ms, during which labelIcon
            // scales through 1, 1.2, 0.8 and back to 1 before the end listener hides the layout.
            animatorSet.setDuration((long) data.getMsg().getDanmu_stay() * 1000);
            animatorSet.start();
            return true;
        }
        return false;
    }

    /**
     * Child views and the animator are set up once here, and the layout starts GONE so the first
     * showBroadcast is accepted.
     */
    public LiveNobleDanmuBroadcastLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        // The inflated layout must provide txtText, viewIco, viewLevel, ivLabel and viewMedalIco
        // for the lookups below.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_noble_danmu_broadcast_item, this);
        this.widthLarge = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 68, getContext().getResources().getDisplayMetrics());
        this.widthMedium = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, getContext().getResources().getDisplayMetrics());
        this.widthMini = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getContext().getResources().getDisplayMetrics());
        this.widthXLarge = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 78, getContext().getResources().getDisplayMetrics());
        this.widthSmall = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, getContext().getResources().getDisplayMetrics());
        textView = findViewById(R.id.txtText);
        icoLayout = findViewById(R.id.viewIco);
        levelLayout = findViewById(R.id.viewLevel);
        labelIcon = findViewById(R.id.ivLabel);
        medalLayout = findViewById(R.id.viewMedalIco);
        // Created once and attached to each newly built text in showBroadcast.
        uidxSpan = new ForegroundColorSpan(ContextHelper.getColor(R.color.live_uidx));
        nameSpan = new ForegroundColorSpan(ContextHelper.getColor(R.color.live_normal_chat_name));
        bodySpan = new ForegroundColorSpan(ContextHelper.getColor(R.color.live_normal_chat_body));

        ObjectAnimator scaleXObjectAnimator = ObjectAnimator.ofFloat(labelIcon, "scaleX",
                new float[]{1f, 1.2f, 0.8f, 1f});
        ObjectAnimator scaleYObjectAnimator = ObjectAnimator.ofFloat(labelIcon, "scaleY",
                new float[]{1f, 1.2f, 0.8f, 1f});
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXObjectAnimator, scaleYObjectAnimator);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hiding here is what lets showBroadcast accept the next message.
                setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        setVisibility(GONE);
    }

    /**
     * end() on a running set jumps to the final scale values and calls onAnimationEnd, so the
     * layout is hidden at once.
     */
    public void cancelAnimation() {
        if (animatorSet != null)
            animatorSet.end();
    }

}
