/*
 * Adds a swipe view over a live room only when the shared LiveSwipeHelper holds more than one live
 * entry, inflating it from a ViewStub on demand. Calls from the presenter side, onSwipeUiReceived
 * and onLiveLoaded, go to the swipe view and are ignored while it has not been inflated. When the
 * swipe view reports a refresh after a live load, an IntRecord(2) event is posted on the default
 * EventBus.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import com.daltador.alive.R;
import com.daltador.alive.help_live.LiveSwipeHelper;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.view.live.LiveSwipeView;

import app.contract.MarkerView;
import app.contract.TypeToggleView;
import events.IntRecord;
import org.greenrobot.eventbus.EventBus;

public class LiveSwipeFragment extends ViewFragmentBase implements TypeToggleView, ViewStub.OnInflateListener {

    private ViewStub viewStub;
    private LiveSwipeView swipeView;
    private MarkerView presenter;

    public static LiveSwipeFragment newInstance() {
        Bundle args = new Bundle();
        LiveSwipeFragment fragment = new LiveSwipeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSwipeUiReceived(int pos) {
        if (swipeView != null) {
            // pos is handed to the swipe view unchanged.
            swipeView.setPosition(pos);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_live_swipe;
    }

    @Override
    protected void onViewReady() {
        // The swipe view is only inflated when there is more than one live room to swipe through
        if (LiveSwipeHelper.getInstance().getCurrentLiveInfos() != null &&
                LiveSwipeHelper.getInstance().getCurrentLiveInfos().size() > 1) {
            viewStub.setLayoutResource(R.layout.layout_live_play_swipe);
            viewStub.setInflatedId(R.id.viewStubSwipe);
            // The listener is set before inflate() so that onInflate runs during that call and
            // fills swipeView.
            viewStub.setOnInflateListener(this);
            viewStub.inflate();
        }
    }

    public void bindPresenter(MarkerView presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    protected void initControls(View view) {
        viewStub = view.findViewById(R.id.viewStubSwipe);
    }

    @Override
    public void onLiveLoaded(boolean visibility) {
        if (swipeView != null) {
            // The swipe view is asked for more entries before it is checked. The event goes out
            // only when onRefreshed(false) returns true.
            swipeView.requestMore();
            if (swipeView.onRefreshed(false)) {
                EventBus.getDefault().post(new IntRecord(2));
            }
        }
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        // The stub was found by viewStubSwipe in initControls, so this check matches the stub
        // inflated in onViewReady.
        if (stub.getId() == R.id.viewStubSwipe) {
            swipeView = inflated.findViewById(R.id.viewPlaySwipe);
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        // The object is cast, so any other type throws ClassCastException.
        bindPresenter((MarkerView) presenter);
    }
}
