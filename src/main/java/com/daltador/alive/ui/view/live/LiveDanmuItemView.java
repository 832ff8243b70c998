/*
 * A chat-message row that slides across the screen from right to left. showMessage fills the
 * avatar, nickname, colours, badges and frame from a ChatRoomData and measures the row width. It
 * then runs a 12-second linear translationX animation that makes the view visible at the start and
 * hides it at the end. An update listener keeps onScreen true until the row's right edge has moved
 * more than maxWidth pixels left of the screen's right edge; LiveDanmuView reads that flag to pick
 * slots. A tap posts a TextOptions event carrying the sender uid tag and the mysterious flag.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.utils.ViewUtils;

import java.util.List;

import app.chat.smiles.SmileSpanCreator;

import events.TextOptions;

import org.greenrobot.eventbus.EventBus;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class LiveDanmuItemView extends FrameLayout {

    private int screenWidth;
    /**
     * 180dp converted to pixels; the trailing gap beyond which the row stops counting as on
     * screen.
     */
    public int maxWidth;
    /**
     * Recomputed on every animation frame; setPlaceholder can also set it directly.
     */
    private boolean onScreen;

    private TextView nicknameView;
    private TextView contentView;
    private TextView uidView;
    private ImageView avatarView;
    private LiveIcoLayout icoLayout;
    private LiveLevelLayout levelLayout;
    private FrameLayout containerLayout;
    private ImageView vipLevelView;
    private ImageView tagView;
    private ImageView frameView;
    private MedalIcoLayout medalLayout;

    private ObjectAnimator slideAnimator;
    /**
     * Taken from the last shown message and sent with the click event.
     */
    private boolean mysterious;
    public LiveDanmuItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveDanmuItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        findViews();
        bindClick();
        initDefaults();
    }


    private void initDefaults() {
        screenWidth = My.Device.getScreenWidth();
        maxWidth = (int) My.Device.dpToPixels(180);

        // GONE marks the slot as free; showMessage refuses any message while the view is VISIBLE.
        setVisibility(GONE);
    }

    private void bindClick() {
        setOnClickListener(v -> onItemClick(v));
    }

    private void findViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_danmu_item, this);

        nicknameView = findViewById(R.id.tv_nickname);
        contentView = findViewById(R.id.tv_text);
        avatarView = findViewById(R.id.iv_avatar);
        uidView = findViewById(R.id.tvUid);
        icoLayout = findViewById(R.id.viewIco);
        levelLayout = findViewById(R.id.ico_layout);
        containerLayout = findViewById(R.id.flContainer);
        medalLayout = findViewById(R.id.viewMedalIco);
        frameView = findViewById(R.id.ivAvatarFrame);
        tagView = findViewById(R.id.ivTag);
        vipLevelView = findViewById(R.id.ivVipLevel);
    }

    private void onItemClick(View v) {
        // The tag holds the sender uid string set in showMessage; before any message it is null,
        // and String.valueOf turns that into "null".
        EventBus.getDefault().post(new TextOptions(String.valueOf(getTag()),mysterious));
    }

    public boolean isOnScreen() {
        return onScreen;
    }

    public void stop() {
        if (slideAnimator != null) {
            // end() jumps to the final value and fires onAnimationEnd, which also sets GONE.
            slideAnimator.end();
        }
        onScreen = false;
        setVisibility(GONE);
    }

    public boolean showMessage(ChatRoomData data) {
        // Returning false tells the caller this slot is busy. Visibility only turns VISIBLE in
        // onAnimationStart.
        if (getVisibility() == View.VISIBLE) {
            return false;
        }

        // Mysterious senders get a fixed avatar instead of their own.
        if (data.getSend().getSetting().isIs_mysterious()) {
            avatarView.setImageResource(R.drawable.ic_mysterious_avatar);
        } else {
            Glide.with(getContext()).load(data.getSend().getAvatar()).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(avatarView);
        }

        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(data.getMsg().getBody());

        if (data.getMsg() != null && data.getMsg().getAt_list() != null && !data.getMsg().getAt_list().isEmpty()) {

            boolean atUserSelf = false;
            for (ChatRoomData.AtBean atBean : data.getMsg().getAt_list()) {

                if (String.valueOf(atBean.getUid()).equals(CurrentSession.getCurrentSessionHolder().getProfile().getUserId())) {
                    atUserSelf = true;
                }
                String name = atBean.getNickname();
                int length = name.length();
                // indexOf finds only the first occurrence of each nickname; a nickname missing
                // from the text gets no colour.
                int start = spannable.toString().indexOf(name);
                if (start >= 0)
                    spannable.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.live_at_chat_name)), start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The highlighted background is used if any @ target's uid, as a string, equals the
            // current user's id.
            if (atUserSelf)
                contentView.setBackgroundResource(R.drawable.bg_live_chat_at_item);
            else
                contentView.setBackgroundResource(R.drawable.bg_live_chat_item);
        } else {
            contentView.setBackgroundResource(R.drawable.bg_live_chat_item);
        }

        if (data.getSend() != null && data.getSend().getUser_medal_list_new() != null) {
            medalLayout.setMedals(data.getSend().getUser_medal_list_new());
        }


        // Smile spans are applied to the same builder after the @ colour spans.
        TextFormatter.applySpans(spannable, SmileSpanCreator.tagPattern, new SmileSpanCreator());
        contentView.setText(spannable);

        if (data.getSend() != null && data.getSend().getRole_id() > 0) {
            // A positive role id selects a gradient nickname, a VIP tag and a title image.
            List<String> colours = PowerConfig.getInstance().getColorful_name_color(data.getSend().getRole_id());
            if (colours != null && !colours.isEmpty()) {
                int[] colors = new int[colours.size()];
                for (int i = 0; i < colours.size(); i++) {
                    // An entry that fails to parse leaves 0 at that index, so the
                    // array keeps the list's length.
                    try {
                        colors[i] = Color.parseColor(colours.get(i));
                    } catch (IllegalArgumentException e) {
                    }
                }
                ViewUtils.setHorizontalGradient(nicknameView, colors);
            }

            Glide.with(tagView).load(PowerConfig.getInstance().getVipTag(data.getSend().getRole_id())).placeholder(R.drawable.ic_live_placeholder).error(R.drawable.ic_live_placeholder).into(tagView);
            Glide.with(vipLevelView).load(PowerConfig.getInstance().getVipTitle(data.getSend().getRole_id())).placeholder(R.drawable.ic_live_placeholder).error(R.drawable.ic_live_placeholder).into(vipLevelView);
            vipLevelView.setVisibility(VISIBLE);
            tagView.setVisibility(VISIBLE);
        } else {
            // The view is reused, so clearing the shader removes a gradient left over from an
            // earlier message.
            nicknameView.getPaint().setShader(null);
            vipLevelView.setVisibility(GONE);
            tagView.setVisibility(GONE);
        }

        if (data.getSend().getUser_frame() != null && data.getSend().getUser_frame().getFrame() != null) {
            frameView.setVisibility(VISIBLE);
            // WebP frames go through FitCenter for both static images and animated WebpDrawable;
            // otherwise the plain image URL is loaded.
            if (!TextUtils.isEmpty(data.getSend().getUser_frame().getFrame().getWebp())) {
                FitCenter transformation = new FitCenter();
                RequestBuilder<?> requestBuilder = Glide.with(frameView).load(data.getSend().getUser_frame().getFrame().getWebp()).optionalTransform(transformation);
                requestBuilder.optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(transformation)).into(frameView);
            } else
                Glide.with(frameView).load(data.getSend().getUser_frame().getFrame().getImage()).into(frameView);
        } else {
            frameView.setVisibility(GONE);
        }

        if (!data.getSend().getSetting().isIs_mysterious())
            mysterious = false;
        else
            mysterious = true;

        nicknameView.setText(data.getSend().getNickname());
        levelLayout.setGrade(data.getSend().getGrade());
        icoLayout.setIcons(data.getSend().getIco_list());

        // The uid line shows only for isBeautiful senders, and for a mysterious sender only when
        // that sender is the current user.
        if (data.getSend().isBeautiful() && (!data.getSend().getSetting().isIs_mysterious() || CurrentSession.getCurrentSessionHolder().getProfile().getUserId().equals(String.valueOf(data.getSend().getUid())))) {
            uidView.setVisibility(VISIBLE);
            uidView.setText(String.format(ContextHelper.getString(R.string.uidx), data.getSend().getUidx()));
        } else {
            uidView.setVisibility(GONE);
        }
        // This tag is read by the click handler.
        setTag(String.valueOf(data.getSend().getUid()));


        // Estimated width: sender line = nickname + uid text (when shown) + 45dp + icon widths,
        // and row = 55dp + the wider of sender line and message. At density 2, with a 100px
        // nickname, no uid and 30px of icons, the sender line is 220px; with a 400px message the
        // total is 110 + 400 = 510px.
        float senderWidth;
        if (data.getSend().isBeautiful() && (!data.getSend().getSetting().isIs_mysterious() || CurrentSession.getCurrentSessionHolder().getProfile().getUserId().equals(String.valueOf(data.getSend().getUid())))) {
            senderWidth = nicknameView.getPaint().measureText(data.getSend().getNickname()) + uidView.getPaint().measureText(String.format(ContextHelper.getString(R.string.uidx), data.getSend().getUidx()));
            senderWidth += My.Device.dpToPixels(45);
        } else {
            senderWidth = nicknameView.getPaint().measureText(data.getSend().getNickname());
            senderWidth += My.Device.dpToPixels(45);
        }
        senderWidth += icoLayout.getTotalWidth(data.getSend().getIco_list());


        float messageWidth = contentView.getPaint().measureText(spannable.toString());

        float totalWidth = My.Device.dpToPixels(55) + (senderWidth > messageWidth ? senderWidth : messageWidth);

        // The row moves from screenWidth (just past the right edge) to -totalWidth (fully past the
        // left edge) in 12000 ms. Being linear, its speed is (screenWidth + totalWidth) / 12000 px
        // per ms, so longer rows move faster.
        slideAnimator = ObjectAnimator.ofFloat(this,"translationX",screenWidth,-totalWidth).setDuration(12000);
        slideAnimator.setInterpolator(new LinearInterpolator());
        slideAnimator.addUpdateListener(animator -> updateOnScreen(totalWidth,animator));
        slideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The row becomes visible only once the animation actually starts.
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hiding frees the slot. At the end value x = -totalWidth the trailing gap equals
                // screenWidth, so onScreen is already false whenever screenWidth exceeds maxWidth.
                setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        slideAnimator.start();
        return true;
    }

    // The item counts as on screen until its trailing gap exceeds maxWidth
    private void updateOnScreen(float totalWidth,ValueAnimator animator) {

        float x = (float) animator.getAnimatedValue();
        // Distance from the row's right edge (x + totalWidth) to the screen's right edge. With a
        // 1080px screen, a 510px row and maxWidth 360: at x=300 the gap is 270, so the row is
        // still on screen; at x=200 the gap is 370, so it is not.
        float rightEdge = screenWidth - totalWidth - x;
        if (rightEdge > maxWidth) {
            onScreen = false;
        } else {
            onScreen = true;
        }
    }

    /**
     * Overrides the flag directly; during an animation the next frame recomputes it.
     */
    public void setPlaceholder(boolean onScr) {
        onScreen = onScr;
    }
}
