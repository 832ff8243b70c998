/*
 * Shows a room's admin list in a titled single-container screen, with a RoomAdminFragment as the
 * view and a RoomAdminListPresenter driving it. Callers build the launch intent through
 * createIntent. onLoadContent then reads the "Id" extra back and hands it, with the signed-in
 * account, to the presenter. Clicking the back view closes the activity.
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
import com.daltador.alive.mvp.presenter.RoomAdminListPresenter;
import com.daltador.alive.ui.fragments.RoomAdminFragment;

import errors.ActivityUtils;

public class ActivityRoomAdminList extends HPLifecycleActivityBase implements View.OnClickListener {


    /**
     * Packs the id under "Id" and the room id under "RoomId" in an explicit intent for this
     * activity.
     */
    public static Intent createIntent(Context context, int id, long roomId) {
        Intent i = new Intent(context, ActivityRoomAdminList.class);
        i.putExtra("Id", id);
        i.putExtra("RoomId", roomId);
        return i;
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext env) {
        setContentView(R.layout.activity_fragment);

        findViewById(R.id.viewBack).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvTitle)).setText(ContextHelper.getString(R.string.admin_list));

        // Reuses a fragment restored after recreation and creates and adds one only when the
        // lookup returns null, so the container never gets a duplicate.
        RoomAdminFragment fragment = (RoomAdminFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            fragment= RoomAdminFragment.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }
        // A missing "Id" extra falls back to 0.
        RoomAdminListPresenter presenter = new RoomAdminListPresenter(fragment, getAccount(), getIntent().getIntExtra("Id",0));
    }

    @Override
    public void onClick(View view) {
        ActivityUtils.closeActivity(this);
    }
}
