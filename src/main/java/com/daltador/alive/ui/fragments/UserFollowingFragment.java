/*
 * Shows a paged list of followed users, each with a follow toggle; what a row tap does depends on
 * the list type argument. initControls constructs a UserFollowingPresenter with this fragment and
 * the account, but the field is set only through setPresenter and bindPresenter, which must run
 * before onViewReady. onViewReady loads the first page. Results come in through onModuleStatus to
 * showFollowList, and later pages load through the adapter's load-more hook. Follow toggles go to
 * the presenter with the row position, and state changes come back through onStatusChanged to
 * updateFollowState.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterUserFollowing;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserFollowingModule;
import com.daltador.alive.mvp.presenter.UserFollowingPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import events.TextIndexPair;
import events.IndexTextPair;

import app.contract.LiveMikeCallback;
import app.contract.ModuleStatusCallback;

public class UserFollowingFragment extends ViewFragmentBase implements ModuleStatusCallback, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    private AdapterUserFollowing adapter;
    private LiveMikeCallback presenter;
    private RecyclerView recyclerView;
    /**
     * 1 and 2 make taps post events, and any other value opens the profile.
     */
    private int listType;

    /**
     * TYPE_LOAD makes showFollowList append the page rather than replace the list.
     */
    private void loadNextPage() {
        presenter.loadFollowList(LoadType.TYPE_LOAD);
    }

    @Override
    public void updateFollowState(boolean follow, int position) {
        // Updates the row's follow flag in place and redraws only that item.
        adapter.getItem(position).setFollow(follow);
        adapter.notifyItemChanged(position);
    }

    private Intent buildProfileIntent(int position, Activity activity) {
        // The numeric uid is turned into a string for the profile intent.
        return ActivityProfile.createIntentWithUserId(activity, String.valueOf(adapter.getItem(position).getUid()));
    }

    /**
     * No "Type" argument is set, so listType ends up 0 and rows open the profile.
     */
    public static UserFollowingFragment newInstance() {

        Bundle args = new Bundle();
        UserFollowingFragment fragment = new UserFollowingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static UserFollowingFragment newInstance(int listType) {

        Bundle args = new Bundle();
        UserFollowingFragment fragment = new UserFollowingFragment();
        args.putInt("Type", listType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showFollowList(UserFollowingModule response, LoadType loadType) {
        if (HttpStatusHelp.isSuccess(response)) {
            UserFollowingModule module = response;
            // NONE and REFRESH replace the list, and every other load type appends.
            if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                adapter.setNewData(module.getList());
            } else {
                adapter.addData(module.getList());
            }
            // A non-empty page re-arms load-more, and an empty page ends it. A failed response
            // calls neither, so the load-more state stays as it was.
            if (module.getList().size() > 0) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        }


    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_club_association_item;
    }

    @Override
    protected void onViewReady() {
        // Reset before reading, and getInt also yields 0 when the key is absent.
        listType = 0;
        if (getArguments() != null) {
            listType = getArguments().getInt("Type");
        }
        adapter = new AdapterUserFollowing(new ArrayList<>());
        adapter.setActionMode(listType);
        adapter.bindToRecyclerView(recyclerView);
        // The load-more listener requests the next page as the list nears its end.
        adapter.setOnLoadMoreListener(this::loadNextPage, recyclerView);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setEmptyView(R.layout.layout_list_empty, recyclerView);
        // TYPE_NONE makes the first page replace the empty list.
        presenter.loadFollowList(LoadType.TYPE_NONE);
    }

    @Override
    protected void initControls(View view) {
        // The new presenter is not stored here.
        new UserFollowingPresenter(this, getAccount());
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager( getContext()));
    }

    public void bindPresenter(LiveMikeCallback presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the row's current follow flag, its uid and the position, which is handed back
        // when the state changes.
        presenter.toggleFollow(this.adapter.getItem(position).isFollow(),this.adapter.getItem(position).getUid(),position);
    }

    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((LiveMikeCallback) presenter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        if (listType == 1) {
            // List types 1 and 2 post the uid and nickname on the default EventBus in different
            // event classes, so subscribers tell the two lists apart by type.
            TextIndexPair pair = new TextIndexPair(this.adapter.getItem(position).getUid(), this.adapter.getItem(position).getNickname());
            EventBus.getDefault().post(pair);
        } else if (listType == 2) {
            IndexTextPair pair = new IndexTextPair(this.adapter.getItem(position).getUid(), this.adapter.getItem(position).getNickname());
            EventBus.getDefault().post(pair);
        } else {
            startActivityFromFunction(activity -> buildProfileIntent(position, activity));
        }
    }

    @Override
    public void onModuleStatus(BaseModule module, LoadType loadType) {
        // Throws ClassCastException if the module is not a UserFollowingModule.
        showFollowList((UserFollowingModule) module, loadType);
    }

    @Override
    public void onStatusChanged(boolean flag, int idx) {
        updateFollowState(flag, idx);
    }
}
