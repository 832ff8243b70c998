/*
 * Shows a user's gifts in a four-column grid, either for the user id passed in or, when none is
 * given, for the signed-in account. initControls picks the user and a view type from the arguments
 * and builds a UserAchievementsPresenter. Once setPresenter supplies the presenter, onViewReady
 * sets up the grid and asks it for the gift list of that view type. Results come back through
 * onModuleLoaded, which casts them to UserGiftModule and hands them to showGiftList.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterGiftDetail;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserGiftModule;
import com.daltador.alive.mvp.presenter.UserAchievementsPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;

import java.util.ArrayList;

import app.contract.LiveIntView;
import app.contract.ModuleView;

public class UserGiftDetailFragment extends ViewFragmentBase implements ModuleView, View.OnClickListener {

    private LiveIntView presenter;
    private RecyclerView recyclerView;
    private AdapterGiftDetail giftAdapter;
    private String userId;
    /**
     * Type of gift list to request: 2 for argument position 0 and when there are no arguments, 1
     * for any other position.
     */
    private int viewType = 2;

    private void setupRecycler() {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),4));
        giftAdapter = new AdapterGiftDetail(new ArrayList<>());
        giftAdapter.bindToRecyclerView(recyclerView);
        // An empty layout is shown while the list has no gifts.
        giftAdapter.setEmptyView(R.layout.layout_list_empty,recyclerView);
    }

    public static UserGiftDetailFragment newInstance(int value, String userId) {
        Bundle args = new Bundle();
        UserGiftDetailFragment fragment = new UserGiftDetailFragment();
        args.putInt("Position",value);
        args.putString("UserId",userId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void showGiftList(UserGiftModule module, int type) {
        // On failure the current list stays unchanged.
        if (HttpStatusHelp.isSuccess(module)) {
            UserGiftModule data = module;
            giftAdapter.setNewData(data.getList());
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_gift_detail;
    }

    @Override
    protected void onViewReady() {
        // setupRecycler needs the recyclerView from initControls, and the adapter must exist
        // before any result reaches showGiftList.
        setupRecycler();
        presenter.loadGiftList(viewType);
    }

    public void attachPresenter(LiveIntView presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    protected void initControls(View rootView) {
        if (getArguments() != null){
            userId = getArguments().getString("UserId");
            // Fall back to the signed-in user when no user id was passed
            if (TextUtils.isEmpty(userId)) userId = getAccount().getProfile().getUserId();
            if (getArguments().getInt("Position") == 0){
                viewType = 2;
            } else {
                viewType = 1;
            }
        } else {
            userId = getAccount().getProfile().getUserId();
        }
        // The presenter is not kept here; the field is set only when setPresenter is called with
        // it.
        new UserAchievementsPresenter(this, getAccount(), userId);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
    }

    @Override
    public void setPresenter(Object presenter) {
        attachPresenter((LiveIntView) presenter);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onModuleLoaded(BaseModule module, int position) {
        // The module must be a UserGiftModule or the cast throws ClassCastException; position is
        // passed on as the list type.
        showGiftList((UserGiftModule) module, position);
    }
}
