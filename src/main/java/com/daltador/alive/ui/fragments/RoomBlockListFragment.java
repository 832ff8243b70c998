/*
 * Lists blocked rooms in a RecyclerView with swipe-to-refresh and load-more paging, driven by a
 * LiveViewCallback presenter attached through setPresenter. onViewReady asks for the first load
 * with TYPE_NONE, a swipe asks for TYPE_REFRESH, and reaching the end asks for TYPE_LOAD.
 * onBlockListLoaded replaces the data for the first two and appends it for the third. Tapping a
 * row's child view asks for confirmation and then has the presenter unblock that uid, which
 * reports back through onItemRemoved. Tapping the row itself opens the user's profile unless the
 * entry is marked mysterious.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterRoomBlockList;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BlockListModule;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

import app.contract.BlockListCallback;
import app.contract.LiveViewCallback;

public class RoomBlockListFragment extends ViewFragmentBase implements BlockListCallback, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private AdapterRoomBlockList blockAdapter;

    private LiveViewCallback presenter;

    /**
     * The confirmation dialog currently open, so only one exists at a time; clearDialog resets it
     * on dismiss.
     */
    private DialogContainer dialog;

    public static RoomBlockListFragment newInstance() {
        Bundle args = new Bundle();

        RoomBlockListFragment fragment = new RoomBlockListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadMore() {
        presenter.load(LoadType.TYPE_LOAD);
    }

    private void refresh() {
        presenter.load(LoadType.TYPE_REFRESH);
    }

    private void clearDialog(DialogInterface dismissedDialog) {
        dialog = null;
    }

    /**
     * The position captured at tap time is used both to look up the uid and, through the
     * presenter, to identify the row that onItemRemoved later removes.
     */
    private void unblockRoom(int position, DialogInterface dialog, int which) {
        presenter.unblock(blockAdapter.getItem(position).getUid(), position);
    }

    /**
     * The numeric uid is turned into a String for the profile intent.
     */
    private Intent openProfile(int position, Activity a) {
        return ActivityProfile.createIntentWithUserId(a, String.valueOf(blockAdapter.getItem(position).getUid()));
    }

    /**
     * Shows nothing if a dialog is already open or the controller has no current activity.
     */
    private void showUnblockDialog(String title, String message, String btnOk, DialogInterface.OnClickListener listenerOk, String btnCancel, DialogInterface.OnClickListener listenerCancel) {
        final Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
        if (dialog == null && activity != null) {
            dialog = Dialogs.createMessageDialog(activity, title, message, btnOk, listenerOk, null, null, btnCancel, listenerCancel);
            dialog.setOnDismissListener(this::clearDialog);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void onViewReady() {
        presenter.load(LoadType.TYPE_NONE);
    }

    @Override
    public void onBlockListLoaded(BlockListModule blockListModule, LoadType loadType) {
        // On an unsuccessful response nothing changes, including the refresh indicator and the
        // paging state.
        if (HttpStatusHelp.isSuccess(blockListModule)) {
            if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                refreshLayout.setRefreshing(false);
                blockAdapter.setNewData(blockListModule.getList());
            } else {
                blockAdapter.addData(blockListModule.getList());
            }

            // A non-empty page lets scrolling request another, while an empty page ends paging;
            // for example, a TYPE_LOAD returning 0 items marks the end.
            if (blockListModule.getList().size() > 0) {
                blockAdapter.loadMoreComplete();
            } else {
                blockAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    protected void initControls(View v) {
        recyclerView = v.findViewById(R.id.recyclerView);
        refreshLayout = v.findViewById(R.id.refreshView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        blockAdapter = new AdapterRoomBlockList(new ArrayList<>());
        blockAdapter.setOnItemClickListener(this);
        blockAdapter.setOnItemChildClickListener(this);
        blockAdapter.bindToRecyclerView(recyclerView);

        // Scrolling near the end of the RecyclerView calls loadMore, which requests the next page
        // with TYPE_LOAD.
        blockAdapter.setOnLoadMoreListener(this::loadMore, recyclerView);

        refreshLayout.setOnRefreshListener(this::refresh);
    }

    @Override
    public void onItemRemoved(int position) {
        blockAdapter.remove(position);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        showUnblockDialog(ContextHelper.getString(R.string.tip),ContextHelper.getString(R.string.sure_unblock_room),
                ContextHelper.getString(R.string.yes), (dialog, which) -> unblockRoom(position, dialog, which), ContextHelper.getString(R.string.no), null);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Entries whose setting is flagged mysterious don't open a profile; entries with no
        // setting at all do.
        if (blockAdapter.getItem(position).getSetting() != null && blockAdapter.getItem(position).getSetting().isIs_mysterious())
            return;
        startActivityFromFunction(a -> openProfile(position, a));
    }

    @Override
    public void setPresenter(Object presenter) {
        attachPresenter((LiveViewCallback) presenter);
    }

    /**
     * Registers the presenter as a lifecycle observer so it follows this fragment's lifecycle.
     */
    public void attachPresenter(LiveViewCallback presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }
}
