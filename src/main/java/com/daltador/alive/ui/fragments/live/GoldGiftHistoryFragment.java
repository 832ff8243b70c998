/*
 * Shows a paged list of gold gift records in a pull-to-refresh RecyclerView, under a header that
 * says how many past days the list covers. initControls builds the presenter. The presenter
 * reaches this fragment through setPresenter, which stores it and ties it to the fragment
 * lifecycle. onViewReady then builds the adapter and asks for the first page. Pull-to-refresh and
 * scrolling to the end call the presenter's load with a LoadType, and showGiftHistory replaces or
 * appends rows according to that LoadType.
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
import com.daltador.alive.adapters.AdapterGoldGiftToMeHistory;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserGiftModule;
import com.daltador.alive.mvp.presenter.GoldGiftHistoryPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

import app.contract.LiveRoomSimpleView;
import app.contract.ModuleDialogView;

public class GoldGiftHistoryFragment extends ViewFragmentBase implements ModuleDialogView {
    private LiveRoomSimpleView presenter;
    private RecyclerView recyclerView;
    private AdapterGoldGiftToMeHistory adapter;
    private SwipeRefreshLayout refreshLayout;

    public static GoldGiftHistoryFragment newInstance() {
        Bundle args = new Bundle();
        GoldGiftHistoryFragment fragment = new GoldGiftHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showGiftHistory(UserGiftModule module, LoadType loadType) {
        // TYPE_NONE (first load) and TYPE_REFRESH replace the rows and stop the spinner, while any
        // other type, such as TYPE_LOAD from loadMore, appends. A page with zero items calls
        // loadMoreEnd, so paging stops. A non-empty page calls loadMoreComplete, so the next
        // scroll to the end loads again.
        if (HttpStatusHelp.isSuccess(module)) {
            UserGiftModule giftModule = module;
            if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                refreshLayout.setRefreshing(false);
                adapter.setNewData(giftModule.getList());
            } else {
                adapter.addData(giftModule.getList());
            }
            if (giftModule.getList().size() > 0)
                adapter.loadMoreComplete();
            else
                adapter.loadMoreEnd();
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
        // The adapter starts empty so the header and empty view can be attached before any data
        // arrives. presenter.load below needs the presenter field set, and only attachPresenter
        // assigns it.
        adapter = new AdapterGoldGiftToMeHistory(new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);
        // The header text is the past_record_format string, filled by String.format with the
        // guardian history day count from shared settings.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_history_head,null);
        ((TextView)headView.findViewById(R.id.tvText)).setText(String.format(ContextHelper.getString(R.string.past_record_format),ShareSettingHelper.getInstance().getGuardianHistoryDay()));
        adapter.setHeaderView(headView);
        adapter.setOnLoadMoreListener(() -> loadMore(), recyclerView);
        adapter.setEmptyView(R.layout.layout_list_empty, recyclerView);
        presenter.load(LoadType.TYPE_NONE);
    }

    @Override
    protected void initControls(View view) {
        // The new presenter is not stored here; the field is filled only when setPresenter is
        // called with it.
        new GoldGiftHistoryPresenter(this);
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

    public void attachPresenter(LiveRoomSimpleView presenter) {
        // The presenter is added as a lifecycle observer, so it receives this fragment's lifecycle
        // events.
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void setPresenter(Object presenter) {
        // The cast throws ClassCastException for anything that is not a LiveRoomSimpleView.
        this.attachPresenter((LiveRoomSimpleView) presenter);

    }
}
