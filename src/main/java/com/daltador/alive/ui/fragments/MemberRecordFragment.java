/*
 * Lists one club member's coin records over a date range, with a header showing the total charms
 * and paged loading. newInstance packs the club, member and date filters into arguments.
 * initControls reads them back, builds ClubStreamerGetCoinRecordPresenter with them and sets up
 * recyclerView. onViewReady then builds the adapter and requests the first page, so it relies on
 * recyclerView and presenter already being set. The presenter answers through onCoinList, which
 * replaces or appends rows depending on the load type.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterStreamerGetCoin;
import com.daltador.alive.common.retrofit.module.ClubGetCoinListModule;
import com.daltador.alive.mvp.presenter.ClubStreamerGetCoinRecordPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

import app.contract.CoinListCallback;
import app.contract.ClubStreamerGetCoinRecordPresenterContract;

public class MemberRecordFragment extends ViewFragmentBase
        implements CoinListCallback, BaseQuickAdapter.OnItemClickListener {

    private RecyclerView recyclerView;
    private TextView totalCharmsView;
    private AdapterStreamerGetCoin adapter;
    private ClubStreamerGetCoinRecordPresenterContract presenter;
    private String userName;

    /**
     * The argument keys must match those read in initControls. Date carries a type plus from and
     * to strings that are handed to the presenter unchanged.
     */
    public static MemberRecordFragment newInstance(int clubId, int liveUid, String userName,
                                                   String dateType, String dateFrom,
                                                   String dateTo) {
        Bundle bundle = new Bundle();
        MemberRecordFragment fragment = new MemberRecordFragment();
        bundle.putString("Date", dateType);
        bundle.putString("DateFrom", dateFrom);
        bundle.putString("DateTo", dateTo);
        bundle.putString("UserName", userName);
        bundle.putInt("LiveUid", liveUid);
        bundle.putInt("ClubId", clubId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_club_streamer_record;
    }

    @Override
    protected void onViewReady() {
        // Despite the variable's name, this inflated view becomes the list header that holds the
        // total charms text. The real empty view is the separate layout set below.
        View emptyView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_club_streamer_get_coin_record_head, null);
        totalCharmsView = emptyView.findViewById(R.id.tvTotalCharms);
        adapter = new AdapterStreamerGetCoin(new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setHeaderView(emptyView);
        adapter.setEmptyView(R.layout.layout_club_streamer_record_list_empty, recyclerView);
        adapter.setOnItemClickListener(this);
        // Reaching the end of the list requests the next page with TYPE_LOAD. The first request
        // uses TYPE_NONE, so onCoinList replaces the data and sets the total.
        adapter.setOnLoadMoreListener(() -> presenter.loadRecords(LoadType.TYPE_LOAD), recyclerView);
        presenter.loadRecords(LoadType.TYPE_NONE);
    }

    @Override
    public void onCoinList(ClubGetCoinListModule response, LoadType loadType) {
        // Only the first load and refreshes update the total and replace the rows; TYPE_LOAD
        // appends. For example, a first page of 20 rows shows 20, and a second page of 20 brings
        // the list to 40.
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            totalCharmsView.setText(String.valueOf(response.getTotal().getSum()));
            adapter.setNewData(response.getList());
        } else {
            adapter.addData(response.getList());
        }
        // Any non-empty page keeps paging open, and only an empty page ends it. So after the last
        // real page, one more request is made that returns nothing.
        if (response.getList().size() > 0) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        this.attachPresenter((ClubStreamerGetCoinRecordPresenterContract) presenter);
    }

    public void attachPresenter(ClubStreamerGetCoinRecordPresenterContract presenter) {
        this.presenter = presenter;
        this.getLifecycle().addObserver(this.presenter);
    }

    @Override
    protected void initControls(View view) {
        // If there are no arguments, the ids stay 0 and the date strings stay null when the
        // presenter is built.
        String dateType = null;
        int clubId = 0;
        int liveUid = 0;
        String dateFrom = null;
        String dateTo = null;
        if (this.getArguments() != null) {
            userName = this.getArguments().getString("UserName");
            liveUid = this.getArguments().getInt("LiveUid");
            clubId = this.getArguments().getInt("ClubId");
            dateType = this.getArguments().getString("Date");
            dateFrom = this.getArguments().getString("DateFrom");
            dateTo = this.getArguments().getString("DateTo");
        }
        // The presenter is built here, before onViewReady calls loadRecords, but the field it uses
        // is assigned only through setPresenter or attachPresenter.
        new ClubStreamerGetCoinRecordPresenter(this, clubId, liveUid,
                dateFrom, dateTo, dateType);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ClubGetCoinListModule.ListBean data = this.adapter.getItem(position);
    }
}
