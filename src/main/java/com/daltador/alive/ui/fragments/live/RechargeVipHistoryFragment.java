/*
 * Pages a list of UserOrderRoleModule records for the account's user id, with pull-to-refresh and
 * load-more. initControls builds the presenter and the views. onViewReady builds the adapter and
 * asks for the first page with TYPE_NONE. Every load returns through showData, where the load type
 * decides whether rows replace or extend the list.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterRechargeVipHistory;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserOrderRoleModule;
import com.daltador.alive.mvp.presenter.RechargeVipHistoryPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

import app.contract.RechargeVipHistoryPresenterContract;
import app.contract.RechargeVipHistoryView;

public class RechargeVipHistoryFragment extends ViewFragmentBase implements RechargeVipHistoryView {
    private AdapterRechargeVipHistory adapter;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private RechargeVipHistoryPresenterContract presenter;

    /**
     * Passes TYPE_LOAD, so showData appends the rows it gets back.
     */
    private void loadMore() {
        this.presenter.loadData(LoadType.TYPE_LOAD, getAccount().getProfile().getUserId());
    }

    /**
     * Passes TYPE_REFRESH, so showData replaces the list and stops the pull-to-refresh spinner.
     */
    private void refresh() {
        this.presenter.loadData(LoadType.TYPE_REFRESH, getAccount().getProfile().getUserId());
    }

    public static RechargeVipHistoryFragment newInstance() {
        Bundle bundle = new Bundle();
        RechargeVipHistoryFragment fragment = new RechargeVipHistoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showData(UserOrderRoleModule result, LoadType loadType) {
        if (HttpStatusHelp.isSuccess(result)) {
            UserOrderRoleModule module = result;
            // TYPE_NONE is the first load and is handled like a refresh. Example: a refresh
            // returning 10 records replaces the list, stops the spinner and calls
            // loadMoreComplete.
            if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                this.refreshLayout.setRefreshing(false);
                this.adapter.setNewData(module.getList());
            } else {
                this.adapter.addData(module.getList());
            }
            // An empty page calls loadMoreEnd, which stops further load-more requests. Example:
            // TYPE_LOAD returning 0 records appends nothing and ends paging.
            if (module.getList().size() > 0) {
                this.adapter.loadMoreComplete();
            } else {
                this.adapter.loadMoreEnd();
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void onViewReady() {
        this.adapter = new AdapterRechargeVipHistory(new ArrayList<>());
        // The adapter gets the same user id that every load request uses.
        this.adapter.setCurrentUserId(getAccount().getProfile().getUserId());
        this.adapter.bindToRecyclerView(this.recyclerView);
        // Scrolling to the end of the RecyclerView triggers loadMore.
        this.adapter.setOnLoadMoreListener(() -> loadMore(), this.recyclerView);
        this.adapter.setEmptyView(R.layout.layout_list_empty, this.recyclerView);
        // Starts the first load only after the adapter exists, because showData writes straight
        // into it.
        this.presenter.loadData(LoadType.TYPE_NONE, getAccount().getProfile().getUserId());
    }

    @Override
    protected void initControls(View view) {
        // The presenter is not stored here. The presenter field is set only when it comes back
        // through setPresenter, and onViewReady needs that to have happened.
        new RechargeVipHistoryPresenter(this);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        this.refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refreshView);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.refreshLayout.setOnRefreshListener(() -> refresh());
    }

    public void bindPresenter(RechargeVipHistoryPresenterContract presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void setPresenter(Object presenter) {
        // An object that is not a RechargeVipHistoryPresenterContract makes this cast throw.
        bindPresenter((RechargeVipHistoryPresenterContract) presenter);
    }
}
