/*
 * Lists the current user's recharge orders page by page, with pull-to-refresh and load-more. A
 * RoomTextCallback presenter has to be attached before onViewReady, which starts the first
 * request. initControls sets up the layout manager and the refresh listener, then onViewReady
 * builds the adapter and asks for the first page. Every request passes a LoadType and the account
 * uid, and the results arrive in showOrders.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterRechargeHistory;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserOrderModule;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

import app.contract.RechargeHistoryView;
import app.contract.RoomTextCallback;

public class RechargeHistoryFragment extends ViewFragmentBase implements RechargeHistoryView {
    /**
     * Assigned only through attachPresenter, which also registers it as an observer of this
     * fragment's lifecycle; onViewReady uses it without a null check.
     */
    private RoomTextCallback presenter;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private AdapterRechargeHistory adapter;

    public RechargeHistoryFragment() {
        // Required empty public constructor
    }
    public static RechargeHistoryFragment newInstance() {
        Bundle args = new Bundle();
        RechargeHistoryFragment fragment = new RechargeHistoryFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void onViewReady() {
        // The adapter is created before the first request, so showOrders always has an adapter to
        // fill.
        adapter = new AdapterRechargeHistory(new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);
        // Load-more, refresh and the first load differ only in the LoadType they pass to the
        // presenter.
        adapter.setOnLoadMoreListener(() -> loadMore(), recyclerView);
        adapter.setEmptyView(R.layout.layout_list_empty, recyclerView);

        presenter.requestOrders(LoadType.TYPE_NONE, getAccount().getProfile().getUid());
    }

    @Override
    protected void initControls(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refreshView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        refreshLayout.setOnRefreshListener(() -> refresh());
    }

    public void attachPresenter(RoomTextCallback presenter) {
        this.presenter = presenter;
        this.getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void setPresenter(Object presenter) {
        // Throws ClassCastException if the object is not a RoomTextCallback.
        this.attachPresenter((RoomTextCallback) presenter);
    }

    private void loadMore() {
        presenter.requestOrders(LoadType.TYPE_LOAD, getAccount().getProfile().getUid());
    }

    private void refresh() {
        presenter.requestOrders(LoadType.TYPE_REFRESH, getAccount().getProfile().getUid());
    }

    /**
     * On success, a first page or a refresh replaces the list, and a load-more appends to it. An
     * empty page then ends load-more and a non-empty one completes it. For example, a refresh that
     * returns no orders shows the empty layout and stops further loading.
     */
    @Override
    public void showOrders(UserOrderModule object, LoadType type) {
        if (HttpStatusHelp.isSuccess(object)) {
            UserOrderModule user = object;

            if (type == LoadType.TYPE_NONE || type == LoadType.TYPE_REFRESH) {
                refreshLayout.setRefreshing(false);
                adapter.setNewData(user.getList());
            } else {
                adapter.addData(user.getList());
            }

            if (user.getList().size() > 0) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        }
    }
}
