/*
 * Shows the membership fee record screen. It inflates the shared single-container layout, sets the
 * title, places a RoomAddMemberHistoryFragment in the container and builds a
 * RoomAddMemberHistoryPresenter around that fragment. The back view is the only view this activity
 * listens to, and clicking it closes the activity.
 */
package com.daltador.alive.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.RoomAddMemberHistoryPresenter;
import com.daltador.alive.ui.fragments.live.RoomAddMemberHistoryFragment;

import errors.ActivityUtils;

public class ActivityRoomAddMemberHistory extends HPLifecycleActivityBase implements View.OnClickListener {


    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext env) {
        setContentView(R.layout.activity_fragment);

        findViewById(R.id.viewBack).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvTitle)).setText(ContextHelper.getString(R.string.membership_fee_record));

        // A fragment restored by the fragment manager after recreation is reused, so a new one is
        // created and added only when the lookup returns null; this keeps the container from
        // holding two copies.
        RoomAddMemberHistoryFragment fragment = (RoomAddMemberHistoryFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            fragment= RoomAddMemberHistoryFragment.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }
        // Built after the lookup so it receives whichever fragment instance ended up in the
        // container.
        RoomAddMemberHistoryPresenter presenter = new RoomAddMemberHistoryPresenter(fragment);
    }

    @Override
    public void onClick(View view) {
        ActivityUtils.closeActivity(this);
    }
}
