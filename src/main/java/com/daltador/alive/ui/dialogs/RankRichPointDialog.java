/*
 * Centered, full-width dialog that lists ranking entries in a RecyclerView. The data is not
 * fetched here: the caller passes a LiveRankListModule through setRankList. initData loads that
 * list's entries into the adapter and switches off the pull-to-refresh control. The close icon
 * dismisses the dialog.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterRankRichPoint;
import com.daltador.alive.common.retrofit.module.LiveRankListModule;

import app.contract.LiveRankView;

import java.util.ArrayList;

/**
 * 排行榜详情弹出框
 */

public class RankRichPointDialog extends BaseDialogFragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private View closeView;
    /**
     * Created in initControls with an empty list. Its items are later replaced as a whole through
     * setNewData.
     */
    private AdapterRankRichPoint rankAdapter;
    private LiveRankView presenter;
    private LiveRankListModule rankList;

    public static RankRichPointDialog newInstance(int type) {
        Bundle arguments = new Bundle();
        arguments.putInt("Type", type);
        RankRichPointDialog fragment = new RankRichPointDialog();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_rank_rich_point_detail;
    }

    @Override
    protected LifecycleObserver createLifecycleObserver() {
        return presenter;
    }

    @Override
    protected void initData() {
        // setRankList has to be called before initData runs. Otherwise the list stays empty and
        // the refresh layout keeps its default state.
        if(rankList != null){
            refreshLayout.setRefreshing(false);
            // The list arrives complete from the caller, so any running refresh indicator is
            // stopped and the pull gesture is turned off.
            refreshLayout.setEnabled(false);
            rankAdapter.setNewData(rankList.getList());
        }
    }

    /**
     * Only stores the reference. Calling this after initData has run does not update the adapter.
     */
    public void setRankList(LiveRankListModule list){
        rankList = list;
    }

    @Override
    protected void initControls(View v) {
        closeView = v.findViewById(R.id.ivClose);
        refreshLayout = v.findViewById(R.id.refreshView);
        recyclerView = v.findViewById(R.id.rvRank);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        rankAdapter = new AdapterRankRichPoint(new ArrayList<>());
        // bindToRecyclerView attaches the adapter to the RecyclerView, which already has a
        // vertical LinearLayoutManager.
        rankAdapter.bindToRecyclerView(recyclerView);
        rankAdapter.setOnItemClickListener(this);
        closeView.setOnClickListener(this);
    }



    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivClose) {
            // Allowing state loss lets the dialog close even if the host's state has already been
            // saved.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            // Full width with wrap-content height, centered over a transparent window background.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
