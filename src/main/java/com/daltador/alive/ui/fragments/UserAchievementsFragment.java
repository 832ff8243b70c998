/*
 * Shows a user's received and sent gifts, each in a 4-column grid with at most 8 items, and swaps
 * in a "none" label when a list is empty. initControls resolves the user id from the "UserId"
 * argument, falling back to the logged-in profile's id2, and constructs the presenter. onViewReady
 * then requests type 2 and then type 1. showGiftList and onModuleLoaded route each response into
 * the matching grid and store its total gift count. Tapping either detail view opens the gift
 * detail screen with the user id and both counts.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterUserAchievements;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserGiftModule;
import com.daltador.alive.mvp.presenter.UserAchievementsPresenter;
import com.daltador.alive.ui.activities.ActivityGiftDetail;
import com.daltador.alive.ui.activities.ViewFragmentBase;

import java.util.ArrayList;

import app.contract.LiveIntView;
import app.contract.ModuleView;

public class UserAchievementsFragment extends ViewFragmentBase implements ModuleView, View.OnClickListener {
    /**
     * Set through setPresenter or attachPresenter; onViewReady calls it, so it must be attached
     * before the view is ready.
     */
    private LiveIntView presenter;
    private TextView tvReceiveNone, tvSendNone;
    private RecyclerView receiveList, sendList;
    private AdapterUserAchievements receiveAdapter, sendAdapter;
    /**
     * Both are 0 until their list loads, and the detail screen receives whatever values are
     * current.
     */
    private long receiveGiftCount = 0L, sendGiftCount = 0L;
    private String userId;

    /**
     * If this is tapped before loading finishes, one or both counts are still 0.
     */
    private Intent createGiftDetailIntent(@NonNull Activity activity) {
        return ActivityGiftDetail.createIntent(activity, userId, receiveGiftCount, sendGiftCount);
    }

    public static UserAchievementsFragment newInstance(String userId) {
        Bundle args = new Bundle();
        UserAchievementsFragment fragment = new UserAchievementsFragment();
        args.putString("UserId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onModuleLoaded(@NonNull BaseModule ret, int type) {
        // A failed response leaves both lists and both counts unchanged.
        if (HttpStatusHelp.isSuccess(ret)) {
            UserGiftModule response = (UserGiftModule) ret;

            // Type 2 fills the received list, any other type the sent list; at most 8 gifts are shown.
            if (type == 2) {
                // The stored count is the response's gift_count, not the number of items shown.
                receiveGiftCount = response.getGift_count();
                if (response.getList().isEmpty()) {
                    // An empty response clears older items from the grid before hiding it.
                    receiveAdapter.setNewData(new ArrayList<>());
                    tvReceiveNone.setVisibility(View.VISIBLE);
                    receiveList.setVisibility(View.GONE);
                } else {
                    // For example, 12 gifts gives count 8, so only the first 8 are copied into the
                    // grid.
                    int count = Math.min(response.getList().size(), 8);
                    ArrayList<UserGiftModule.ListBean> beans = new ArrayList<>();
                    for (int i = 0; i < count; i++) {
                        beans.add(response.getList().get(i));
                    }
                    receiveAdapter.setNewData(beans);
                    tvReceiveNone.setVisibility(View.GONE);
                    receiveList.setVisibility(View.VISIBLE);
                }
            } else {
                sendGiftCount = response.getGift_count();
                if (response.getList().isEmpty()) {
                    sendAdapter.setNewData(new ArrayList<>());
                    this.tvSendNone.setVisibility(View.VISIBLE);
                    sendList.setVisibility(View.GONE);
                } else {
                    // The sent side uses the same 8-item cap as the received side.
                    int count = Math.min(response.getList().size(), 8);
                    ArrayList<UserGiftModule.ListBean> beans = new ArrayList<>();
                    for (int i = 0; i < count; i++) {
                        beans.add(response.getList().get(i));
                    }
                    sendAdapter.setNewData(beans);
                    this.tvSendNone.setVisibility(View.GONE);
                    sendList.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_user_achievements;
    }

    @Override
    protected void onViewReady() {
        presenter.loadGiftList(2);
        presenter.loadGiftList(1);
    }

    @Override
    protected void initControls(View view) {
        // A missing argument bundle or an empty "UserId" both fall back to the logged-in user's
        // id2.
        if (getArguments() != null) {
            userId = getArguments().getString("UserId");
            if (TextUtils.isEmpty(userId)) {
                userId = getAccount().getProfile().getId2();
            }
        } else {
            userId = getAccount().getProfile().getId2();
        }
        // The presenter is not stored here; the presenter field is set only through setPresenter.
        new UserAchievementsPresenter(this, getAccount(), userId);
        tvReceiveNone = view.findViewById(R.id.tvGiftReceiveNone);
        tvSendNone = view.findViewById(R.id.tvGiftSendNone);
        view.findViewById(R.id.tvDetail).setOnClickListener(this);
        view.findViewById(R.id.ivDetail).setOnClickListener(this);

        receiveList = view.findViewById(R.id.recyclerViewReceive);
        // With 4 columns, the 8-item cap fills at most two rows.
        receiveList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        receiveAdapter = new AdapterUserAchievements(new ArrayList<>());
        receiveAdapter.bindToRecyclerView(receiveList);

        sendList = view.findViewById(R.id.recyclerViewSend);
        sendList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        sendAdapter = new AdapterUserAchievements(new ArrayList<>());
        sendAdapter.bindToRecyclerView(sendList);
    }

    public void attachPresenter(LiveIntView presenter) {
        this.presenter = presenter;
        // Registering the presenter as a lifecycle observer lets it follow this fragment's
        // lifecycle events.
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void onClick(View v) {
        // The text and the icon both open the same detail screen.
        if (v.getId() == R.id.tvDetail || v.getId() == R.id.ivDetail) {
            startActivityFromFunction((activity) -> {
                return createGiftDetailIntent(activity);
            });
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        // The cast fails unless the object is a LiveIntView.
        attachPresenter((LiveIntView) presenter);
    }

    @Override
    public void showGiftList(UserGiftModule module, int type) {
        // Uses the same path as onModuleLoaded, so type 2 fills the received grid and any other
        // type fills the sent grid.
        onModuleLoaded(module, type);
    }
}
