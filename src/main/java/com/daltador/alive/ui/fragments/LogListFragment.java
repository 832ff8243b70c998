/*
 * Shows the entries held by ELogCache in a scrolling list and scrolls to the end. The list is
 * loaded when the view is ready and loaded again after any block-list response that HttpStatusHelp
 * treats as a success. The back icon asks the close listener to close the screen.
 */
package com.daltador.alive.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLogList;
import com.daltador.alive.common.log.ELogCache;
import com.daltador.alive.common.models.OnCloseFragmentListener;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BlockListModule;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

import app.contract.BlockedUserListView;
import app.contract.RoomActionCallback;

public class LogListFragment extends ViewFragmentBase implements BlockedUserListView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    private RecyclerView logList;
    private AdapterLogList logAdapter;
    private OnCloseFragmentListener closeListener;

    /**
     * The listener is called without a null check when the back icon is tapped.
     */
    public LogListFragment(OnCloseFragmentListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_log_list;
    }

    @Override
    protected void onViewReady() {
        reloadLogs();
    }

    /**
     * The presenter is accepted and ignored; setPresenter's cast still fails for an object that is
     * not a RoomActionCallback.
     */
    public void bindPresenter(RoomActionCallback presenter) {
    }

    @Override
    public void setPresenter(Object o) {
        bindPresenter((RoomActionCallback) o);
    }

    @Override
    protected void initControls(View view) {
        // logList and logAdapter are created here, and reloadLogs relies on both.
        logList = view.findViewById(R.id.recyclerView);
        logList.setLayoutManager(new LinearLayoutManager(getContext()));

        logAdapter = new AdapterLogList(new ArrayList<>());
        logAdapter.setOnItemClickListener(this);
        logAdapter.setOnItemChildClickListener(this);
        logAdapter.bindToRecyclerView(logList);

        view.findViewById(R.id.ivBack).setOnClickListener(this);
    }

    @Override
    public void showBlockList(BlockListModule blockListModule, LoadType loadType) {
        if (HttpStatusHelp.isSuccess(blockListModule)) {
            reloadLogs();
        }
    }

    @Override
    public void removeBlockedUser(int position) {
        // Removes only the row at that position from the adapter.
        logAdapter.remove(position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public void reloadLogs() {
        ArrayList<String> entries = ELogCache.getInstance().getEntries();
        // An empty string is appended after the cached entries, so the list ends with a blank row.
        // For example, 3 entries give 4 rows and a scroll to index 3.
        entries.add("");
        logAdapter.setNewData(entries);
        logList.scrollToPosition(entries.size() - 1);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon registers this listener, so any click here closes the fragment.
        closeFragment();
    }

    private void closeFragment() {
        closeListener.onClose();
    }
}
