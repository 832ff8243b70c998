/*
 * Shows a paged gift history list with a header line, pull-to-refresh and load-more. Each user
 * action calls presenter.loadList with a LoadType, and the presenter answers through
 * showGiftHistory, which replaces or appends rows and settles the spinner and load-more footer.
 * onViewReady uses the recyclerView found in initControls, so initControls must run first. A
 * presenter must also be bound before onViewReady, which calls it right away.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterGiftHistory;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserGiftModule;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

import app.contract.GiftHistoryContractPresenter;
import app.contract.GiftHistoryContractView;

public class GiftHistoryFragment extends ViewFragmentBase implements GiftHistoryContractView, BaseQuickAdapter.OnItemClickListener {

    private RecyclerView recyclerView;

    private GiftHistoryContractPresenter presenter;

    private SwipeRefreshLayout refreshLayout;
    private AdapterGiftHistory adapter;

    /**
     * TYPE_LOAD tells showGiftHistory to append the page instead of replacing the list.
     */
    private void loadMore() {
        presenter.loadList(LoadType.TYPE_LOAD);
    }

    /**
     * TYPE_REFRESH makes showGiftHistory replace all rows and stop the spinner.
     */
    private void refresh() {
        presenter.loadList(LoadType.TYPE_REFRESH);
    }

    public static GiftHistoryFragment newInstance() {
        Bundle args = new Bundle();
        GiftHistoryFragment fragment = new GiftHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showGiftHistory(UserGiftModule result, LoadType loadType) {
        if (HttpStatusHelp.isSuccess(result)) {
            UserGiftModule module = result;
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
        } else {
            // A failed load ends the refresh and load-more, so either can be tried again.
            refreshLayout.setRefreshing(false);
            adapter.loadMoreFail();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void onViewReady() {
        // The account goes to the presenter before the first list request below.
        presenter.loadAccount(getAccount());
        adapter = new AdapterGiftHistory(new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);
        // The header is inflated without a parent and then handed to the adapter as its header
        // view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_history_head, null);
        TextView tvText = view.findViewById(R.id.tvText);
        tvText.setText(ContextHelper.getString(R.string.history_head_send_text));
        adapter.setHeaderView(view);
        adapter.setOnLoadMoreListener(() -> loadMore(),
                recyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setEmptyView(R.layout.layout_list_empty, recyclerView);
        // TYPE_NONE marks the initial load, and showGiftHistory handles it like a refresh.
        presenter.loadList(LoadType.TYPE_NONE);
    }

    @Override
    protected void initControls(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A pull on the refresh layout reloads from the first page via refresh().
        refreshLayout.setOnRefreshListener(() -> refresh());

    }

    public void bindPresenter(GiftHistoryContractPresenter presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void setPresenter(Object presenter) {
        // The object is cast, so any other type throws ClassCastException.
        bindPresenter((GiftHistoryContractPresenter) presenter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

}
