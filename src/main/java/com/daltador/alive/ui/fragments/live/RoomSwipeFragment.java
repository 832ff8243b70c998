/*
 * Adds a swipe layer to a room screen, but only when RoomSwipeHelper holds more than one room. In
 * that case the ViewStub is inflated and onInflate captures the RoomSwipeView. Later, onRoomLoaded
 * resets that view and posts IntPayload(2) when canSwipe(false) is true. The presenter is bound
 * through setPresenter and registered as a lifecycle observer.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import com.daltador.alive.R;
import com.daltador.alive.help_live.RoomSwipeHelper;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.view.live.RoomSwipeView;

import events.IntPayload;

import app.contract.RoomSwipePresenterContract;
import app.contract.ShowCallback;

public class RoomSwipeFragment extends ViewFragmentBase implements ShowCallback, ViewStub.OnInflateListener {
    private RoomSwipePresenterContract presenter;
    private RoomSwipeView swipeView;
    private ViewStub viewStub;

    public static RoomSwipeFragment newInstance() {
        Bundle bundle = new Bundle();
        RoomSwipeFragment fragment = new RoomSwipeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onRoomLoaded() {
        // With one room or none the stub is never inflated, swipeView stays null and a loaded room
        // changes nothing.
        if (this.swipeView != null) {
            this.swipeView.reset();
            if (this.swipeView.canSwipe(false)) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new IntPayload(2));
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_room_swipe;
    }

    @Override
    protected void onViewReady() {
        // The swipe layout is only inflated when there is more than one room to switch to
        if (RoomSwipeHelper.getInstance().getCurrentRoomInfos() != null &&
                RoomSwipeHelper.getInstance().getCurrentRoomInfos().size() > 1) {
            this.viewStub.setLayoutResource(R.layout.layout_room_play_swipe);
            this.viewStub.setInflatedId(R.id.viewStubSwipe);
            // The listener is set before inflate, so onInflate runs during inflate and swipeView
            // is set by the time inflate returns.
            this.viewStub.setOnInflateListener(this);
            this.viewStub.inflate();
        }
    }

    public void bindPresenter(RoomSwipePresenterContract presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    protected void initControls(View view) {
        this.viewStub = view.findViewById(R.id.viewStubSwipe);
    }

    @Override
    public void onInflate(ViewStub stub, View view) {
        // Accepts only the stub found in initControls, which carries the viewStubSwipe id.
        if (stub.getId() == R.id.viewStubSwipe) {
            this.swipeView = view.findViewById(R.id.viewPlaySwipe);
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        // An object that is not a RoomSwipePresenterContract makes this cast throw.
        bindPresenter((RoomSwipePresenterContract) presenter);
    }
}
