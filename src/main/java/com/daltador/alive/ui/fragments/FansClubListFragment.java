/*
 * Shows fans club entries in a paged list and lets the user leave one. A FansClubViewModel scoped
 * to this fragment loads the pages. The loadType field records whether the last request was the
 * first load or a load-more, and handleFansList uses it to append to or replace the list. Exit
 * taps open FansClubExitDialog, but a row is removed only when a FansClubExitSuccessEvent arrives
 * through EventBus. The fragment is registered for events from onCreate to onDestroy.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterFansClubListItem;
import com.daltador.alive.common.entities.event.FansClubExitSuccessEvent;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.FansClubListModule;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvvm.FansClubViewModel;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.FansClubExitDialog;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class FansClubListFragment extends ViewFragmentBase implements BaseQuickAdapter.OnItemChildClickListener {

    private RecyclerView recyclerView;

    private FansClubViewModel viewModel;
    private AdapterFansClubListItem adapter;

    /**
     * Set before each request and read when the result arrives, so it always describes the latest
     * request.
     */
    private LoadType loadType;

    /**
     * A null module or a module without data is ignored, which leaves the load-more footer in its
     * loading state.
     */
    private void handleFansList(final FansClubListModule fansClubListModule) {
        if (fansClubListModule != null && fansClubListModule.getData() != null) {
            // Load-more pages are appended; any other type replaces the list and resets paging.
            if (loadType == LoadType.TYPE_LOAD) {
                adapter.addData(fansClubListModule.getData().getList());
            } else {
                adapter.setNewData(fansClubListModule.getData().getList());
            }
            // An empty page ends paging; a non-empty page allows the next load-more.
            if (!fansClubListModule.getData().getList().isEmpty()) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    /**
     * Triggered by the adapter when the list nears its end.
     */
    private void loadMore() {
        loadType = LoadType.TYPE_LOAD;
        viewModel.loadFansClubList(loadType);
    }

    public static FansClubListFragment newInstance() {
        Bundle args = new Bundle();
        FansClubListFragment fragment = new FansClubListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_fans_club_list;
    }

    @Override
    protected void onViewReady() {
        // Scoped to this fragment, so its LiveData and paging state last only as long as this
        // fragment.
        viewModel = new ViewModelProvider(this).get(FansClubViewModel.class);
        viewModel.fansClubList.observe(this, data -> this.handleFansList(data));

        adapter = new AdapterFansClubListItem(new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);
        // Load-more is tied to the recycler view.
        adapter.setOnLoadMoreListener(this::loadMore, recyclerView);
        adapter.setOnItemChildClickListener(this);
        adapter.setEmptyView(R.layout.layout_list_empty, recyclerView);

        // TYPE_NONE makes the first result replace the list, not append to it.
        loadType = LoadType.TYPE_NONE;
        viewModel.loadFansClubList(loadType);
    }

    @Override
    protected void initControls(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, not in view setup, so exit events are received for the whole
        // fragment lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it changes the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FansClubExitSuccessEvent event) {
        if (event != null) {
            int anchorId = event.getAnchorId();
            // Only the first row with the matching anchor id is removed; the loop breaks after it.
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getItem(i) != null && adapter.getItem(i).getAnchorId() == anchorId) {
                    // The success toast needs a nickname; the row is removed either way.
                    if (adapter.getItem(i).getNickname() != null) {
                        ContextHelper.showToast(String.format(ContextHelper.getString(R.string.fans_club_exit_success), adapter.getItem(i).getNickname()), Toast.LENGTH_SHORT);
                    }
                    adapter.remove(i);
                    break;
                }
            }
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Any child tap within 2000 ms of the previous one is ignored.
        if (CheckDoubleClickUtil.getInstance().isDoubleClick(2000)) {
            return;
        }
        if (view.getId() == R.id.tvExit) {
            if (viewModel == null || this.adapter.getItem(position) == null) {
                return;
            }
            // If a dialog with this tag already exists, it is reused as is and keeps the anchor id
            // it was created with.
            FansClubExitDialog dialog = (FansClubExitDialog) FragmentAddUtils.findFragmentByTag(getActivity().getSupportFragmentManager(), "dialog_fans_club_exit_tip");
            if (dialog == null) {
                dialog = FansClubExitDialog.newInstance(this.adapter.getItem(position).getAnchorId());
            }
            FragmentAddUtils.addFragmentDialog(((FragmentActivity) getContext()).getSupportFragmentManager(), dialog, "dialog_fans_club_exit_tip");
        }
    }
}
