/*
 * Hosts a RoomGiftTagFragment in the flContainer child slot. The pocket presenter comes in through
 * setPresenter and is registered as an observer of this fragment's lifecycle. onViewReady then
 * builds the tag fragment once, pairs it with a RoomGiftTagItemPresenter fed from the presenter's
 * pockets, and adds it through the child fragment manager.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.RoomGiftTagItemPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;

import app.contract.RoomGiftPocketView;
import app.contract.RoomGiftPocketPresenterContract;

public class LiveGiftSecondFragment extends ViewFragmentBase implements RoomGiftPocketView<RoomGiftPocketPresenterContract>
{

    @Nullable
    private RoomGiftPocketPresenterContract presenter;

    @Override
    public void initControls(View view) {

    }

    /**
     * 新建实例
     */
    public static LiveGiftSecondFragment newInstance() {
        Bundle args = new Bundle();
        LiveGiftSecondFragment fragment = new LiveGiftSecondFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_live_gift_second;
    }

    @Override
    public void onViewReady() {

        // Looking up the container first keeps a child that was restored, for example after
        // recreation, from being added a second time.
        RoomGiftTagFragment giftFragment = (RoomGiftTagFragment) getChildFragmentManager()
                .findFragmentById(R.id.flContainer);
        if (giftFragment == null) {
            giftFragment = RoomGiftTagFragment.newInstance();

            // The presenter must already be set when the view is ready, because its pockets are
            // read here.
            RoomGiftTagItemPresenter itemPresenter = new RoomGiftTagItemPresenter(
                    presenter.getPockets(), giftFragment);

            FragmentAddUtils.addFragmentToActivity(getChildFragmentManager(), giftFragment,
                    R.id.flContainer);
        }
    }

    @Override
    public void setPresenter(RoomGiftPocketPresenterContract presenter) {
        this.presenter = presenter;
        // addObserver only accepts a LifecycleObserver, so the presenter contract has to be one;
        // it then receives this fragment's lifecycle events.
        this.getLifecycle().addObserver(this.presenter);
    }
}
