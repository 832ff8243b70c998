/*
 * Privacy and do-not-disturb screen built on the MVP pattern. onLoadContent inflates the layout,
 * constructs a PrivacyMainPresenter, shows a full-screen fragment and then starts the presenter.
 * The presenter reports back through the PrivacyMainView callbacks: showUserInfo passes the user's
 * privacy settings to the privacy fragment, and onError closes the screen. The presenter reaches
 * this activity through setPresenter, which also registers it as a lifecycle observer.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvp.presenter.PrivacyMainPresenter;
import com.daltador.alive.ui.fragments.PrivacyFragment;

import app.contract.PrivacyMainView;
import app.contract.PrivacyMainPresenterContract;
import app.fragment.factory.BaseFragmentNavigator;
import app.fragment.factory.PrivacyFactory;

public class ActivityPrivacy extends HPLifecycleActivityBase implements PrivacyMainView, View.OnClickListener {
    private PrivacyMainPresenterContract presenter;

    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityPrivacy.class);
    }

    /**
     * Besides storing the presenter, adds it to the lifecycle so it receives this activity's
     * lifecycle events.
     */
    public void attachPresenter(PrivacyMainPresenterContract refreshView4) {
        this.presenter = refreshView4;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    protected BaseFragmentNavigator createNestedFragmentController() {
        return new PrivacyFactory(getSupportFragmentManager());
    }

    @Override
    public void showUserInfo(UserSelfModule baseModule) {
        // Responses that fail the success check are ignored, so the screen keeps showing the
        // fragment that onLoadContent displayed.
        if (HttpStatusHelp.isSuccess(baseModule)) {
            UserSelfModule userSelfModule = baseModule;
            Bundle bundle = new Bundle();
            // Three setting flags from the response are copied into the fragment arguments under
            // the Personal* keys.
            bundle.putBoolean("PersonalIsPrivacy", userSelfModule.getSelf().getSetting().isIs_city());
            bundle.putBoolean("PersonalIsStealthy", userSelfModule.getSelf().getSetting().isIs_stealthy());
            bundle.putBoolean("PersonalIsDisturb", userSelfModule.getSelf().getSetting().isIs_disturb());
            // The current fragment is cast and given the full response only when
            // showFragmentWithArgs returns true.
            if (showFragmentWithArgs("privacy_fragment", bundle)) {
                ((PrivacyFragment) getCurrentFragment()).setUserSelf(userSelfModule);
            }
        }
    }

    @Override
    public void onError() {
        finishWithTransition();
    }

    @Override
    protected void onLoadContent(Bundle bundle, UserSessionContext environment) {
        setContentView(R.layout.activity_fragment_tab);
        // The new presenter is not stored here; the field is filled only through setPresenter, and
        // presenter.start below depends on it already being set.
        new PrivacyMainPresenter(this, getAccount());
        findViewById(R.id.viewBack).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvTitle)).setText(ContextHelper.getString(R.string.do_not_disturb_settings2));
        // Shown before loading starts; showUserInfo switches to privacy_fragment.
        showFragment("full_screen_fragment");
        this.presenter.start();
        StatusBarUtil.from(this).setLightStatusBar(true).setTransparentStatusbar(true).process();
    }

    @Override
    public void onClick(View view) {
        finishWithTransition();
    }

    /**
     * The cast throws ClassCastException if anything other than a PrivacyMainPresenterContract is
     * passed in.
     */
    @Override
    public void setPresenter(Object presenter) {
        attachPresenter((PrivacyMainPresenterContract) presenter);
    }
}
