/*
 * A single-slot banner that announces a game win. showBroadcast fills in the avatar, icon and
 * text, then starts a chain of three animators: enter from the right, scroll any content that
 * overflows, and exit to the left. SlideInListener, SlideOutListener and HideListener drive the
 * chain and store each new animator back here through package-private setters. Visibility serves
 * as the busy flag: the view is GONE when idle, VISIBLE while a broadcast runs, and set back to
 * GONE by HideListener or cancelAnimations. The play button posts an event to open a game and
 * drops repeated taps.
 */
package com.daltador.alive.ui.view.live;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.module.LiveGameRewardModule;
import com.daltador.alive.game.GameDelayOpenEvent;
import com.daltador.alive.help_live.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class LiveGameBroadcastItemView extends FrameLayout {

    private AvatarFrameView avatarFrame;
    private TextView winText;
    private ImageView gameIcon;
    private TextView goldText;
    private ImageView playButton;
    private NoHorizontalScrollView scrollContent;
    protected LinearLayout contentLayout;

    /**
     * Width of the scroll viewport. It starts as the screen width and is replaced by
     * scrollContent's measured width once the enter slide ends.
     */
    private int scrollWidth;
    private ObjectAnimator enterAnimator;
    private ObjectAnimator scrollAnimator;
    private ObjectAnimator exitAnimator;

    public LiveGameBroadcastItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveGameBroadcastItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
        bindClickListener();
        initState();
    }

    private void initState() {
        scrollWidth = My.Device.getScreenWidth();
        // Starts hidden so that the first showBroadcast passes its visibility check.
        setVisibility(GONE);
    }

    private void bindClickListener() {
        playButton.setOnClickListener(v -> onPlayClick(v));
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_game_broadcast_item, this);
        scrollContent = findViewById(R.id.svContent);
        contentLayout = findViewById(R.id.llShowContent);
        winText = findViewById(R.id.tv_text);
        playButton = findViewById(R.id.ivPlay);
        goldText = findViewById(R.id.tv_gold);
        gameIcon = findViewById(R.id.ivGameIcon);
        avatarFrame = findViewById(R.id.avatarFrameView);
        avatarFrame.setAvatarScale(0.8f);
    }

    private void onPlayClick(View v) {
        // CheckDoubleClickUtil is keyed on this button's id with a 2000 window; a tap it reports
        // as a repeat posts no event.
        if (CheckDoubleClickUtil.getInstance().isDoubleClickWithin(
                playButton.getId(), 2000)) {
            return;
        }
        EventBus.getDefault().post(new GameDelayOpenEvent(0));
    }

    /**
     * Listeners are removed before end() because end() fires onAnimationEnd, which would otherwise
     * start the next stage of the chain. After that the view is hidden so a new broadcast can be
     * accepted.
     */
    public void cancelAnimations() {
        if (scrollAnimator != null) {
            scrollAnimator.removeAllListeners();
            scrollAnimator.end();
        }
        if (enterAnimator != null) {
            enterAnimator.removeAllListeners();
            enterAnimator.end();
        }
        if (exitAnimator != null) {
            exitAnimator.removeAllListeners();
            exitAnimator.end();
        }
        setVisibility(GONE);
    }

    /**
     * Returns false and changes nothing while a broadcast is on screen, so the caller has to queue
     * or drop the model. Returns true once the enter animation has started.
     */
    public boolean showBroadcast(LiveGameRewardModule.ListBean model) {
        if (getVisibility() == VISIBLE) {
            return false;
        }

        avatarFrame.showAvatarWithFrameUrls(model.getAvatar(), model.getFrameWebp(),
                model.getFrameImage());
        // The win text and amount are set only when an icon URL exists and the score is above 0.
        // Otherwise those views keep whatever the previous broadcast put in them.
        if (model.getGameIconUrl() != null) {
            Glide.with(gameIcon).load(model.getGameIconUrl()).into(gameIcon);
            if (model.getWinScore() > 0) {
                winText.setText(model.getNickName() + " "
                        + ContextHelper.getString(R.string.live_gift_broadcast_win) + " ");
                goldText.setText(StringUtils.formatNumberAddCorner(model.getWinScore()));
            }
        }

        // The view is placed one screen width to the right before it is made visible. The animator
        // then moves it to 0 over 300 ms, for example from 1080 to 0 on a screen 1080 px wide.
        int startX = My.Device.getScreenWidth();
        setTranslationX(startX);

        enterAnimator = ObjectAnimator.ofFloat(this, "translationX", startX, 0);
        enterAnimator.setDuration(300);
        enterAnimator.setInterpolator(new DecelerateInterpolator());
        // startX is passed along the chain so the exit stage slides out by the same distance.
        enterAnimator.addListener(new SlideInListener(this, startX));
        enterAnimator.start();

        // Marks the slot busy; the next showBroadcast call sees this and is refused.
        setVisibility(VISIBLE);
        return true;
    }

    /**
     * These accessors let the listener chain read the viewport and store each animator it creates,
     * which is how cancelAnimations can reach every stage.
     */
    NoHorizontalScrollView getScrollContent() {
        return scrollContent;
    }

    int getScrollWidth() {
        return scrollWidth;
    }

    void setScrollWidth(int scrollWidth) {
        this.scrollWidth = scrollWidth;
    }

    ObjectAnimator getScrollAnimator() {
        return scrollAnimator;
    }

    void setScrollAnimator(ObjectAnimator scrollAnimator) {
        this.scrollAnimator = scrollAnimator;
    }

    ObjectAnimator getExitAnimator() {
        return exitAnimator;
    }

    void setExitAnimator(ObjectAnimator exitAnimator) {
        this.exitAnimator = exitAnimator;
    }
}
