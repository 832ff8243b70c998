/*
 * Shows three totals: charms, coin earnings and awesome points. newInstance fills them from longs,
 * and onSettleLast later overwrites them from a LiveSettleLastModule's info. A UserDetailPresenter
 * arrives through setPresenter and is registered as a lifecycle observer of this fragment.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.LiveSettleLastModule;
import com.daltador.alive.ui.activities.ViewFragmentBase;

import app.contract.LiveSettleCallback;

import app.contract.UserDetailPresenter;

public class LiveUserDetailFragment extends ViewFragmentBase implements LiveSettleCallback, View.OnClickListener {
    private TextView tvCharms;
    private TextView tvCoinsEarnings;
    private TextView tvAwesomePoint;
    private UserDetailPresenter presenter;

    public static LiveUserDetailFragment newInstance(long charms, long coinsEarnings, long awesomePoint) {
        Bundle args = new Bundle();
        LiveUserDetailFragment fragment = new LiveUserDetailFragment();
        // The keys "Earning", "Charm" and "Awesome" must match the ones onViewReady reads back.
        args.putLong("Earning", coinsEarnings);
        args.putLong("Charm", charms);
        args.putLong("Awesome", awesomePoint);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_live_user_detail;
    }

    @Override
    protected void onViewReady() {
        // A missing key reads as 0, so an absent value is shown as "0". Each long is shown as
        // plain decimal text.
        if (getArguments() != null) {
            tvAwesomePoint.setText(String.valueOf(getArguments().getLong("Awesome")));
            tvCharms.setText(String.valueOf(getArguments().getLong("Charm")));
            tvCoinsEarnings.setText(String.valueOf(getArguments().getLong("Earning")));
        }
    }

    public void bindPresenter(UserDetailPresenter presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    protected void initControls(View view) {
        tvCharms = (TextView) view.findViewById(R.id.tvCharms);
        tvCoinsEarnings = (TextView) view.findViewById(R.id.tvCoinsEarnings);
        tvAwesomePoint = (TextView) view.findViewById(R.id.tvAwesomePoint);
    }

    @Override
    public void onSettleLast(LiveSettleLastModule module) {
        // Maps credits to the charms view, water to the coin earnings view and fukubukuro to the
        // awesome-points view.
        tvCharms.setText(String.valueOf(module.getInfo().getCredits()));
        tvCoinsEarnings.setText(String.valueOf(module.getInfo().getWater()));
        tvAwesomePoint.setText(String.valueOf(module.getInfo().getFukubukuro()));
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setPresenter(Object presenter) {
        // Any object that is not a UserDetailPresenter throws ClassCastException here.
        bindPresenter((UserDetailPresenter) presenter);
    }

}
