/*
 * Plays an entrance banner for a user who has a noble rank. playEnterAnimation fills the welcome
 * line, a message chosen by type, the grade, a background picked by the noble into_id, the avatar
 * frame, a circular avatar and the noble icon. It then runs a two-step AnimatorSet: slide in over
 * 300ms, rest, then slide out and hide. While the view is visible it rejects new users, so callers
 * get false until the set finishes. Clicks post a TextOptions event with the sender uid tag and
 * the mysterious flag.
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

public class NobleIntoView extends FrameLayout {

    private TextView messageText;
    private TextView nicknameText;
    private ImageView avatarView;
    private ImageView nobleIconView;

    private LiveLevelLayout levelLayout;
    private AnimatorSet animatorSet;
    private ImageView backgroundView;
    private ImageView avatarFrameView;
    private int screenWidth;
    private boolean mysterious;
    /**
     * Set through setType. Values 1 or 2 pick live_user_enter, 3 picks entered_room, and any other
     * value, including the default 0, leaves the message empty.
     */
    private int type;

    public NobleIntoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NobleIntoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        setupClick();
        initDimensions();
    }

    private void initDimensions() {
        screenWidth = My.Device.getScreenWidth();
        // Hidden until the first slide starts, because playEnterAnimation treats visibility as its
        // busy flag.
        setVisibility(GONE);
    }

    private void setupClick() {
        setOnClickListener(this::onItemClick);
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_noble_into, this);
        messageText = findViewById(R.id.tvText);
        nicknameText = findViewById(R.id.tvNickname);
        avatarView = findViewById(R.id.ivAvatar);
        levelLayout = findViewById(R.id.viewLevel);
        backgroundView = findViewById(R.id.ivBg);
        nobleIconView = findViewById(R.id.ivImage);
        avatarFrameView = findViewById(R.id.ivAvatarFrame);
    }

    private void onItemClick(View view) {
        EventBus.getDefault().post(new TextOptions(String.valueOf(getTag()), mysterious));
    }

    public boolean playEnterAnimation(ChatRoomData content) {
        // An entrance still on screen blocks the next one.
        if (getVisibility() == VISIBLE) {
            return false;
        }
        // Users with no sender, no noble, or a noble id of 0 get no banner.
        if (content == null || content.getSend() == null || content.getSend().getNoble() == null ||
                content.getSend().getNoble().getId() == 0) {
            return false;
        }

        // 设置tag用于点击事件
        setTag(String.valueOf(content.getSend().getUid()));
        // welcome_format is filled with the sender's nickname.
        nicknameText.setText(String.format(ContextHelper.getString(R.string.welcome_format),
                content.getSend().getNickname()));

        // Either way, mysterious ends up equal to the setting's isIs_mysterious value.
        mysterious =false;
        if (content.getSend().getSetting().isIs_mysterious()) {
            mysterious = content.getSend().getSetting().isIs_mysterious();
        }


        // 设置消息文本
        String text = "";
        if (type == 1 || type == 2) {
            text = ContextHelper.getString(R.string.live_user_enter);
        } else if (type == 3) {
            text = ContextHelper.getString(R.string.entered_room);
        }
        messageText.setText(text);
        levelLayout.setGrade(content.getSend().getGrade());

        // 设置贵族样式
        int intoId = content.getSend().getNoble().getInto_id();
        // into_id values other than 1 to 3 leave whatever background the view already had, which
        // may come from an earlier entrance.
        switch (intoId) {
            case 1:
                backgroundView.setBackgroundResource(R.drawable.ic_noble_into_bg1);
                break;
            case 2:
                backgroundView.setBackgroundResource(R.drawable.ic_noble_into_bg2);
                break;
            case 3:
                backgroundView.setBackgroundResource(R.drawable.ic_noble_into_bg3);
                break;
        }

        // 加载头像框
        if (content.getSend().getUser_frame() != null && content.getSend().getUser_frame().getFrame() != null) {
            avatarFrameView.setVisibility(VISIBLE);
            // A non-empty webp URL is loaded with FitCenter applied to both static frames and
            // animated WebpDrawable frames. Otherwise the plain image URL is used.
            if (!TextUtils.isEmpty(content.getSend().getUser_frame().getFrame().getWebp())) {
                FitCenter requestOptions = new FitCenter();
                Glide.with(avatarFrameView.getContext()).load(content.getSend().getUser_frame().getFrame().getWebp())
                        .optionalTransform(requestOptions)
                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(requestOptions))
                        .into(avatarFrameView);
            } else {
                Glide.with(avatarFrameView.getContext()).load(content.getSend().getUser_frame().getFrame().getImage()).into(avatarFrameView);
            }
        } else {
            avatarFrameView.setVisibility(GONE);
        }

        // 加载头像
        Glide.with(getContext())
                .load(content.getSend().getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new CircleImageTarget(avatarView));

        // 加载贵族图标
        Glide.with(getContext())
                .load(content.getSend().getNoble().getIco())
                .into(nobleIconView);
        // RTL mirrors the entry: the banner starts at −screenWidth instead of +screenWidth and
        // ends at dpToPixels(0).
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(
                this,
                "translationX",
                My.Device.isRtl() ? -screenWidth : screenWidth, // Start from the left if RTL
                My.Device.isRtl() ? -My.Device.dpToPixels(0) : My.Device.dpToPixels(0) // Adjust offset for RTL
        );

        // 300ms with accelerate-decelerate, so the banner eases into place.
        slideAnimator.setDuration(300);
        slideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        slideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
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


        //停留2000毫秒后退场
        ObjectAnimator slideAnimator2 = ObjectAnimator.ofFloat(
                this,
                "translationX",
                My.Device.isRtl() ? -My.Device.dpToPixels(20) : My.Device.dpToPixels(20), // Adjust pause position for RTL
                My.Device.isRtl() ? screenWidth : -screenWidth // End off-screen to the left (or right for RTL)
        );

        // The exit also takes 300ms. It starts at a 20dp offset rather than where the entry
        // stopped, and it ends off the opposite edge.
        slideAnimator2.setDuration(300);
        // The delay counts from the end of the entry step because the set plays in sequence. The
        // total is about 300 + 2000 + 300 = 2600ms.
        slideAnimator2.setStartDelay(2000);
        slideAnimator2.setInterpolator(new AccelerateInterpolator());
        slideAnimator2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hiding here frees the view, so the next playEnterAnimation call is accepted.
                setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // A new set is built on every call, and the field keeps only the latest one.
        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(slideAnimator, slideAnimator2);
        animatorSet.start();

        return true;
    }

    public void setType(int type) {
        // Affects only later playEnterAnimation calls, since the message text is chosen there.
        this.type = type;
    }
}
