/*
 * Shows a paged list of a club streamer's settlement records and opens a user detail screen when a
 * record is tapped. newInstance packs the live uid, user name and date range into the arguments.
 * initControls unpacks them, builds a ClubStreamerRecordPresenter with them and finds the list
 * view. The fragment holds the presenter only once setPresenter hands it over, which also
 * registers it as a lifecycle observer. onViewReady then builds the adapter and requests the first
 * page, and each page comes back through onSettleLoaded, which replaces or appends rows and tells
 * the adapter whether paging may continue.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterClubStreamsInfo;
import com.daltador.alive.common.retrofit.module.ClubLiveSettleModule;
import com.daltador.alive.mvp.presenter.ClubStreamerRecordPresenter;
import com.daltador.alive.ui.activities.ActivityLiveUserDetail;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

import app.contract.ClubSettleView;
import app.contract.LiveUserListView;

public class ClubStreamerRecordFragment extends ViewFragmentBase implements ClubSettleView, BaseQuickAdapter.OnItemClickListener {

    /**
     * Set only through setPresenter and attachPresenter; onViewReady and the load-more listener
     * call it, so it must be attached before the view is ready.
     */
    private LiveUserListView presenter;
    private RecyclerView recyclerView;
    private AdapterClubStreamsInfo adapter;
    /**
     * Read from the arguments in initControls and passed unchanged to every detail screen opened
     * from this list.
     */
    private String userName;

    private Intent openUserDetail(ClubLiveSettleModule.ListBean bean, Activity activity) {
        return ActivityLiveUserDetail.newIntent(activity, this.userName, bean.getCredits(), bean.getWater(), bean.getFukubukuro());
    }

    public static ClubStreamerRecordFragment newInstance(int liveId, String userName, String date, String dateFrom, String dateTo) {
        Bundle args = new Bundle();
        ClubStreamerRecordFragment fragment = new ClubStreamerRecordFragment();
        args.putString("Date", date);
        args.putString("DateFrom", dateFrom);
        args.putString("DateTo", dateTo);
        args.putString("UserName", userName);
        args.putInt("LiveUid", liveId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSettleLoaded(ClubLiveSettleModule recorModule, LoadType loadType) {
        // The first load and a refresh replace the rows; a load-more page (TYPE_LOAD) is appended
        // after them.
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            this.adapter.setNewData(recorModule.getList());
        } else {
            this.adapter.addData(recorModule.getList());
        }
        // An empty page ends paging: after a full page, a next page of 0 records calls loadMoreEnd
        // so the adapter stops asking, while any non-empty page keeps load-more enabled.
        if (recorModule.getList().size() > 0) {
            this.adapter.loadMoreComplete();
        } else {
            this.adapter.loadMoreEnd();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_club_streamer_record;
    }

    @Override
    protected void onViewReady() {
        this.adapter = new AdapterClubStreamsInfo(new ArrayList<>());
        // Uses the recyclerView found in initControls, so that method must have run first.
        this.adapter.bindToRecyclerView(this.recyclerView);
        this.adapter.setEmptyView(R.layout.layout_club_streamer_record_list_empty, this.recyclerView);
        this.adapter.setOnItemClickListener(this);
        this.adapter.setOnLoadMoreListener(() -> this.presenter.loadRecords(LoadType.TYPE_LOAD), this.recyclerView);
        this.presenter.loadRecords(LoadType.TYPE_NONE);
    }

    @Override
    protected void initControls(View rootView) {
        String date = null;
        String dateTo = null;
        String dateFrom = null;

        int liveUid = 0;

        if (getArguments() != null) {
            this.userName = getArguments().getString("UserName");
            liveUid = getArguments().getInt("LiveUid");
            date = getArguments().getString("Date");
            dateFrom = getArguments().getString("DateFrom");
            dateTo = getArguments().getString("DateTo");
        }

        // The constructed presenter is not kept here; the field is filled only when setPresenter
        // is called with it.
        new ClubStreamerRecordPresenter(this, liveUid, dateFrom, dateTo, date);
        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void attachPresenter(LiveUserListView presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ClubLiveSettleModule.ListBean bean = this.adapter.getItem(position);
        // getItem returns null for a position outside the data, and then no screen is opened.
        if (bean != null) {
            startActivityFromFunction(activity -> openUserDetail(bean, activity));
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        attachPresenter((LiveUserListView) presenter);
    }
}
