/*
 * Runs the noble center as a view that NobleCenterMainPresenter drives. On load it styles the
 * status bar, creates the presenter, shows a full-screen fragment and asks the presenter to load
 * the noble list. On success the list goes to a noble_center_fragment that receives the "Id"
 * extra; on failure the screen closes.
 */
package com.daltador.alive.ui.activities;

import app.contract.NobleCenterMainPresenterContract;
import app.contract.NobleCenterMainView;
import app.fragment.factory.BaseFragmentNavigator;
import app.fragment.factory.NobleCenterFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserNobleListModule;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvp.presenter.NobleCenterMainPresenter;
import com.daltador.alive.ui.fragments.NobleCenterFragment;

public class ActivityNobleCenter extends HPLifecycleActivityBase implements NobleCenterMainView {
    public static Intent newIntent(Context context) {
        return new Intent(context, ActivityNobleCenter.class);
    }

    /**
     * The id travels under "Id" and is copied into the noble center fragment's arguments; it is 0
     * when absent.
     */
    public static Intent newIntentWithId(Context context,int id) {
        Intent i = new Intent(context, ActivityNobleCenter.class);
        i.putExtra("Id", id);
        return i;
    }

    private NobleCenterMainPresenterContract presenter;

    /**
     * The presenter hands itself in through setPresenter. Registering it as a lifecycle observer
     * lets it follow this activity's lifecycle events.
     */
    public void bindPresenter(NobleCenterMainPresenterContract presenter) {
        this.presenter = presenter;
        this.getLifecycle().addObserver(presenter);
    }

    @Override
    public void showNobleList(UserNobleListModule userNobleList) {
        Bundle bundle = new Bundle();
        bundle.putInt("Id", this.getIntent().getIntExtra("Id", 0));

        // The list is set only when showFragmentWithArgs reports success, and getCurrentFragment
        // is then cast to NobleCenterFragment.
        if(this.showFragmentWithArgs("noble_center_fragment", bundle)) {
            NobleCenterFragment fragment =
                    (NobleCenterFragment) this.getCurrentFragment();

            fragment.setUserNobleList(userNobleList);
        }
    }

    @Override
    public void onNobleListFailed() {
        this.finishWithTransition();
    }

    @Override
    protected void onDeferredStart() {
        super.onDeferredStart();
    }

    @Override
    protected BaseFragmentNavigator createNestedFragmentController() {
        return new NobleCenterFactory(this.getSupportFragmentManager());
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext env) {
        this.setContentView(R.layout.activity_fragment_no_title_tab);
        StatusBarUtil.from(this)
                .setLightStatusBar(false)
                .setTransparentStatusbar(true)
                .process();

        // The new presenter is not kept here; the field is filled only when the presenter calls
        // setPresenter. The loadNobleList call below needs that to have happened during
        // construction.
        new NobleCenterMainPresenter(this, this.getAccount());

        // The full-screen fragment is shown while the list loads. showNobleList then switches
        // to noble_center_fragment.
        this.showFragment("full_screen_fragment");

        this.presenter.loadNobleList();
    }


    @Override
    public void setPresenter(Object presenter) {
        this.bindPresenter((NobleCenterMainPresenterContract)presenter);
    }
}
