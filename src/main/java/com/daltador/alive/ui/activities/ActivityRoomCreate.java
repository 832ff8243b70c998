/*
 * Hosts room creation. A CreateRoomFragment fills the container, and a RoomCreatePresenter works
 * with it, the account and an ImageUploader configuration whose view is that same fragment.
 * getProgress gives the base class a full-screen progress indicator created on first use. Clicking
 * the back view finishes with a transition rather than going through ActivityUtils.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.custom.IFullScreenProgress;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.RoomCreatePresenter;
import com.daltador.alive.ui.custom.FullScreenProgressImpl;

import app.room.CreateRoomFragment;
import upload.ImageUploader;

public class ActivityRoomCreate extends HPLifecycleActivityBase implements View.OnClickListener {

    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityRoomCreate.class);
    }

    /**
     * Created lazily in getProgress and reused afterwards; it is null until first requested.
     */
    private IFullScreenProgress progress;


    @Override
    protected IFullScreenProgress getProgress() {
        if (progress == null) {
            progress = new FullScreenProgressImpl(this);
        }
        return progress;
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext environment) {
        setContentView(R.layout.activity_fragment);

        findViewById(R.id.viewBack).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvTitle)).setText(ContextHelper.getString(R.string.create_room));

        // Reuses a restored fragment; a new one is created and added only when the container
        // lookup returns null.
        CreateRoomFragment fragment = (CreateRoomFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            fragment = CreateRoomFragment.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }

        // The fragment is passed as the uploader's view, together with the session environment,
        // the context from ContextHelper and type 1.
        ImageUploader.UploadConfig config = ImageUploader.UploadConfig.builder()
                .environment(getEnvironment())
                .context(ContextHelper.getContext())
                .view(fragment)
                .type(1)
                .build();

        RoomCreatePresenter presenter = new RoomCreatePresenter(fragment, config, getAccount());
    }

    @Override
    public void onClick(View view) {
        // Any click finishes the activity, but in this code only the back view has this listener.
        finishWithTransition();
    }
}
