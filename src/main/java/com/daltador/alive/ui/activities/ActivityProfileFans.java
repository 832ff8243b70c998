/*
 * Fans list screen that hosts a UserFansFragment in its container, reusing any existing instance.
 * On each load it attaches a new ProfileFansPresenter to that fragment and sets up a transparent,
 * light status bar. The app bar is pushed down by the status-bar height so the title row does not
 * sit under the system bar, and tapping the back view closes the screen.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvp.presenter.ProfileFansPresenter;
import com.daltador.alive.ui.fragments.live.UserFansFragment;
import com.google.android.material.appbar.AppBarLayout;

public class ActivityProfileFans extends HPLifecycleActivityBase implements View.OnClickListener {

    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityProfileFans.class);
    }

    @Override
    protected void onLoadContent(Bundle bundle, UserSessionContext environment) {
        setContentView(R.layout.activity_packet_fragment);
        findViewById(R.id.viewBack).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvTitle)).setText(ContextHelper.getString(R.string.fans));
        // A fragment that survived recreation is found by container id, so only a fresh start adds
        // a new instance.
        UserFansFragment userFansFragment = (UserFansFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (userFansFragment == null) {
            userFansFragment = UserFansFragment.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), userFansFragment, R.id.flContainer);
        }
        // The presenter is not stored here; a new one is built on every load, even when the
        // fragment was reused.
        new ProfileFansPresenter(userFansFragment);
        StatusBarUtil.from(this).setLightStatusBar(true).setTransparentStatusbar(true).process();
        ((LinearLayout.LayoutParams) ((AppBarLayout) findViewById(R.id.viewTop)).getLayoutParams()).topMargin = SystemBarHelper.getStatusBarHeight(this);
    }

    @Override
    public void onClick(View view) {
        finishWithTransition();
    }
}
