/*
 * Hosts a gift tag list as a child fragment in its own container and builds a new
 * LiveGiftTagItemPresenter for it from the items of the presenter this fragment was given. A
 * presenter must be bound through setPresenter or bindPresenter before onViewReady runs, since
 * onViewReady reads presenter.getItems(). Binding also registers that presenter on this fragment's
 * lifecycle.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.LiveGiftTagItemPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;

import app.contract.LiveGiftSecondView;
import app.contract.LiveGiftSecondPresenterContract;

public class GiftContainerFragment extends ViewFragmentBase implements LiveGiftSecondView {

    private LiveGiftSecondPresenterContract presenter;

    public static GiftContainerFragment newInstance() {
        Bundle args = new Bundle();
        GiftContainerFragment fragment = new GiftContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_live_gift_second;
    }

    @Override
    public void onViewReady() {
        // The existing child is looked up first, so a child already in flContainer gets no second
        // copy and no second presenter.
        LiveGiftTagFragment tagFragment = (LiveGiftTagFragment) getChildFragmentManager().findFragmentById(R.id.flContainer);
        if (tagFragment == null) {
            tagFragment = LiveGiftTagFragment.newInstance();
            // The new presenter is not stored in a field here; it is built only around tagFragment
            // and the items.
            new LiveGiftTagItemPresenter(presenter.getItems(), tagFragment);
            FragmentAddUtils.addFragmentToActivity(getChildFragmentManager(), tagFragment, R.id.flContainer);
        }
    }

    @Override
    public void initControls(View view) {

    }

    public void bindPresenter(LiveGiftSecondPresenterContract presenter) {
        this.presenter = presenter;
        // Registering as an observer lets the presenter follow this fragment's lifecycle events.
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void setPresenter(Object presenter) {
        // The object is cast, so anything other than a LiveGiftSecondPresenterContract throws
        // ClassCastException.
        bindPresenter((LiveGiftSecondPresenterContract) presenter);
    }

}
