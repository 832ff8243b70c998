/*
 * Shows a paged history of praise records under a header that prints a total count given at
 * creation. A CommendHistoryPresenterContract bound through setPresenter fills the list. The first
 * load, a swipe refresh and the adapter's load-more callback ask it for history with TYPE_NONE,
 * TYPE_REFRESH and TYPE_LOAD respectively. onListLoaded then replaces or appends rows, stops the
 * refresh spinner and updates the load-more state.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterCommendHistory;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.CommendToListModule;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

import app.contract.CommendHistoryPresenterContract;
import app.contract.CommendHistoryView;

/**
 *赞历史记录
 */
public class CommendHistoryFragment extends ViewFragmentBase implements CommendHistoryView {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private AdapterCommendHistory historyAdapter;

    private CommendHistoryPresenterContract presenter;

    /**
     * The count is stored under "Extra" and read back in onViewReady to fill the header, so the
     * fragment needs the arguments built here.
     */
    public static CommendHistoryFragment newInstance(int count) {
        Bundle args = new Bundle();
        CommendHistoryFragment fragment = new CommendHistoryFragment();
        args.putInt("Extra", count);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void onViewReady() {
        historyAdapter = new AdapterCommendHistory(new ArrayList<>());
        historyAdapter.bindToRecyclerView(recyclerView);

        View headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_history_head, null);
        TextView tvText = headView.findViewById(R.id.tvText);
        // getArguments().get returns the boxed count, which String.format places into the
        // total_praise_format string; a fragment created without these arguments fails at this
        // line.
        tvText.setText(String.format(ContextHelper.getString(R.string.total_praise_format), getArguments().get("Extra")));
        historyAdapter.setHeaderView(headView);

        // The adapter calls loadMore when it wants the next page, which requests history with
        // TYPE_LOAD.
        historyAdapter.setOnLoadMoreListener(() -> loadMore(), recyclerView);

        presenter.loadHistory(LoadType.TYPE_NONE);
    }



    private void loadMore() {
        presenter.loadHistory(LoadType.TYPE_LOAD);
    }

    @Override
    protected void initControls(View content) {
        recyclerView = content.findViewById(R.id.recyclerView);
        refreshLayout = content.findViewById(R.id.refreshView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setOnRefreshListener(() -> refresh());
    }

    private void refresh() {
        presenter.loadHistory(LoadType.TYPE_REFRESH);
    }


    /**
     * Registers the presenter as a lifecycle observer on each call. onViewReady and both load
     * paths use this field, so it must be set before onViewReady runs.
     */
    public void bindPresenter(CommendHistoryPresenterContract presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void setPresenter(Object o) {
        bindPresenter((CommendHistoryPresenterContract) o);
    }

    @Override
    public void onListLoaded(BaseModule baseModule, LoadType loadType) {
        if (HttpStatusHelp.isSuccess(baseModule)) {
            // Throws ClassCastException if the presenter delivers any other BaseModule subclass.
            CommendToListModule commendToListModule = (CommendToListModule) baseModule;
            if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                // The spinner is stopped only for first loads and refreshes, on success here and
                // on failure in the else-if below; a TYPE_LOAD result leaves it alone.
                refreshLayout.setRefreshing(false);
                historyAdapter.setNewData(commendToListModule.getList());
            } else {
                historyAdapter.addData(commendToListModule.getList());
            }
            // An empty page ends paging. Any non-empty page lets the adapter ask again. On a
            // failed response none of this runs, so the load-more state stays as it was.
            if(commendToListModule.getList().size()>0){
                historyAdapter.loadMoreComplete();
            }else {
                historyAdapter.loadMoreEnd();
            }
        } else if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            refreshLayout.setRefreshing(false);
        }
    }

}
