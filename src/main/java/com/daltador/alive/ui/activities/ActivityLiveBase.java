/*
 * Shared base for live-room activities, each of which supplies its live type. Subclasses call
 * setupUiFrame, setupEmbellishFrame and setupEffectFrame. Each puts a fragment in a fixed
 * container, reusing one restored by the system, and wraps it in a new presenter. The apply*Module
 * methods and setUiFullscreen forward to those presenters, so the matching setup call must come
 * first. Destroying the activity switches sound off.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.transition.Transition;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvp.presenter.LiveEffectPresenter;
import com.daltador.alive.mvp.presenter.LiveEmbellishPresenter;
import com.daltador.alive.mvp.presenter.LiveUIPresenter;
import com.daltador.alive.ui.fragments.live.FavorFragment;
import com.daltador.alive.ui.fragments.live.LiveEffectFragment;
import com.daltador.alive.ui.fragments.live.LiveRoomFragment;
import com.daltador.alive.ui.view.live.RewardGiftItemLayout;
import com.daltador.alive.utils.GlideUtils;

import app.common.LiveEvent;

public abstract class ActivityLiveBase extends HPLifecycleActivityBase {

    /**
     * The presenters and uiFragment stay null until their setup method runs.
     */
    protected LiveUIPresenter uiPresenter;
    protected LiveEffectPresenter effectPresenter;
    protected LiveEmbellishPresenter embellishPresenter;
    protected LiveRoomFragment uiFragment;

    /**
     * Passed to the room fragment and to the UI and effect presenters.
     */
    public abstract int getLiveType();

    /**
     * Needs setupEffectFrame to have run first, since it creates effectPresenter.
     */
    protected void applyEffectModule(LiveModule liveModule)
    {
        effectPresenter.setLiveModule(liveModule);
    }

    /**
     * Needs setupEmbellishFrame to have run first.
     */
    protected void applyEmbellishModule(LiveModule liveModule)
    {
        embellishPresenter.setLiveModule(liveModule);
    }

    /**
     * Needs setupUiFrame to have run first.
     */
    protected void applyUiModule(LiveModule liveModule)
    {
        uiPresenter.bindLiveData(liveModule);
    }

    /**
     * Entering and returning use the same right slide transition.
     */
    @Override
    protected Transition createEnterTransition() {
        return createRightSlideTransition();
    }

    @Override
    protected Transition createReturnTransition() {
        return createRightSlideTransition();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HPChatContextHelper.getInstance().setSound(false);
    }

    /**
     * The room fragment's flags come from boolean extras that default to false, plus
     * isInfoVisible. They apply only when a new fragment is made; a reused fragment keeps its
     * earlier arguments.
     */
    protected void setupUiFrame(boolean isInfoVisible) {
        loadGiftAssets();
        uiFragment = (LiveRoomFragment)getSupportFragmentManager().
                findFragmentById(R.id.liveUiFrame);
        if (uiFragment == null) {
            uiFragment = LiveRoomFragment.newInstance(getLiveType(),
                    getIntent().getBooleanExtra("LiveHouse", false),
                    getIntent().getBooleanExtra("OpenGift", false),
                    getIntent().getBooleanExtra("Profile", false), isInfoVisible);
            FragmentAddUtils.
                    addFragmentToActivity(getSupportFragmentManager(),
                            uiFragment, R.id.liveUiFrame);
        }
        // Create the presenter
        uiPresenter = new LiveUIPresenter(uiFragment, getAccount(), getLiveType());
        // post the pending live event only once
        if (ProgramControllerHelper.getController().isLiveEventPending()) {
            // The flag is cleared before the event is posted.
            ProgramControllerHelper.getController().setLiveEventPending(false);
            org.greenrobot.eventbus.EventBus.getDefault().post(new LiveEvent());
        }
    }

    /**
     * Asks GlideUtils to preload the reward icons and the three lucky-reward images with their
     * light versions.
     */
    protected void loadGiftAssets() {
        GlideUtils.preloadResources(this, RewardGiftItemLayout.rewardIcons);
        GlideUtils.preloadResource(this, R.drawable.ic_live_gift_luck_reward_1);
        GlideUtils.preloadResource(this, R.drawable.ic_live_gift_luck_reward_light_1);
        GlideUtils.preloadResource(this, R.drawable.ic_live_gift_luck_reward_2);
        GlideUtils.preloadResource(this, R.drawable.ic_live_gift_luck_reward_light_2);
        GlideUtils.preloadResource(this, R.drawable.ic_live_gift_luck_reward_3);
        GlideUtils.preloadResource(this, R.drawable.ic_live_gift_luck_reward_light_3);
    }

    protected void setupStatusBar() {
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
    }

    protected void setupEmbellishFrame() {
        FavorFragment embellishFragment = (FavorFragment)getSupportFragmentManager().
                findFragmentById(R.id.liveEmbellishFrame);
        if (embellishFragment == null) {
            embellishFragment = FavorFragment.newInstance();
            FragmentAddUtils.
                    addFragmentToActivity(getSupportFragmentManager(),
                            embellishFragment, R.id.liveEmbellishFrame);
        }
        embellishPresenter = new LiveEmbellishPresenter(embellishFragment);
    }

    /**
     * Sets the effect container to the full real display height, which counts system bars. A
     * 2400px-tall display gives a 2400px container even when the window is shorter. The cast
     * requires the container's parent to be a FrameLayout.
     */
    protected void setupEffectFrame() {
        final DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealMetrics(outMetrics);
        View effectView = findViewById(R.id.liveEffectFrame);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) effectView.getLayoutParams();
        params.height = outMetrics.heightPixels;
        effectView.setLayoutParams(params);

        LiveEffectFragment effectFragment = (LiveEffectFragment)getSupportFragmentManager().
                findFragmentById(R.id.liveEffectFrame);
        if (effectFragment == null) {
            effectFragment = LiveEffectFragment.newInstance();
            FragmentAddUtils.
                    addFragmentToActivity(getSupportFragmentManager(),
                            effectFragment, R.id.liveEffectFrame);
        }
        effectPresenter = new LiveEffectPresenter(effectFragment, getAccount(), getLiveType());
    }

    /**
     * Forwards to the UI presenter, so setupUiFrame must have run first.
     */
    public void setUiFullscreen(boolean fullscreen) {
        uiPresenter.setVisibleState(fullscreen);
    }
}
