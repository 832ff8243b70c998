/*
 * Shows a paged list of room membership order records in a pull-to-refresh RecyclerView, under a
 * header giving the number of party member days from shared settings. initControls builds the
 * presenter. The presenter arrives through setPresenter and is then bound to the fragment
 * lifecycle. onViewReady builds the adapter and asks for the first page with TYPE_NONE. Refresh
 * and load-more call the presenter with their own LoadType, and the result comes back through
 * showData with that type so it can replace or append rows.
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
import com.daltador.alive.adapters.AdapterRoomAddMemberHistory;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RoomMemberOrdersListModule;
import com.daltador.alive.mvp.presenter.RoomAddMemberHistoryPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

import app.contract.RoomAddMemberHistoryPresenterContract;
import app.contract.RoomAddMemberHistoryView;

public class RoomAddMemberHistoryFragment extends ViewFragmentBase implements RoomAddMemberHistoryView, BaseQuickAdapter.OnItemClickListener {
    private RoomAddMemberHistoryPresenterContract presenter;
    private RecyclerView recyclerView;
    private AdapterRoomAddMemberHistory adapter;
    private SwipeRefreshLayout refreshLayout;

    public static RoomAddMemberHistoryFragment newInstance() {
        Bundle args = new Bundle();
        RoomAddMemberHistoryFragment fragment = new RoomAddMemberHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showData(RoomMemberOrdersListModule module, LoadType loadType) {
        // TYPE_NONE and TYPE_REFRESH replace the rows and stop the spinner, while TYPE_LOAD
        // appends. An empty page calls loadMoreEnd so paging stops, and any non-empty page calls
        // loadMoreComplete.
        if (HttpStatusHelp.isSuccess(module)) {
            RoomMemberOrdersListModule memberModule = module;
            if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                refreshLayout.setRefreshing(false);
                adapter.setNewData(memberModule.getList());
            } else {
                adapter.addData(memberModule.getList());
            }
            if (memberModule.getList().size() > 0)
                adapter.loadMoreComplete();
            else
                adapter.loadMoreEnd();
        } else if (loadType == LoadType.TYPE_LOAD) {
            adapter.loadMoreFail();
        } else {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void onViewReady() {
        // The adapter starts empty so the header, empty view and listeners can be attached before
        // data arrives. presenter.load needs the field set through setPresenter.
        adapter = new AdapterRoomAddMemberHistory(new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);
        // The header text is past_record_format filled with the party member day count from shared
        // settings.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_history_head,null);
        ((TextView)headView.findViewById(R.id.tvText)).setText(String.format(ContextHelper.getString(R.string.past_record_format),ShareSettingHelper.getInstance().getPartyMemberDay()));
        adapter.setHeaderView(headView);
        adapter.setOnLoadMoreListener(() -> loadMore(), recyclerView);
        adapter.setEmptyView(R.layout.layout_list_empty, recyclerView);
        // Row taps go to this fragment's onItemClick.
        adapter.setOnItemClickListener(this);
        presenter.load(LoadType.TYPE_NONE);
    }

    @Override
    protected void initControls(View view) {
        // The presenter is not kept here; the field is filled only through setPresenter.
        new RoomAddMemberHistoryPresenter(this);
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setOnRefreshListener(() -> refresh());
    }

    private void loadMore() {
        presenter.load(LoadType.TYPE_LOAD);
    }

    private void refresh() {
        presenter.load(LoadType.TYPE_REFRESH);
    }

    public void attachPresenter(RoomAddMemberHistoryPresenterContract presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void setPresenter(Object presenter) {
        // Anything that is not a RoomAddMemberHistoryPresenterContract throws ClassCastException.
        this.attachPresenter((RoomAddMemberHistoryPresenterContract) presenter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
