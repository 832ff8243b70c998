/*
 * The rewards screen activity. Its base class sets the content layout, and this subclass supplies
 * right-slide enter and return transitions plus a RewardNavigator for its nested fragments. On
 * first creation it shows the fragment tagged tagFragmentReward. As the rewards fragment's
 * listener, it opens the regular-rewards web page in the in-app browser.
 */
package com.daltador.alive.ui.rewards.activity;

import app.fragment.factory.BaseFragmentNavigator;
import app.fragment.factory.RewardNavigator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Transition;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.ui.activities.ActivitySimpleBrowser;

import rewards.FragmentRewards;

public class ActivityRewards extends ActivityRewardsBase implements FragmentRewards.Listener {

    /**
     * The intent carries no extras; the screen needs nothing besides the context to start.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityRewards.class);
    }

    @Override
    public void openRegularRewards() {
        // The page URL gets the app language appended as a query, and the browser title comes from
        // a string resource.
        Intent intent = ActivitySimpleBrowser.createIntent(this, LanguageUtils.appendLanguageQuery("https://app.example/rewards"), ContextHelper.getString(R.string.regular_rewards));
        startActivityWithTransition(intent);
    }

    @Override
    protected Transition createEnterTransition() {
        return createRightSlideTransition();
    }

    @Override
    protected Transition createReturnTransition() {
        return createRightSlideTransition();
    }

    @Override
    protected BaseFragmentNavigator createNestedFragmentController() {
        return new RewardNavigator(getSupportFragmentManager());
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext profileSession) {
        // Super is called first so the content view exists before a fragment is shown into it.
        super.onLoadContent(savedInstanceState, profileSession);
        // 初始化默认显示的 Fragment
        if (savedInstanceState == null) {
            showFragment("tagFragmentReward");
        }
    }
}
