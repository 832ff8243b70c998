/*
 * Shows a user search screen whose panels are fragments switched by route name through a
 * UserFindFragmentFactory navigator. onLoadContent creates a UserFindMainPresenter, shows the
 * full-screen panel and then starts the presenter. setPresenter binds the presenter and adds it as
 * a lifecycle observer. When the user's own data arrives through showUserInfo, the user find panel
 * is shown and given that user's role. Back presses go to the current fragment first.
 */
package com.daltador.alive.ui.activities;

import app.fragment.factory.BaseFragmentNavigator;
import app.fragment.factory.UserFindFragmentFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvp.presenter.UserFindMainPresenter;
import com.daltador.alive.ui.fragments.live.UserFindFragment;

import app.contract.BundleCallback;
import app.contract.ClickCallback;

public class ActivityUserFind extends HPLifecycleActivityBase implements BundleCallback {

    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityUserFind.class);
    }

    /**
     * Assigned only in bindPresenter and null until then.
     */
    private ClickCallback presenter;

    private void onBackClick(View view){
        onBackPressed();
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext env) {
        setContentView(R.layout.activity_fragment_tab);

        // 加载mvp
        new UserFindMainPresenter(this, getAccount());
        // The back view goes through onBackPressed, so the current panel can handle it before the
        // screen closes.
        findViewById(R.id.viewBack).setOnClickListener((view)->onBackClick(view));

        ((TextView) findViewById(R.id.tvTitle)).setText(ContextHelper.getString(R.string.find_a_pal));

        // Null params make changePanel call showFragment with no arguments.
        changePanel("full_screen_fragment", null);
        // The field is set only through setPresenter, so start needs the presenter created above
        // to have been bound by now.
        this.presenter.start();

        StatusBarUtil.from(this).setLightStatusBar(true).setTransparentStatusbar(true).process();
    }

    @Override
    protected BaseFragmentNavigator createNestedFragmentController() {
        return new UserFindFragmentFactory(getSupportFragmentManager());
    }

    @Override
    public void showUserInfo(BaseModule module) {
        // The casts run only when showFragment reports success, and the module must be a
        // UserSelfModule.
        if (showFragment("user_find_fragment")) {
            ((UserFindFragment) getCurrentFragment()).setUserRole(((UserSelfModule) module).getSelf().getUser_role());
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((ClickCallback) presenter);
    }

    public void bindPresenter(ClickCallback presenter) {
        this.presenter = presenter;
        // As a lifecycle observer, the presenter gets this activity's lifecycle events.
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void onBackPressed() {
        // The current fragment gets the back press first; only if onLocalBack returns false does
        // the screen close.
        if (!getCurrentFragment().onLocalBack()) {
            finishWithTransition();
        }
    }

    @Override
    public void onError() {
        // Any error reported to this view closes the screen.
        finishWithTransition();
    }

    @Override
    public void changePanel(String route, Bundle params) {
        // Example: changePanel("full_screen_fragment", null) calls showFragment, while a non-null
        // Bundle goes to showFragmentWithArgs.
        if (params == null) {
            showFragment(route);
        } else {
            showFragmentWithArgs(route, params);
        }
    }

}
