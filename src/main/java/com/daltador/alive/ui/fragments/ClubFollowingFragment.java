/*
 * Shows the clubs the account follows as a paged list. Tapping a row's child view flips following
 * for that club, and tapping the row opens the club page. initControls creates the presenter and
 * sets up the list's layout manager; the presenter field itself is only filled through
 * setPresenter. onViewReady then binds the adapter to that list and starts the first load, so
 * initControls must run first. Results come back through onListLoaded, which fills or extends the
 * list, and onFollowToggled, which updates one row.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterClubFollowing;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.ClubFollowListModule;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.mvp.presenter.ClubFollowingPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.utils.ClubRouter;

import java.util.ArrayList;

import app.contract.ClubFollowingPresenterApi;
import app.contract.ClubFollowingView;

public class ClubFollowingFragment extends ViewFragmentBase
        implements ClubFollowingView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private RecyclerView recyclerView;
    private AdapterClubFollowing adapter;
    
    /**
     * The adapter calls this when the list scrolls to its end; TYPE_LOAD makes onListLoaded append
     * the page instead of replacing the list.
     */
    private void loadMore() {
        presenter.loadPage(LoadType.TYPE_LOAD);
    }
    
    /**
     * The arguments bundle is empty; nothing reads from it in this class.
     */
    public static ClubFollowingFragment newInstance() {
        Bundle args = new Bundle();
        ClubFollowingFragment fragment = new ClubFollowingFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public void onListLoaded(BaseModule data, LoadType loadType) {
        if (HttpStatusHelp.isSuccess(data)) {
            // The cast is reached only after isSuccess, so a success response to this view must be
            // a ClubFollowListModule.
            ClubFollowListModule listModule = (ClubFollowListModule) data;
            // First load and refresh replace the data; other types append. Any rows complete this
            // page so more can load, while an empty page ends load-more. A failed response or
            // request (null) only ends the load-more, so it can be tried again.
            if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                adapter.setNewData(listModule.getList());
            } else {
                adapter.addData(listModule.getList());
            }
            if (listModule.getList().size() > 0) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        } else {
            adapter.loadMoreFail();
        }
    }
    
    @Override
    public void onFollowToggled(BaseModule data, int position) {
        if (HttpStatusHelp.isSuccess(data)) {
            adapter.getItem(position).setFollow(!adapter.getItem(position).isFollow());
            adapter.notifyItemChanged(position);
        }
    }
    
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_club_info_item;
    }
    
    @Override
    protected void onViewReady() {
        // The adapter starts empty and is bound to the list from initControls; the load-more
        // listener also needs that list, so recyclerView must already be set.
        adapter = new AdapterClubFollowing(new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this::loadMore, recyclerView);
        // TYPE_NONE makes onListLoaded replace the empty data with the first page.
        presenter.loadPage(LoadType.TYPE_NONE);
        
    }
    
    @Override
    protected void initControls(View root) {
        // The created object is not kept here; calls through presenter fail until setPresenter has
        // given it a value.
        new ClubFollowingPresenter(this, getAccount());
        recyclerView = root.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }
    
    private ClubFollowingPresenterApi presenter;
    
    /**
     * Registering the presenter as a lifecycle observer lets it follow this fragment's lifecycle
     * events.
     */
    public void attachPresenter(ClubFollowingPresenterApi presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }
    
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Sends the row's current follow state, its id and its position; the same position comes
        // back in onFollowToggled.
        presenter.toggleFollow(this.adapter.getItem(position).isFollow(), this.adapter.getItem(position).getId(),
                position);
    }
    
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the club with the row's uid and id, the signed-in account's uid and the family id
        // from PowerConfig.
        ClubRouter.openClubPage(getContext(), this.adapter.getItem(position).getUid(),
                getAccount().getProfile().getUid(), this.adapter.getItem(position).getId(),
                PowerConfig.getInstance().getFamilyId());
    }
    
    @Override
    public void setPresenter(Object presenter) {
        attachPresenter((ClubFollowingPresenterApi) presenter);
    }
}
