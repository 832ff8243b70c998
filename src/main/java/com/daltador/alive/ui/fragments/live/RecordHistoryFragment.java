/*
 * Shows a paged, pull-to-refresh list of records for the signed-in user, requested through the
 * presenter with that user's uid. initControls creates a RechargeOtherRecordPresenter on this view
 * and wires the list and refresh. onViewReady then builds the adapter and requests the first page
 * with TYPE_NONE. showOtherRecords replaces the rows on first load and refresh and appends them on
 * load-more. Tapping a record of type 1 opens the profile of the user in its from_uid.
 */
package com.daltador.alive.ui.fragments.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterOtherRecordHistory;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserOtherRecordsModule;
import com.daltador.alive.mvp.presenter.RechargeOtherRecordPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

import app.contract.LiveCommentView;
import app.contract.RechargeOtherRecordView;

/**
 * 流水
 */
public class RecordHistoryFragment extends ViewFragmentBase
        implements RechargeOtherRecordView, BaseQuickAdapter.OnItemClickListener {

    private AdapterOtherRecordHistory adapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Set only through bindPresenter; every load call below needs it.
     */
    private LiveCommentView presenter;

    private void loadMore() {
        // Each request carries the signed-in profile's uid, so an account with a profile must be
        // present.
        presenter.loadComments(LoadType.TYPE_LOAD, getAccount().getProfile().getUid());
    }

    private void refresh() {
        presenter.loadComments(LoadType.TYPE_REFRESH, getAccount().getProfile().getUid());
    }

    public RecordHistoryFragment() {
    }

    /**
     * 跳转
     *
     * @param activity 源 Activity
     * @return Intent
     */
    private static Intent createProfileIntent(UserOtherRecordsModule.ListBean item, Activity activity) {
        // Opens the profile of the record's from_uid, not that of the signed-in user.
        return ActivityProfile.createIntentWithUserId(activity, String.valueOf(item.getFrom_uid()));
    }

    /**
     * 新建实例
     *
     * @return 实例
     */
    public static RecordHistoryFragment newInstance() {
        // No arguments are stored; the bundle stays empty.
        Bundle args = new Bundle();
        RecordHistoryFragment fragment = new RecordHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 绑定View
     *
     * @param module Module
     * @param type   加载类型
     */
    @Override
    public void showOtherRecords(UserOtherRecordsModule module, LoadType type) {
        if (HttpStatusHelp.isSuccess(module)) {
            UserOtherRecordsModule recordsModule = module;
            // First load and refresh replace the rows and stop the spinner; other load types
            // append.
            if (type == LoadType.TYPE_NONE || type == LoadType.TYPE_REFRESH) {
                refreshLayout.setRefreshing(false);
                adapter.setNewData(recordsModule.getList());
            } else {
                adapter.addData(recordsModule.getList());
            }
            // An empty page ends load-more; a non-empty page lets the next scroll request another.
            if (recordsModule.getList().size() > 0) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    /**
     * View布局资源 ID
     *
     * @return ID
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_list;
    }

    /**
     * 确认View可见
     */
    @Override
    protected void onViewReady() {
        // Uses recyclerView from initControls, and every call builds a fresh, empty adapter.
        adapter = new AdapterOtherRecordHistory(new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnLoadMoreListener(this::loadMore, recyclerView);
        adapter.setEmptyView(R.layout.layout_list_empty, recyclerView);
        adapter.setOnItemClickListener(this);
        presenter.loadComments(LoadType.TYPE_NONE, getAccount().getProfile().getUid());
    }

    /**
     * 初始化View
     *
     * @param view View
     */
    @Override
    protected void initControls(View view) {
        // The presenter is built with this view but not kept in a field here; only bindPresenter
        // assigns the field.
        new RechargeOtherRecordPresenter(this);
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setOnRefreshListener(this::refresh);
    }

    /**
     * The presenter is added as a lifecycle observer, so its type must be a LifecycleObserver.
     */
    public void bindPresenter(LiveCommentView presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    /**
     * 点击跳转
     *
     * @param adapter Adapter
     * @param view    View
     * @param i       位置
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        UserOtherRecordsModule.ListBean ret = this.adapter.getItem(i);
        // Skips a tap that does not resolve to an item.
        if (ret != null) {
            // Only type 1 records navigate; taps on other types are ignored.
            if (ret.getType() == 1) {
                startActivityFromFunction(activity -> createProfileIntent(ret, activity));
            }
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((LiveCommentView) presenter);
    }
}
