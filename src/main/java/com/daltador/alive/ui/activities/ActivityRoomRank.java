/*
 * Shows the room ranking screen with a light, transparent status bar. It places a RoomRankFragment
 * in the container and builds a RoomRankPresenter from that fragment and the account. It has no
 * back-button handling of its own.
 */
package com.daltador.alive.ui.activities;

import android.os.Bundle;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvp.presenter.RoomRankPresenter;
import com.daltador.alive.ui.fragments.live.RoomRankFragment;

public class ActivityRoomRank extends HPLifecycleActivityBase {

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext environment) {
        setContentView(R.layout.activity_room_rank);

        // Status bar styling is applied right after the layout is set, before any fragment is
        // placed.
        StatusBarUtil.from(this).setLightStatusBar(true).setTransparentStatusbar(true).process();

        RoomRankFragment fragment = (RoomRankFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            fragment = RoomRankFragment.newInstance();
        }
        RoomRankPresenter presenter = new RoomRankPresenter(fragment, getAccount());

        // Runs after the presenter is built, whether the fragment was found or newly created.
        FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment,R.id.flContainer);
    }
}
