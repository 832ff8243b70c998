/*
 * Shows one streamer's club details: the JSON from the "Data" extra and the uid from "UserId" go
 * to ClubStreamerInfoFragment, and a ClubStreamsInfoPresenter is built for that fragment with the
 * same uid.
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
import com.daltador.alive.mvp.presenter.ClubStreamsInfoPresenter;
import com.daltador.alive.ui.fragments.ClubStreamerInfoFragment;

public class ActivityClubStreamsInfo extends HPLifecycleActivityBase implements View.OnClickListener {

    /**
     * The streamer search screen passes the JSON of a club streamer entry as data.
     */
    public static Intent createIntent(Context context, int userId,String data) {
        Intent intent = new Intent(context, ActivityClubStreamsInfo.class);
        intent.putExtra("UserId", userId);
        intent.putExtra("Data", data);
        return intent;
    }
    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext session) {
        setContentView(R.layout.activity_club_streamer_info);
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
        findViewById(R.id.viewBack).setOnClickListener(this);
        ClubStreamerInfoFragment fragment = (ClubStreamerInfoFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            fragment = ClubStreamerInfoFragment.newInstance(getIntent().getStringExtra("Data"),getIntent().getIntExtra("UserId", 0));
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }
        // Reads UserId again with the same default of 0, and runs on every load, so a reused
        // fragment is also given a presenter.
        new ClubStreamsInfoPresenter(fragment, getAccount(),getIntent().getIntExtra("UserId", 0));
    }

    @Override
    public void onClick(View v) {
        finishWithTransition();
    }
}
