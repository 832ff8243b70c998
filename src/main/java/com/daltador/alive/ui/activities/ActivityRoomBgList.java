/*
 * Shows one list of room backgrounds, titled with the name the caller supplies. createIntent packs
 * four extras and onLoadContent spreads them out: "Name" becomes the title, "Extra" (the isFree
 * flag) configures a new RoomBgListFragment2, and "Id" and "Tag" go to the RoomBgListPresenter
 * along with the account. Clicking the back view closes the activity.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.RoomBgListPresenter;
import com.daltador.alive.ui.fragments.RoomBgListFragment2;

import errors.ActivityUtils;

public class ActivityRoomBgList extends HPLifecycleActivityBase implements View.OnClickListener {

    private int listId;

    /**
     * isFree travels under the key "Extra", not a key of its own name, and onLoadContent must read
     * it back under that same key.
     */
    public static Intent createIntent(Context context, int id, int tag, boolean isFree, String name) {
        Intent i=new Intent(context, ActivityRoomBgList.class);
        i.putExtra("Id", id);
        i.putExtra("Tag", tag);
        i.putExtra("Name", name);
        i.putExtra("Extra", isFree);
        return i;
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext environment) {
        setContentView(R.layout.activity_fragment);

        findViewById(R.id.viewBack).setOnClickListener(this);
        ((TextView)findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("Name"));
        listId = getIntent().getIntExtra("Id", 0);

        // The isFree flag only reaches the fragment when one is created here; a fragment restored
        // after recreation keeps whatever it was built with.
        RoomBgListFragment2 fragment = (RoomBgListFragment2) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            fragment = RoomBgListFragment2.newInstance(getIntent().getBooleanExtra("Extra", false));
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }
        // Missing "Id" or "Tag" extras both default to 0.
        RoomBgListPresenter presenter = new RoomBgListPresenter(fragment, getAccount(), listId , getIntent().getIntExtra("Tag", 0));
    }

    @Override
    public void onClick(View view) {
        ActivityUtils.closeActivity(this);
    }
}
