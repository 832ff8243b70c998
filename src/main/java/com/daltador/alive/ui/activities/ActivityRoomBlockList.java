/*
 * Shows a room's block list in a titled single-container screen. createIntent supplies the extras,
 * and onLoadContent reuses or adds a RoomBlockListFragment, then builds a RoomBlockListPresenter
 * from that fragment, the account and the "Id" extra. Clicking the back view closes the activity.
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
import com.daltador.alive.mvp.presenter.RoomBlockListPresenter;
import com.daltador.alive.ui.fragments.RoomBlockListFragment;

import errors.ActivityUtils;

/**
 * 黑名单列表
 */

public class ActivityRoomBlockList extends HPLifecycleActivityBase implements View.OnClickListener {

    /**
     * Stores the id under "Id" and the room id, a long, under "RoomId".
     */
    public static Intent createIntent(Context context, int id, long roomId) {
        Intent i = new Intent(context, ActivityRoomBlockList.class);
        i.putExtra("Id", id);
        i.putExtra("RoomId", roomId);
        return i;
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext env) {
        setContentView(R.layout.activity_fragment);

        findViewById(R.id.viewBack).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvTitle)).setText(ContextHelper.getString(R.string.blacklist));

        // A fragment is created and added only when the lookup returns null, so a fragment
        // restored after recreation is reused rather than doubled.
        RoomBlockListFragment fragment = (RoomBlockListFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            fragment = RoomBlockListFragment.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }
        // "Id" defaults to 0 when the intent lacks it.
        RoomBlockListPresenter presenter = new RoomBlockListPresenter(fragment, getAccount(), getIntent().getIntExtra("Id", 0));
    }

    @Override
    public void onClick(View view) {
        ActivityUtils.closeActivity(this);
    }
}
