/*
 * Hosts the rank fragment on a full-screen page with a light, transparent status bar. The page
 * background changes when the fragment reports a tab change. onLoadContent reuses a fragment
 * already in the container or creates a new one, then attaches a RankPresenter built with the
 * current account and adds the fragment.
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
import com.daltador.alive.mvp.presenter.RankPresenter;
import com.daltador.alive.ui.fragments.live.RankFragment;

public class ActivityRank extends HPLifecycleActivityBase {

    private View rootView;

    public static Intent createRankIntent(Context context) {
        return new Intent(context, ActivityRank.class);
    }

    /**
     * Maps a tab index to a background. Index 1 gives the wealth image. Index 0 and any other
     * value give the charm image, so a tab at index 2 falls back to charm.
     */
    private void updateBackground(int id) {
        if (id == 0) {
            rootView.setBackgroundResource(R.drawable.img_bg_rank_charm);
        } else if (id == 1) {
            rootView.setBackgroundResource(R.drawable.img_bg_rank_wealth);
        } else {
            rootView.setBackgroundResource(R.drawable.img_bg_rank_charm);
        }
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext profile) {
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();

        setContentView(R.layout.activity_fragment_no_title);
        rootView = findViewById(R.id.viewRoot);
        // Charm is the starting background and matches tab 0 before the fragment reports any
        // selection.
        rootView.setBackgroundResource(R.drawable.img_bg_rank_charm);

        RankFragment rankFragment = (RankFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (rankFragment == null) {
            rankFragment = RankFragment.newInstance();
            // Only a newly created fragment gets the tab listener. A fragment found in the
            // container after recreation is not given one here.
            rankFragment.setTabListener(integer -> updateBackground(integer));
        }
        // A new presenter is built on every load, for both new and reused fragments.
        new RankPresenter(rankFragment, getAccount());
        FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), rankFragment, R.id.flContainer);
    }
}
