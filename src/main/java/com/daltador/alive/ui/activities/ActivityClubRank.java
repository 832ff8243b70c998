/*
 * Hosts the club ranking fragment on a full-screen page with a light, transparent status bar and
 * the ranking background image set on the root view in code.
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
import com.daltador.alive.ui.fragments.live.RankClubFragment;

public class ActivityClubRank extends HPLifecycleActivityBase {
    private View rootView;
    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityClubRank.class);
    }
    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext session) {
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
        setContentView(R.layout.activity_fragment_no_title);
        rootView = findViewById(R.id.viewRoot);
        rootView.setBackgroundResource(R.drawable.img_bg_rank_club);
        // Looks for a fragment already in the container and creates a new one only when none is
        // found; the result is then handed to FragmentAddUtils in both cases.
        RankClubFragment fragment = (RankClubFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            fragment = RankClubFragment.newInstance();
        }
        FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
    }
}
