/*
 * Lists the gifts sent to one moment, with pull-to-refresh and load-more paging. The moment id
 * travels in the arguments under "Id". onViewReady builds the list adapter, wires refresh and
 * load-more to the presenter with the matching LoadType, and starts the first load as TYPE_NONE.
 * The presenter answers through showGiftHistory or onError, which replace or append rows and reset
 * the refresh and load-more states. Tapping a row opens a profile, or the own-profile screen when
 * the row belongs to the signed-in user.
 */
package com.daltador.alive.ui.fragments.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterUserReward;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.MomentGiftHistoryModule;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

import app.contract.MomentGiftHistoryContractPresenter;
import app.contract.MomentGiftHistoryView;

public class MomentGiftHistoryFragment extends ViewFragmentBase implements MomentGiftHistoryView<MomentGiftHistoryContractPresenter>, BaseQuickAdapter.OnItemClickListener {

    /**
     * Set from the "Id" argument in onViewReady. It stays 0 when there are no arguments, and the
     * refresh and load-more handlers send whatever value it holds.
     */
    private int momentId;

    /**
     * Injected through setPresenter. Every load goes through it, so it must be set before the view
     * is ready.
     */
    private MomentGiftHistoryContractPresenter presenter;

    @Nullable
    private RecyclerView recyclerView;

    @Nullable
    private AdapterUserReward adapter;

    @Nullable
    private SwipeRefreshLayout refreshLayout;

    private void refreshData() {
        // Pull-to-refresh reloads from the start. showGiftHistory replaces the list for this type.
        presenter.loadGiftHistory(momentId, LoadType.TYPE_REFRESH);
    }

    private void loadMoreData() {
        // Load-more request. showGiftHistory appends the result for this type.
        presenter.loadGiftHistory(momentId, LoadType.TYPE_LOAD);
    }

    private Intent buildProfileIntent(int position, Activity activity) {
        // The row's numeric uid is turned into a string, because the profile intent takes the user
        // id as a String.
        return ActivityProfile.createIntentWithUserId(activity, String.valueOf(adapter.getItem(position).getUid()));
    }

    /**
     * 新建实例
     */
    public static MomentGiftHistoryFragment newInstance(int momentId) {
        Bundle args = new Bundle();
        MomentGiftHistoryFragment fragment = new MomentGiftHistoryFragment();
        // The key "Id" must match the one read back in onViewReady.
        args.putInt("Id", momentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return  R.layout.fragment_moment_gift_history;
    }

    @Override
    protected void onViewReady() {
        adapter = new AdapterUserReward(new ArrayList<>());
        // Binding attaches the adapter to this list, and the empty view and load-more listener
        // below are tied to the same list.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(this);
        refreshLayout.setOnRefreshListener(this::refreshData);
        // Load-more fires when the list scrolls to its end. It is registered after binding so the
        // adapter watches the right list.
        adapter.setOnLoadMoreListener(this::loadMoreData, recyclerView);

        if (getArguments() != null) {
            momentId = getArguments().getInt("Id");
            // TYPE_NONE marks the first load, which showGiftHistory handles like a refresh,
            // replacing the list.
            presenter.loadGiftHistory(momentId, LoadType.TYPE_NONE);
        }
    }

    @Override
    protected void initControls(View view) {
        refreshLayout = view.findViewById(R.id.refreshView);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void showGiftHistory(MomentGiftHistoryModule momentGiftHistoryModule, LoadType loadType) {
        // Only responses that pass the success check touch the list; other responses leave the
        // adapter as it is.
        if (HttpStatusHelp.isSuccess(momentGiftHistoryModule)) {
            MomentGiftHistoryModule module = momentGiftHistoryModule;
            // A first load or a refresh replaces the rows and stops the spinner. Every other load
            // type appends.
            if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                refreshLayout.setRefreshing(false);

                adapter.setNewData(module.getList());
                // An empty first page or refresh shows the empty-list layout in place of rows.
                if(module.getList().isEmpty()) {
                    adapter.setEmptyView(R.layout.layout_list_empty, recyclerView);
                }
            } else {
                adapter.addData(module.getList());
            }
            // A non-empty page marks load-more as complete so it can fire again. An empty page
            // ends paging: a load-more that returns 0 items shows the end state and stops further
            // requests.
            if (module.getList().size() > 0) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void setPresenter(MomentGiftHistoryContractPresenter presenter) {
        this.presenter = presenter;
        this.getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void onError() {
        // A failed load ends the refresh and load-more, so either can be tried again.
        refreshLayout.setRefreshing(false);
        adapter.loadMoreFail();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view,
                            int position) {
        // Reacts only to clicks from this fragment's own adapter.
        if (adapter == this.adapter) {
            // The tapped user's profile opens when there is no session or when the row's uid, as a
            // string, differs from the account uid. When uid 42 matches account "42", the row is
            // the current user and ActivityProfile's own intent opens instead.
            if (getAccountSession() == null ||
               !String.valueOf(this.adapter.getItem(position).getUid()).equals(getAccountSession().getAccount().getUid())) {

                startActivityFromFunction(activity -> buildProfileIntent(position, activity));
            } else {
                startActivityFromFunction(ActivityProfile::createIntent);
            }
        }
    }
}
