/*
 * Lists the current user's VIP subscription records, with pull-to-refresh and rows that expand or
 * collapse when a child view is tapped. initControls creates SubscriptionVipHistoryPresenter and
 * finds the views. onViewReady relies on the presenter and recyclerView set there: it builds the
 * adapter and starts the first load with TYPE_NONE. Each result comes back through onLoaded, which
 * replaces the list for an initial or refresh load and appends for other load types.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterVipSubscription;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserVipSubscribeListModule;
import com.daltador.alive.mvp.presenter.SubscriptionVipHistoryPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

import app.contract.SubscriptionVipHistoryView;
import app.contract.ViewStringCallback;

public class VipSubscriptionFragment extends ViewFragmentBase implements SubscriptionVipHistoryView, BaseQuickAdapter.OnItemChildClickListener {

    private AdapterVipSubscription adapter;
    private ViewStringCallback presenter;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * TYPE_REFRESH makes onLoaded replace the list rather than append to it.
     */
    private void refreshData() {
        presenter.loadSubscriptions(LoadType.TYPE_REFRESH, getAccount().getProfile().getUserId());
    }

    public static VipSubscriptionFragment newInstance() {
        Bundle args = new Bundle();
        VipSubscriptionFragment fragment = new VipSubscriptionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLoaded(BaseModule baseModule, LoadType loadType) {
        // The spinner stops for initial and refresh loads whether or not the request succeeded;
        // other load types leave it alone.
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            refreshLayout.setRefreshing(false);
        }
        // Failed responses leave the list as it is: it keeps its data.
        if (HttpStatusHelp.isSuccess(baseModule)) {
            // A successful response is assumed to be a UserVipSubscribeListModule; any other type
            // would throw here.
            UserVipSubscribeListModule module = (UserVipSubscribeListModule) baseModule;
            if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                adapter.setNewData(module.getList());
            } else {
                adapter.addData(module.getList());
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void onViewReady() {
        adapter = new AdapterVipSubscription(new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);
        // The empty layout shows whenever the adapter holds no items, including before the first
        // load returns.
        adapter.setEmptyView(R.layout.layout_list_empty, recyclerView);
        adapter.setOnItemChildClickListener(this);
        // The user id is taken from the account profile on every load, so the account must be
        // available here.
        presenter.loadSubscriptions(LoadType.TYPE_NONE, getAccount().getProfile().getUserId());
    }

    public void attachPresenter(ViewStringCallback presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    protected void initControls(View view) {
        // The presenter is not kept from this constructor call; the presenter field is filled only
        // when setPresenter or attachPresenter is called.
        new SubscriptionVipHistoryPresenter(this);
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setOnRefreshListener(() -> refreshData());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
      // A null item is skipped. Otherwise its expand flag is flipped and only that row is redrawn.
      if(this.adapter.getItem(position)!=null){
          this.adapter.getItem(position).setExpand(!this.adapter.getItem(position).isExpand());
          this.adapter.notifyItemChanged(position);
      }
    }

    @Override
    public void setPresenter(Object presenter) {
        attachPresenter(((ViewStringCallback) presenter));
    }
}
