/*
 * Hosts the club search fragment and wires it to a ClubSearchPresenter built with the current
 * account.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvp.presenter.ClubSearchPresenter;
import com.daltador.alive.ui.fragments.live.ClubSearchFragment;

public class ActivityClubSearch extends HPLifecycleActivityBase implements View.OnClickListener {

    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityClubSearch.class);
    }
    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext session) {
        setContentView(R.layout.activity_club_search);
        findViewById(R.id.viewBack).setOnClickListener(this);
        ClubSearchFragment fragment = (ClubSearchFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            fragment = ClubSearchFragment.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }
        // Built on every load, so a fragment restored into the container also gets a presenter.
        new ClubSearchPresenter(fragment, getAccount());
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
    }

    /**
     * Only viewBack registers this listener, so any click here finishes the screen.
     */
    @Override
    public void onClick(View v) {
        finishWithTransition();
    }
}
