/*
 * Lists a room's admins with pull-to-refresh and paging, opens a tapped admin's profile, and asks
 * for confirmation before revoking an admin when a child view in a row is tapped. Every load goes
 * through the presenter with a LoadType and comes back in showAdminList, which replaces the rows
 * for TYPE_NONE and TYPE_REFRESH and appends them for TYPE_LOAD. Revoking passes the admin's uid
 * and row position to the presenter, and removeAdmin takes the row out by that position. The
 * presenter must be attached through setPresenter before onViewReady starts the first load.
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
import com.daltador.alive.adapters.AdapterRoomAdminList;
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

import app.contract.BlockListView;
import app.contract.RoomAdminContract;

public class RoomAdminFragment extends ViewFragmentBase implements BlockListView, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener{

    private RoomAdminContract presenter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private AdapterRoomAdminList adminAdapter;

    /**
     * Holds the dialog that is open; while it is non-null no second dialog is built, and its
     * dismiss listener sets it back to null.
     */
    private DialogContainer dialogContainer;

    //load data
    private void loadMoreAdmins(){
        presenter.loadAdmins(LoadType.TYPE_LOAD);
    }

    private void refreshAdmins(){
        presenter.loadAdmins(LoadType.TYPE_REFRESH);
    }

    //handler
    private void revokeAdminAt(int position, DialogInterface dialog, int which){
        // The uid is read when Yes is pressed, using the position captured when the dialog was
        // opened.
        presenter.revokeAdmin(adminAdapter.getItem(position).getUid(), position);
    }

    private Intent buildProfileIntent(int position, Activity activity){
        return  ActivityProfile.createIntentWithUserId(activity, String.valueOf(adminAdapter.getItem(position).getUid()));
    }

    private void clearDialog(DialogInterface dialog) {
        dialogContainer = null;
    }

    public static RoomAdminFragment newInstance(){
        Bundle args = new Bundle();

        RoomAdminFragment fragment = new RoomAdminFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private  void showConfirmDialog(String title,
                                    String message,
                                    String positiveText,
                                    DialogInterface.OnClickListener positiveListener,
                                    String negativeText,
                                    DialogInterface.OnClickListener negativeListener){

        // Nothing is shown when there is no current activity or a dialog is already open, so
        // repeated taps do not stack dialogs.
        Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
        if(dialogContainer == null && activity != null){
            dialogContainer = Dialogs.createMessageDialog(activity, title, message, positiveText, positiveListener,
                    null,
                    null,
                    negativeText,
                    negativeListener);

            dialogContainer.setOnDismissListener(dialog -> clearDialog(dialog));
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void onViewReady() {
        // TYPE_NONE marks the first load; showAdminList treats it like a refresh, replacing the
        // rows and stopping the spinner.
        presenter.loadAdmins(LoadType.TYPE_NONE);
    }

    @Override
    public void showAdminList(BlockListModule blockListModule, LoadType loadType) {
        // Only successful responses touch the list; a failed one only ends the load that asked.
        if(HttpStatusHelp.isSuccess(blockListModule)){
            if(loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH){
                refreshLayout.setRefreshing(false);
                adminAdapter.setNewData(blockListModule.getList());
            }
            else {
                adminAdapter.addData(blockListModule.getList());
            }

            // An empty page ends paging. For example, a refresh that returns zero admins clears
            // the rows, which shows the empty view, and then calls loadMoreEnd.
            if(blockListModule.getList().size() > 0){
                adminAdapter.loadMoreComplete();
            }
            else {
                adminAdapter.loadMoreEnd();
            }
        }
        else if(loadType != LoadType.TYPE_NONE && loadType != LoadType.TYPE_REFRESH){
            adminAdapter.loadMoreFail();
        }
        else {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void initControls(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with an empty list and gets its listeners, binding and empty view
        // before any data arrives, so showAdminList can call setNewData or addData on it directly.
        adminAdapter = new AdapterRoomAdminList(new ArrayList<>());
        adminAdapter.setOnItemClickListener(this);
        adminAdapter.setOnItemChildClickListener(this);
        adminAdapter.bindToRecyclerView(recyclerView);
        adminAdapter.setEmptyView(R.layout.layout_list_empty, recyclerView);
        adminAdapter.setOnLoadMoreListener(() -> loadMoreAdmins(), recyclerView);
        refreshLayout.setOnRefreshListener(() -> refreshAdmins());
    }

    public void attachPresenter(RoomAdminContract presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void setPresenter(Object presenter) {
        attachPresenter((RoomAdminContract) presenter);
    }

    @Override
    public void removeAdmin(int position) {
        adminAdapter.remove(position);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the Yes button gets an action; the position is captured now and used when the
        // revocation is confirmed.
        showConfirmDialog(ContextHelper.getString(R.string.revoke_access),
                ContextHelper.getString(R.string.revoke_access_tip),
                ContextHelper.getString(R.string.yes),
                (dialog, which) -> revokeAdminAt(position, dialog, which),
                ContextHelper.getString(R.string.no),
                null);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The profile intent carries the tapped admin's uid converted to a String.
        startActivityFromFunction(activity -> buildProfileIntent(position, activity));
    }
}
