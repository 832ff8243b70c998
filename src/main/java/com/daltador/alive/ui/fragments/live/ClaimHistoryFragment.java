/*
 * Shows a paged, pull-to-refresh list of gift records for the signed-in account. The records are
 * loaded through a ProfileCallback presenter, and the adapter and layout are picked from the
 * "Type" argument. The presenter must be bound through setPresenter or bindPresenter first,
 * because initControls already reads its gift type labels. initControls finds the views and wires
 * refresh and the optional filter, then onViewReady builds the adapter on the recycler view and
 * starts the first load. Every load (first, refresh, filter change or scroll-triggered) reports
 * back through showGifts, which replaces or appends rows depending on the LoadType.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterClaimHistory;
import com.daltador.alive.adapters.AdapterUserToGiftHistory;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserGiftModule;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.view.live.DropTextView;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

import app.contract.BaseModuleRoomCallback;
import app.contract.ProfileCallback;

/**
 * 赠送记录
 */
public class ClaimHistoryFragment extends ViewFragmentBase implements BaseModuleRoomCallback {
    private AdapterClaimHistory adapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private DropTextView filterView;
    private ProfileCallback presenter;

    /**
     * Called by the adapter when the list is scrolled to its end; showGifts appends the page it
     * returns.
     */
    private void loadMore() {
        presenter.loadGifts(LoadType.TYPE_LOAD);
    }

    /**
     * Pull-to-refresh callback; showGifts replaces the rows and stops the spinner.
     */
    private void refresh() {
        presenter.loadGifts(LoadType.TYPE_REFRESH);
    }

    private void onFilterSelected(BaseQuickAdapter adapter, View view, int position) {
        // The filter index is shifted down by one before it reaches the presenter: selecting index
        // 0 passes -1 and index 3 passes 2. The list is then reloaded from the start as a refresh.
        presenter.setTradeGiftType(filterView.getSelectIndex() - 1);
        presenter.loadGifts(LoadType.TYPE_REFRESH);
    }

    public ClaimHistoryFragment() {
    }

    /**
     * 新建实例
     * @param type 类型
     * @return 实例
     */
    public static ClaimHistoryFragment newInstance(int type) {
        Bundle args = new Bundle();
        ClaimHistoryFragment fragment = new ClaimHistoryFragment();
        // Stored under the key "Type", which getLayoutResId and onViewReady read back.
        args.putInt("Type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 绑定View
     * @param module Module
     */
    @Override
    public void showGifts(UserGiftModule module, LoadType type) {
        if (HttpStatusHelp.isSuccess(module)) {
            UserGiftModule giftModule = module;
            // First load and refresh both replace the rows and scroll back to the top; any other
            // LoadType appends the page below the existing rows.
            if (type == LoadType.TYPE_NONE || type == LoadType.TYPE_REFRESH) {
                refreshLayout.setRefreshing(false);
                adapter.setNewData(giftModule.getList());
                recyclerView.scrollToPosition(0);
            } else {
                adapter.addData(giftModule.getList());
            }
            // An empty page marks load-more as finished, so the adapter stops asking for more; a
            // non-empty page re-arms it for the next scroll.
            if (giftModule.getList().size() > 0) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        } else {
            // A failed load ends the refresh and load-more, so either can be tried again.
            refreshLayout.setRefreshing(false);
            adapter.loadMoreFail();
        }
    }

    /**
     * View布局资源 ID
     * @return ID
     */
    @Override
    protected int getLayoutResId() {
        // Type 0 selects the user-to-gift layout and anything else the plain list. Because
        // Bundle.getInt yields 0 for an absent key, arguments without "Type" also get the
        // user-to-gift layout.
        if (getArguments() == null) {
            return R.layout.fragment_list;
        }
        int type = getArguments().getInt("Type");
        if (type == 0) {
            return R.layout.fragment_user_to_gift_list;
        }
        return R.layout.fragment_list;
    }

    /**
     * 确认View可见
     */
    @Override
    protected void onViewReady() {
        // Without arguments no adapter is built and nothing is loaded.
        if (getArguments() == null) {
            return;
        }
        int type = getArguments().getInt("Type");
        presenter.setUserProfile(getAccount());
        // The header text puts the claim-day setting into a format string; the header is only
        // attached in the branch for types outside 1 to 6.
        View contentHeadView = LayoutInflater.from(getContext()).inflate(R.layout.layout_history_head, null);
        TextView textView = contentHeadView.findViewById(R.id.tvText);
        textView.setText(String.format(ContextHelper.getString(R.string.history_head_receive_text),
                ShareSettingHelper.getInstance().getClaimDay()));
        // Types 1 through 6 use the claim adapter with no header. Any other type, including 0,
        // uses AdapterUserToGiftHistory, which must extend AdapterClaimHistory to fit this field.
        if (type == 1 || type == 2 || type == 3 || type == 4 || type == 5 || type == 6) {
            adapter = new AdapterClaimHistory(new ArrayList(), type);
        } else {
            adapter = new AdapterUserToGiftHistory(new ArrayList<>(), type);
            adapter.setHeaderView(contentHeadView);
        }
        // Uses recyclerView from initControls, so initControls must have run before this.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.layout_list_empty, recyclerView);
        adapter.setOnLoadMoreListener(this::loadMore, recyclerView);
        presenter.loadGifts(LoadType.TYPE_NONE);
    }

    /**
     * 初始化View
     * @param view View
     */
    @Override
    protected void initControls(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setOnRefreshListener(this::refresh);
        filterView = view.findViewById(R.id.tvFilter);
        // Only some layouts contain tvFilter; without it no filter callback is registered. The
        // initial text is label 0, matching the first selectable index.
        if (filterView != null) {
            filterView.setText(presenter.getGiftTypeLabels()[0]);
            filterView.setItems(getContext(), presenter.getGiftTypeLabels(), this::onFilterSelected);
        }
    }

    /**
     * Registering the presenter as a lifecycle observer ties it to this fragment's lifecycle, so
     * ProfileCallback must be a LifecycleObserver.
     */
    public void bindPresenter(ProfileCallback presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((ProfileCallback) presenter);
    }
}
