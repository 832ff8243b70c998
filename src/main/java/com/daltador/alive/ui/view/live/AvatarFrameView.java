/*
 * Shows a circular avatar inside a card, with an optional decoration frame image, and scales the
 * card depending on whether a frame is showing. Every load path sets the avatar image (or a fixed
 * mysterious image), decides the frame's visibility and source, and then calls
 * updateScaleAndBorder, which reads that visibility to choose avatarScale or emptyScale and
 * applies the border alpha. The typed show methods take different frame beans and hand each one to
 * loadAvatarWithFrame as an IUserAvatarFrame, while the URL variant takes the frame addresses
 * directly. The border and empty-scale setters only store values that take effect on the next
 * load.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.LiveUserListModule;
import com.daltador.alive.common.retrofit.module.UserInfoModule;
import com.daltador.alive.common.retrofit.module.UserProfileModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.retrofit.module_interface.IUserAvatarFrame;
import com.github.siyamed.shapeimageview.CircularImageView;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;

public class AvatarFrameView extends FrameLayout {
    private ImageView frameImage;
    private CircularImageView avatarImage;
    private CardView avatarCard;

    /**
     * Card scale used while a frame is visible.
     */
    private float avatarScale = 0.7f;
    /**
     * Card scale used while no frame is visible; by default slightly larger than avatarScale.
     */
    private float emptyScale = 0.72f;
    private boolean borderShow = true;
    private float borderAlpha = 1;

    /**
     * Starts at 0, so the default borderAlpha of 1 differs and is applied on the first load.
     */
    private float currentBorderAlpha = 0;

    public AvatarFrameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarFrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without a parent, so the layout's root gets no layout params from XML and is
        // added with explicit match-parent params instead.
        View avatarView = inflater.inflate(R.layout.layout_base_avatar_frame_view, null);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(avatarView, params);
        frameImage = findViewById(R.id.ivAvatarFrame);
        avatarImage = findViewById(R.id.ivAvatar);
        avatarCard =  findViewById(R.id.cvAvatar);
    }

    /**
     * Skips the call into the image view when the alpha has not changed.
     */
    private void applyBorderAlpha(float alpha) {
        if (currentBorderAlpha == alpha) {
            return;
        }
        currentBorderAlpha = alpha;
        avatarImage.setBorderAlpha(alpha);
    }

    /**
     * Must run after the frame's visibility has been decided, since the chosen scale depends on
     * it.
     */
    private void updateScaleAndBorder() {
        if (frameImage.getVisibility() == View.GONE) {
            avatarCard.setScaleX(emptyScale);
            avatarCard.setScaleY(emptyScale);
        } else {
            avatarCard.setScaleX(avatarScale);
            avatarCard.setScaleY(avatarScale);
        }
        if (borderShow) {
            applyBorderAlpha(borderAlpha);
        } else {
            applyBorderAlpha(0f);
        }
    }

    public void showAvatar(String url) {
        // Passing a null frame hides the frame image, so the card gets emptyScale.
        showLiveUserAvatar(url, null, false);
    }

    public void showLiveUserAvatar(String url, LiveUserListModule.ListBean.ListSubBean.UserFrameBean liveFrame, boolean isMysterious) {
        loadAvatarWithFrame(url, liveFrame, isMysterious);
    }

    public void showUserInfoAvatar(String url, UserInfoModule.InfoBean.UserFrameBean userFrame) {
        loadAvatarWithFrame(url, userFrame, false);
    }

    public void showUserProfileAvatar(String url, UserProfileModule.InfoBean.UserFrameBean userFrame) {
        loadAvatarWithFrame(url, userFrame, false);
    }

    public void showSelfAvatar(String url, UserSelfModule.SelfBean.UserFrameBean userFrame) {
        loadAvatarWithFrame(url, userFrame, false);
    }

    public void showAvatarWithFrame(String url, IUserAvatarFrame frame) {
        loadAvatarWithFrame(url, frame, false);
    }

    public void loadAvatarWithFrame(String url, IUserAvatarFrame frame, boolean isForbiddenShowIcon) {
        if (isForbiddenShowIcon) {
            // Clearing cancels any Glide load still in flight for this view, so it cannot later
            // replace the mysterious image.
            Glide.with(this).clear(avatarImage);
            avatarImage.setImageResource(R.drawable.ic_mysterious_avatar);
        } else {
            Glide.with(this).load(url)
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .into(avatarImage);
        }

        // Either a missing bean or a bean without frame data hides the frame.
        if (frame == null || frame.getFrame() == null) {
            frameImage.setVisibility(GONE);
        } else {
            frameImage.setVisibility(VISIBLE);
            // The WebP frame is preferred; FitCenter is applied both to static images and to
            // animated WebpDrawable frames so both kinds are scaled the same way.
            if (!TextUtils.isEmpty(frame.getFrame().getWebp())) {
                FitCenter factory = new FitCenter();
                Glide.with(this).load(frame.getFrame().getWebp())
                        .optionalTransform(factory)
                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(
                                factory))
                        .into(frameImage);
            } else {
                // Used when the WebP address is null or empty.
                Glide.with(this).load(frame.getFrame().getImage()).into(frameImage);
            }
        }
        updateScaleAndBorder();
    }

    public void showAvatarWithFrameUrls(String userAvatar, String avatarFrameWebp, String avatarFrameImg) {
        loadAvatarWithFrameUrls(userAvatar, avatarFrameWebp, avatarFrameImg, false);
    }

    /**
     * Same flow as loadAvatarWithFrame but with plain addresses; the frame is hidden only when
     * both frame addresses are null or empty.
     */
    public void loadAvatarWithFrameUrls(String url, String webpFrame, String originalFrame, boolean isMysterious) {
        if (isMysterious) {
            Glide.with(this).clear(avatarImage);
            avatarImage.setImageResource(R.drawable.ic_mysterious_avatar);
        } else {
            Glide.with(this).load(url)
                    .placeholder(R.drawable.ic_head_portrait_placeholder_circle)
                    .error(R.drawable.ic_head_portrait_placeholder_circle)
                    .into(avatarImage);
        }

        if (!TextUtils.isEmpty(webpFrame)) {
            FitCenter factory = new FitCenter();
            Glide.with(this).load(webpFrame)
                    .optionalTransform(factory)
                    .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(
                            factory))
                    .into(frameImage);
            frameImage.setVisibility(VISIBLE);
        } else if (!TextUtils.isEmpty(originalFrame)) {
            Glide.with(this).load(originalFrame).into(frameImage);
            frameImage.setVisibility(VISIBLE);
        } else {
            frameImage.setVisibility(GONE);
        }
        updateScaleAndBorder();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Applied to the card at once whatever the frame's state, and emptyScale is raised to match
     * when smaller, e.g. 0.8 makes both 0.8.
     */
    public void setAvatarScale(float avatarScale) {
        this.avatarScale = avatarScale;
        if (avatarScale > emptyScale) {
            emptyScale = avatarScale;
        }
        avatarCard.setScaleX(avatarScale);
        avatarCard.setScaleY(avatarScale);
    }

    /**
     * Stored only; used at the next load through updateScaleAndBorder.
     */
    public void setBorderAlpha(float borderAlpha) {
        this.borderAlpha = borderAlpha;
    }

    public void setBorderColor(int color) {
        avatarImage.setBorderColor(color);
    }

    /**
     * When false, the next load applies alpha 0 instead of borderAlpha.
     */
    public void setBorderShow(boolean show) {
        this.borderShow = show;
    }

    public void setBorderWidth(int width) {
        avatarImage.setBorderWidth(width);
    }

    /**
     * Stored without comparing against avatarScale, and not applied until the next load without a
     * frame.
     */
    public void setEmptyScale(float emptyScale) {
        this.emptyScale = emptyScale;
    }
}
