/*
 * Shows a tappable area that plays a praise animation and reports each tap, with its time in
 * milliseconds, to an attached TimeView presenter. The presenter comes in through setPresenter and
 * is registered as a lifecycle observer. playPraiseAnimation lets the presenter start the same
 * animation without a tap.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.view.live.FavorLayout;

import app.contract.LoadView;
import app.contract.TimeView;

public class FavorFragment extends ViewFragmentBase implements LoadView, View.OnClickListener {

    private TimeView presenter;

    private FavorLayout favorLayout;
    private View container;

    public static FavorFragment newInstance() {
        Bundle args = new Bundle();
        FavorFragment fragment = new FavorFragment();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_live_embellish;
    }

    @Override
    protected void onViewReady() {
    }

    public void attachPresenter(TimeView presenter) {
        this.presenter = presenter;
        // Adding the presenter as a lifecycle observer lets it receive this fragment's lifecycle
        // events without the fragment forwarding them.
        getLifecycle().addObserver(presenter);
    }

    @Override
    protected void initControls(View view) {
        container = view.findViewById(R.id.flContainer);
        favorLayout = view.findViewById(R.id.viewFavor);
        container.setOnClickListener(this);

    }

    @Override
    public void resetEmbellish() {

    }

    @Override
    public void playPraiseAnimation() {
        favorLayout.addPraise();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.flContainer) {
            favorLayout.addPraise();
            // The presenter must be attached before the first tap, because it is called here
            // without a null check; the animation runs first, then the presenter is told.
            presenter.onFavorClicked(System.currentTimeMillis());
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        // Throws ClassCastException if the object is not a TimeView.
        attachPresenter((TimeView) presenter);
    }
}
