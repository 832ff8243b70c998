/*
 * Hosts the room find screen. It uses the activity_fragment_no_title layout and puts a
 * RoomFindFragment in the container, reusing one the fragment manager has restored. No presenter
 * is built, and click handling does nothing.
 */
package com.daltador.alive.ui.activities;

import android.os.Bundle;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.fragments.RoomFindFragment;

public class ActivityRoomFind extends HPLifecycleActivityBase implements View.OnClickListener {

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext environment) {
        setContentView(R.layout.activity_fragment_no_title);

        RoomFindFragment fragment = (RoomFindFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            fragment = RoomFindFragment.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }
    }

    /**
     * Left empty; this activity registers itself on no view.
     */
    @Override
    public void onClick(View view) {
    }

}
