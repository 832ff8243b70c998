/*
 * Shows the user's blocked accounts in a paged list. Tapping a row opens that user's profile, and
 * tapping a child view asks for confirmation before unblocking. Loading and unblocking go through
 * the BlockListCallback presenter, and showBlockList and removeBlockedUser are the view-contract
 * entry points that receive page results and row removals. The presenter field is filled only
 * through setPresenter or attachPresenter, so loads and unblocks need one attached first. The
 * adapter's load-more hook drives paging, and the dialog field allows only one confirmation dialog
 * at a time.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterBlockList;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BlockListModule;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.mvp.presenter.BlockListPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

import app.contract.BlockedUserListView;
import app.fragment.factory.NavigatorListener;
import contract.BlockListCallback;

/**
 * 屏蔽用戶列表
 */

public class BlockListFragment extends ViewFragmentBase implements
        BlockedUserListView, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    private RecyclerView recyclerView;
    private AdapterBlockList adapter;
    /**
     * Holds the open confirmation dialog, or null. showConfirmDialog opens a new one only while
     * this is null, and the dismiss listener resets it.
     */
    private DialogContainer dialog;
    /**
     * Set only by attachPresenter, which also registers it as a lifecycle observer.
     */
    private BlockListCallback presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_block_list;
    }

    @Override
    protected void onViewReady() {
        // The first load uses TYPE_NONE, so showBlockList replaces the adapter data instead of
        // appending to it.
        presenter.loadBlockList(LoadType.TYPE_NONE);
    }

    private void loadMore() {
        // The adapter calls this when the list scrolls to its end. TYPE_LOAD makes showBlockList
        // append the page.
        presenter.loadBlockList(LoadType.TYPE_LOAD);
    }


    @Override
    public void showBlockList(BlockListModule module, LoadType loadType) {
        // A failed response leaves the rows and the load-more state as they were.
        if (HttpStatusHelp.isSuccess(module)) {
            // Initial and refresh loads replace the rows, and every other load type appends. For
            // example, a first page of 20 users fills 20 rows, and a following TYPE_LOAD page of
            // 20 makes 40.
            if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                adapter.setNewData(module.getList());
            } else {
                adapter.addData(module.getList());
            }
            // An empty page marks paging as finished, so the adapter stops asking for more. A
            // non-empty page re-arms load-more for the next scroll to the end.
            if (module.getList().size() > 0) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    protected void initControls(View rootView) {
        // The presenter instance is not kept here. The presenter field is filled only via
        // setPresenter.
        new BlockListPresenter(this, getAccount());
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AdapterBlockList(new ArrayList<>());
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnLoadMoreListener(this::loadMore, recyclerView);
        // The adapter shows this layout while it holds no rows.
        adapter.setEmptyView(R.layout.layout_list_empty, recyclerView);
        rootView.findViewById(R.id.ivBack).setOnClickListener(this);
    }

    @Override
    public void removeBlockedUser(int position) {
        // The position is the adapter index that was passed to presenter.unblockUser when the
        // confirmation was accepted.
        adapter.remove(position);
    }

    @Override
    public void onClick(View v) {
        goBack();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the Yes button has an action, and No just closes the dialog. The lambda captures
        // the tapped position, so the unblock acts on the row index as it was at tap time.
        showConfirmDialog(ContextHelper.getString(R.string.tip), ContextHelper.getString(R.string.sure_unblock_user),
                ContextHelper.getString(R.string.yes), (dialog, which) -> unblockUser(position, dialog, which),
                ContextHelper.getString(R.string.no), null);
    }

    private void unblockUser(int position, DialogInterface dialog, int which) {
        // Sends the user id of the row at that position and passes the position on, so the
        // matching row can be removed later.
        presenter.unblockUser(adapter.getItem(position).getUid(), position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Builds the profile intent from the tapped row's uid, converted to a string.
        this.startActivityFromFunction(activity -> createProfileIntent(position, activity));
    }

    private Intent createProfileIntent(int position, Activity activity) {
        return ActivityProfile.createIntentWithUserId(activity, String.valueOf(this.adapter.getItem(position).getUid()));
    }

    private void clearDialog(DialogInterface dialogInterface) {
        // Clearing the field lets the next child click open a new dialog.
        dialog = null;
    }

    private void goBack() {
        // Nothing happens if no callback target is set.
        NavigatorListener navigatorListener = (NavigatorListener) getCallbackTarget();
        if (navigatorListener != null) {
            navigatorListener.onBack(this);
        }
    }

    private void showConfirmDialog(String title, String message, String positiveBtnText, DialogInterface.OnClickListener
            positiveListener, String negativeBtnText, DialogInterface.OnClickListener negativeListener) {

        Activity curActivity = ProgramControllerHelper.getController().getCurrentActivity();
        // Skips when a dialog is already open or no activity is current. Repeated taps therefore
        // do not stack dialogs, and a tap without an activity does nothing.
        if (dialog == null && curActivity != null) {
            dialog = Dialogs.createMessageDialog(curActivity,
                    title,
                    message,
                    positiveBtnText, positiveListener,
                    null, null,
                    negativeBtnText, negativeListener);

            // Resetting on dismiss is what allows later dialogs; without it, showConfirmDialog
            // would refuse every request after the first.
            dialog.setOnDismissListener(p_dialog -> clearDialog(p_dialog));
        }
    }

    public void attachPresenter(BlockListCallback blockListCallback) {
        presenter = blockListCallback;
        // Registering as an observer ties the presenter to this fragment's lifecycle events.
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void setPresenter(Object _presenter) {
        // Anything that is not a BlockListCallback fails the cast here.
        attachPresenter((BlockListCallback) _presenter);
    }
}
