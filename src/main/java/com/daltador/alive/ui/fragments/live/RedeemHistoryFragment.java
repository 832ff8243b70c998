/*
 * Shows a paged redeem history list with pull-to-refresh and load-more. initControls constructs a
 * RedeemHistoryPresenter with this fragment. The presenter field is only set through setPresenter
 * or bindPresenter, and that must happen before onViewReady calls loadList. showData replaces or
 * appends rows by LoadType and settles the load-more footer.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterRedeemHistory;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.ExchangeListModule;
import com.daltador.alive.mvp.presenter.RedeemHistoryPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

import app.contract.LiveEntryView;
import app.contract.ModuleDataView;

public class RedeemHistoryFragment extends ViewFragmentBase implements ModuleDataView {

    private LiveEntryView presenter;

    private SwipeRefreshLayout refreshLayout;
    private AdapterRedeemHistory adapter;
    private RecyclerView recyclerView;

    /**
     * TYPE_LOAD makes showData append the page.
     */
    private void loadMore() {
        presenter.loadList(LoadType.TYPE_LOAD);
    }

    /**
     * TYPE_REFRESH makes showData replace all rows and stop the spinner.
     */
    private void refresh() {
        presenter.loadList(LoadType.TYPE_REFRESH);
    }

    public static RedeemHistoryFragment newInstance() {
        Bundle args = new Bundle();
        RedeemHistoryFragment fragment = new RedeemHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showData(ExchangeListModule result, LoadType loadType) {
        if (HttpStatusHelp.isSuccess(result)) {
            ExchangeListModule module = result;
            // The initial load (TYPE_NONE) and refresh replace the rows, and a page load appends
            // them. For example, 8 rows on refresh show exactly those 8.
            if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                refreshLayout.setRefreshing(false);
                adapter.setNewData(module.getList());
            } else {
                adapter.addData(module.getList());
            }
            // getList() must be non-null on success. An empty page calls loadMoreEnd, and any rows
            // call loadMoreComplete.
            if (module.getList().size() > 0) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void onViewReady() {
        adapter = new AdapterRedeemHistory(new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnLoadMoreListener(() -> loadMore(), recyclerView);
        adapter.setEmptyView(R.layout.layout_list_empty, recyclerView);
        // TYPE_NONE requests the first page, which showData treats like a refresh.
        presenter.loadList(LoadType.TYPE_NONE);
    }

    @Override
    protected void initControls(View view) {
        // The presenter is created before the views are looked up, and the reference is not kept
        // here.
        new RedeemHistoryPresenter(this);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A pull on the refresh layout reloads from the first page via refresh().
        refreshLayout.setOnRefreshListener(() -> refresh());
    }

    public void bindPresenter(LiveEntryView presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void setPresenter(Object presenter) {
        // The object is cast, so any other type throws ClassCastException.
        bindPresenter((LiveEntryView) presenter);
    }
}
