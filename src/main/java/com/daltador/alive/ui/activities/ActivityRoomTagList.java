/*
 * Shows the topic tag list. createIntent stores a type under "Tag", onLoadContent hands it to a
 * new TagListFragment, and a RoomTagListPresenter works with that fragment and the account.
 * Clicking the back view closes the activity.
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
import com.daltador.alive.mvp.presenter.RoomTagListPresenter;
import com.daltador.alive.ui.fragments.TagListFragment;

import errors.ActivityUtils;

public class ActivityRoomTagList extends HPLifecycleActivityBase implements View.OnClickListener {

    /**
     * The type is stored under the key "Tag", which onLoadContent reads back.
     */
    public static Intent createIntent(Context context, int type) {
        Intent i = new Intent(context, ActivityRoomTagList.class);
        i.putExtra("Tag", type);
        return i;
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext environment) {
        setContentView(R.layout.activity_fragment);

        findViewById(R.id.viewBack).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvTitle)).setText(ContextHelper.getString(R.string.topic));

        // A fragment is created only when the lookup returns null, so the "Tag" value affects only
        // a fresh fragment; a restored one keeps its own.
        TagListFragment fragment = (TagListFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            // A missing "Tag" extra gives 0.
            fragment = TagListFragment.newInstance(getIntent().getIntExtra("Tag", 0));
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }
        RoomTagListPresenter presenter = new RoomTagListPresenter(fragment, getAccount());

    }

    @Override
    public void onClick(View view) {
        ActivityUtils.closeActivity(this);
    }
}
