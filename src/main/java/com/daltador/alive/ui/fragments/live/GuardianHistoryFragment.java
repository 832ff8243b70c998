/*
 * Shows a paged list of guardian history records in a RecyclerView with pull-to-refresh and
 * load-more. initControls creates the presenter with this view. onViewReady then sets up the
 * adapter, header and empty view and asks for the first page. showHistory receives each result
 * together with the LoadType of its request: first loads and refreshes replace the list, load-more
 * appends to it, and whether a page is empty decides if paging continues.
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
import com.daltador.alive.adapters.AdapterGuardianToMeHistory;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.GuardianListModule;
import com.daltador.alive.mvp.presenter.GuardianToMeHistoryPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

import app.contract.GuardianToMeHistoryPresenterContract;
import app.contract.ModuleViewG;

public class GuardianHistoryFragment extends ViewFragmentBase implements ModuleViewG {

    private RecyclerView recyclerView;
    private AdapterGuardianToMeHistory adapter;
    private SwipeRefreshLayout refreshLayout;

    private GuardianToMeHistoryPresenterContract presenter;

    public static GuardianHistoryFragment newInstance() {
        Bundle args = new Bundle();
        GuardianHistoryFragment fragment = new GuardianHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initControls(View view) {
        // The new presenter is not kept here; the presenter field is set only by setPresenter or
        // bindPresenter, and that must happen before onViewReady calls presenter.load.
        new GuardianToMeHistoryPresenter(this);
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        refreshLayout.setOnRefreshListener(this::refresh);
    }

    @Override
    protected void onViewReady() {
        // Starts with an empty list; rows arrive through showHistory.
        adapter = new AdapterGuardianToMeHistory(new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);

        View head = LayoutInflater.from(getContext()).inflate(R.layout.layout_history_head, null);
        TextView tvText = head.findViewById(R.id.tvText);
        // The header text is the string resource formatted with the claim day count from the
        // shared settings.
        tvText.setText(String.format(ContextHelper.getString(R.string.history_head_receive_text), ShareSettingHelper.getInstance().getClaimDay()));
        adapter.setHeaderView(head);

        // Reaching the end of the list calls loadMore, which asks for the next page with
        // TYPE_LOAD.
        adapter.setOnLoadMoreListener(this::loadMore, recyclerView);
        adapter.setEmptyView(R.layout.layout_list_empty, recyclerView);

        // TYPE_NONE is the first load; showHistory treats it like a refresh and replaces the
        // data.
        presenter.load(LoadType.TYPE_NONE);
    }

    private void loadMore() {
        presenter.load(LoadType.TYPE_LOAD);
    }

    private void refresh() {
        presenter.load(LoadType.TYPE_REFRESH);
    }

    @Override
    public void showHistory(GuardianListModule data, LoadType loadType) {
        if (HttpStatusHelp.isSuccess(data)) {
            GuardianListModule module = data;
            // Example: a refresh stops the spinner and swaps in the whole list, while a TYPE_LOAD
            // result with five rows appends them below the current ones.
            if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                refreshLayout.setRefreshing(false);
                adapter.setNewData(module.getList());
            } else {
                adapter.addData(module.getList());
            }
            // A non-empty page keeps load-more active; an empty one ends paging, including an
            // empty first load or refresh.
            if (module.getList().size() > 0) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        } else if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            refreshLayout.setRefreshing(false);
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        this.bindPresenter((GuardianToMeHistoryPresenterContract) presenter);
    }

    /**
     * Also adds the presenter as a lifecycle observer of this fragment, so it follows the
     * fragment's lifecycle events.
     */
    public void bindPresenter(GuardianToMeHistoryPresenterContract presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }
}
