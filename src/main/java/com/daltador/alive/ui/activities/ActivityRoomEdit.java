/*
 * Edits a room's settings in two stages. onLoadContent builds a RoomEditMainPresenter with this
 * activity as its view, shows the full-screen fragment and calls loadData on the presenter bound
 * through setPresenter. showRoomInfo then switches to the room edit fragment and hands it the
 * loaded module. onRoomUpdated and onError both finish the activity, and the back view closes it.
 * setPresenter stores the presenter and registers it as a lifecycle observer.
 */
package com.daltador.alive.ui.activities;

import app.fragment.factory.BaseFragmentNavigator;
import app.fragment.factory.RoomEditFragmentFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RoomInfoModule;
import com.daltador.alive.common.ui.custom.IFullScreenProgress;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.mvp.presenter.RoomEditMainPresenter;
import com.daltador.alive.ui.custom.FullScreenProgressImpl;
import com.daltador.alive.ui.fragments.RoomEditFragment;

import app.contract.ExecuteView;
import app.contract.ModuleErrorView;
import errors.ActivityUtils;

public class ActivityRoomEdit extends HPLifecycleActivityBase implements ModuleErrorView, View.OnClickListener {

    public static Intent createIntent(Context context, int id) {
        Intent i = new Intent(context, ActivityRoomEdit.class);
        i.putExtra("Id", id);
        return i;
    }

    private IFullScreenProgress progress;
    private int roomId;
    /**
     * Assigned only through setPresenter and bindPresenter, and used by onLoadContent to start
     * loading; it is null until then.
     */
    private ExecuteView presenter;

    /**
     * Storing the presenter and adding it as an observer of this activity's lifecycle lets it
     * receive the activity's lifecycle events.
     */
    public void bindPresenter(ExecuteView presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void onRoomUpdated() {
        finishWithTransition();
    }

    @Override
    public void showRoomInfo(RoomInfoModule setting) {
        // Passes roomId to the edit fragment under "Id".
        Bundle args = new Bundle();
        args.putInt("Id", roomId);
        boolean show = showFragmentWithArgs("room_edit_fragment", args);
        // The current fragment is cast to RoomEditFragment and given the loaded module only when
        // the switch succeeds; otherwise the module is not used.
        if (show) {
            RoomEditFragment fragment = (RoomEditFragment) getCurrentFragment();
            fragment.setModule(setting);
        }
    }

    @Override
    protected IFullScreenProgress getProgress() {
        if (progress == null) {
            progress = new FullScreenProgressImpl(this);
        }
        return progress;
    }

    @Override
    protected BaseFragmentNavigator createNestedFragmentController() {
        // Returns a RoomEditFragmentFactory bound to this activity's support fragment manager, for
        // the base class to use as its nested fragment navigator.
        return new RoomEditFragmentFactory(getSupportFragmentManager());
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext environment) {
        setContentView(R.layout.activity_fragment_tab);

        findViewById(R.id.viewBack).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvTitle)).setText(ContextHelper.getString(R.string.room_settings));
        // Defaults to 0 when the intent has no "Id".
        roomId = getIntent().getIntExtra("Id", 0);

        RoomEditMainPresenter presenter = new RoomEditMainPresenter(this, getAccount(), roomId);
        // The full-screen fragment is shown before loading; showRoomInfo later shows the edit
        // fragment.
        showFragment("full_screen_fragment");
        // Requires setPresenter to have run before this point, since this.presenter is assigned
        // nowhere else.
        this.presenter.loadData();
    }

    @Override
    public void onClick(View view) {
        // Only the back view triggers closing; other views routed here are ignored.
        if (view.getId() == R.id.viewBack) {
            ActivityUtils.closeActivity(this);
        }
    }

    @Override
    public void onError() {
        // An error ends the screen the same way onRoomUpdated does.
        finishWithTransition();
    }

    @Override
    protected void onResumeWithEnvironment(UserSessionContext environment) {
        super.onResumeWithEnvironment(environment);
    }

    @Override
    public void setPresenter(Object presenter) {
        // Casts to ExecuteView, so any other type throws ClassCastException.
        bindPresenter((ExecuteView) presenter);
    }
}
