/*
 * Shows a room choice list selected by a tag. There is no createIntent here, so the launching
 * intent must carry "Name", used as the title, and "Tag", passed to a new RoomChoiceFragment. It
 * uses the activity_fragment_no_line layout, builds no presenter, and closes when the back view is
 * clicked.
 */
package com.daltador.alive.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.fragments.RoomChoiceFragment;

import errors.ActivityUtils;

public class ActivityRoomChoiceList extends HPLifecycleActivityBase implements View.OnClickListener {

    private int tag;


    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext environment) {
        setContentView(R.layout.activity_fragment_no_line);

        findViewById(R.id.viewBack).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("Name"));
        // Defaults to 0 when the intent has no "Tag"; it is used only when a new fragment must be
        // created.
        tag = getIntent().getIntExtra("Tag",0);

        RoomChoiceFragment fragment = (RoomChoiceFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            fragment= RoomChoiceFragment.newInstance(tag);
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }

    }

    @Override
    public void onClick(View view) {
        ActivityUtils.closeActivity(this);
    }
}
