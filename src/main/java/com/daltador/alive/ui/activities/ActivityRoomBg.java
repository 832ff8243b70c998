/*
 * Shows the room background screen. createIntent stores a room id, and onLoadContent reads it into
 * roomId, places a RoomBgListFragment in the container and builds a RoomBgPresenter from that
 * fragment, the account and the id. Clicking the back view closes the activity.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.RoomBgPresenter;
import com.daltador.alive.ui.fragments.RoomBgListFragment;

import errors.ActivityUtils;

public class ActivityRoomBg extends HPLifecycleActivityBase implements View.OnClickListener {

    /**
     * Room id read from the "Id" extra on each onLoadContent; it is 0 when the extra is absent.
     */
    private int roomId;

    public static Intent createIntent(Context context, int id) {
        Intent i = new Intent(context, ActivityRoomBg.class);
        i.putExtra("Id", id);
        return i;
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext environment) {
        setContentView(R.layout.activity_fragment);
        findViewById(R.id.viewBack).setOnClickListener(this);
        ((TextView)findViewById(R.id.tvTitle)).setText(ContextHelper.getString(R.string.room_background));
        roomId = getIntent().getIntExtra("Id", 0);

        // Looking up the container first reuses a fragment the fragment manager restored, so a new
        // one is created and added only when none is there.
        RoomBgListFragment fragment = (RoomBgListFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            fragment = RoomBgListFragment.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }
        RoomBgPresenter presenter = new RoomBgPresenter(fragment, getAccount(), roomId);

    }

    @Override
    public void onClick(View view) {
        ActivityUtils.closeActivity(this);
    }

    /**
     * Adds nothing to the base class behaviour.
     */
    @Override
    protected void onResumeWithEnvironment(UserSessionContext environment) {
        super.onResumeWithEnvironment(environment);
    }
}
