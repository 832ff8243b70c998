/*
 * Shows a paged list of the signed-in user's noble order history, headed by a line built from a
 * day count in ShareSettingHelper. Each load passes the user's uid and a LoadType to
 * presenter.loadHistory, and showHistory replaces or appends rows. On failure, an initial load or
 * refresh only stops the spinner, while a page load marks the load-more footer as failed.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterNobleHistory;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserOrdersNobleListModule;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

import app.contract.ModuleSelectView;
import app.contract.RoomMessageView;

public class NobleHistoryFragment extends ViewFragmentBase implements ModuleSelectView {

    private RoomMessageView presenter;

    private SwipeRefreshLayout refreshLayout;
    private AdapterNobleHistory adapter;
    private RecyclerView recyclerView;

    /**
     * Requests the next page. The user id is read on every call, so getAccount() must return a
     * signed-in account.
     */
    private void loadMore() {
        presenter.loadHistory(LoadType.TYPE_LOAD, getAccount().getProfile().getUid());
    }

    private void refresh() {
        // The uid is read the same way as in loadMore. TYPE_REFRESH makes showHistory replace all
        // rows.
        presenter.loadHistory(LoadType.TYPE_REFRESH, getAccount().getProfile().getUid());
    }

    public static NobleHistoryFragment newInstance() {
        Bundle args = new Bundle();
        NobleHistoryFragment fragment = new NobleHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showHistory(UserOrdersNobleListModule result, LoadType loadType) {
        if (HttpStatusHelp.isSuccess(result)) {
            UserOrdersNobleListModule module = result;
            if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                refreshLayout.setRefreshing(false);
                adapter.setNewData(module.getList());
            } else {
                adapter.addData(module.getList());
            }
            // getList() is dereferenced, so a successful module must carry a non-null list.
            if (module.getList().size() > 0) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        } else if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            refreshLayout.setRefreshing(false);
        } else {
            // A failed page load sets the footer to its failed state and leaves the rows already
            // shown.
            adapter.loadMoreFail();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void onViewReady() {
        adapter = new AdapterNobleHistory(new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_history_head, null);
        TextView tvText = view.findViewById(R.id.tvText);
        // The day count from ShareSettingHelper fills the placeholder in past_record_format, so
        // that format must accept this single argument.
        tvText.setText(String.format(ContextHelper.getString(R.string.past_record_format), ShareSettingHelper.getInstance().getOrdersNobleDay()));
        adapter.setHeaderView(view);
        adapter.setOnLoadMoreListener(() -> loadMore(), recyclerView);
        adapter.setEmptyView(R.layout.layout_list_empty, recyclerView);
        // TYPE_NONE marks the initial load. showHistory treats it like a refresh.
        presenter.loadHistory(LoadType.TYPE_NONE, getAccount().getProfile().getUid());
    }

    @Override
    protected void initControls(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A pull on the refresh layout reloads from the first page via refresh().
        refreshLayout.setOnRefreshListener(() -> refresh());
    }

    public void bindPresenter(RoomMessageView presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void setPresenter(Object presenter) {
        // The object is cast, so any other type throws ClassCastException.
        bindPresenter((RoomMessageView) presenter);
    }
}
