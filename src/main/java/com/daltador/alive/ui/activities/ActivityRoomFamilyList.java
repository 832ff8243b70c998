/*
 * Lists the rooms of one club. createIntent stores the club id and name, onLoadContent formats the
 * title from the name and builds a RoomFamilyListFragment for the id, and a
 * RoomFamilyListPresenter ties that fragment to the account. Clicking the back view closes the
 * activity.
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
import com.daltador.alive.mvp.presenter.RoomFamilyListPresenter;
import com.daltador.alive.ui.fragments.RoomFamilyListFragment;

import errors.ActivityUtils;

public class ActivityRoomFamilyList extends HPLifecycleActivityBase implements View.OnClickListener {

    /**
     * Club id from the "Id" extra, 0 when absent; it configures only a newly created fragment.
     */
    private int clubId;

    public static Intent createIntent(Context context, int id, String name) {
        Intent i = new Intent(context, ActivityRoomFamilyList.class);
        i.putExtra("Id", id);
        i.putExtra("Name", name);
        return i;
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext environment) {
        setContentView(R.layout.activity_fragment_no_line);

        findViewById(R.id.viewBack).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvTitle)).setText(String.format(ContextHelper.getString(R.string.club_format), getIntent().getStringExtra("Name")));
        clubId = getIntent().getIntExtra("Id", 0);

        // Reuses a restored fragment, so a recreated activity does not add a second one to the
        // container.
        RoomFamilyListFragment fragment = (RoomFamilyListFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            fragment = RoomFamilyListFragment.newInstance(clubId);
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }
        // Takes the account first and the fragment second, the reverse of the order used by the
        // other room presenters here.
        RoomFamilyListPresenter presenter = new RoomFamilyListPresenter(getAccount(), fragment);

    }

    @Override
    public void onClick(View view) {
        ActivityUtils.closeActivity(this);
    }
}
