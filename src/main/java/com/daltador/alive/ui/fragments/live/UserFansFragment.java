/*
 * Pages a list of users from UserFollowingModule results, with pull-to-refresh, load-more and a
 * follow toggle on each row. initControls builds a ProfileFansPresenter, which this fragment gets
 * back only through setPresenter. onViewReady hands the presenter the account and starts a
 * TYPE_NONE load. Results arrive in showFans, and follow results arrive in onFollowChanged. The
 * "Type" argument sets what a row tap does: 1 posts a TextIndexPair, 2 posts an IndexTextPair, and
 * any other value opens that user's profile.
 */
package com.daltador.alive.ui.fragments.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterUserFans;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserFollowingModule;
import com.daltador.alive.mvp.presenter.ProfileFansPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

import events.IndexTextPair;
import events.TextIndexPair;

import app.contract.ModuleCallbackView;
import app.contract.ProfileView;

public class UserFansFragment extends ViewFragmentBase implements ModuleCallbackView,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private AdapterUserFans adapter;
    /**
     * Read from the "Type" argument in onViewReady. It is 0 when there are no arguments or the key
     * is missing, so the no-argument newInstance gives profile-opening taps.
     */
    private int listType;
    private ProfileView presenter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;

    private void loadMore() {
        this.presenter.loadData(LoadType.TYPE_LOAD);
    }

    private void refresh() {
        this.presenter.loadData(LoadType.TYPE_REFRESH);
    }

    /**
     * The uid is turned into a string for the profile intent. The position must still index this
     * adapter's current data.
     */
    private Intent buildProfileIntent(int position, Activity activity) {
        return ActivityProfile.createIntentWithUserId(activity, String.valueOf(this.adapter.getItem(position).getUid()));
    }

    public static UserFansFragment newInstance() {
        Bundle bundle = new Bundle();
        UserFansFragment fragment = new UserFansFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static UserFansFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        UserFansFragment fragment = new UserFansFragment();
        bundle.putInt("Type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * On success, TYPE_NONE and TYPE_REFRESH replace the rows and stop the spinner, while
     * TYPE_LOAD appends them. An empty page ends paging. A failed load-more calls loadMoreFail so
     * the adapter can offer a retry, and a failed first load or refresh only stops the spinner.
     */
    @Override
    public void showFans(UserFollowingModule result, LoadType loadType) {
        if (HttpStatusHelp.isSuccess(result)) {
            UserFollowingModule module = result;
            if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                this.refreshLayout.setRefreshing(false);
                this.adapter.setNewData(module.getList());
            } else {
                this.adapter.addData(module.getList());
            }
            if (module.getList().size() > 0) {
                this.adapter.loadMoreComplete();
            } else {
                this.adapter.loadMoreEnd();
            }
        } else if (loadType != LoadType.TYPE_NONE && loadType != LoadType.TYPE_REFRESH) {
            this.adapter.loadMoreFail();
        } else {
            this.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void onViewReady() {
        // Reset here before the arguments are read, so every view creation picks up the current
        // "Type".
        this.listType = 0;
        if (getArguments() != null) {
            this.listType = getArguments().getInt("Type");
        }
        // The account is handed over before the first loadData call, because that load runs right
        // after on this presenter.
        this.presenter.setAccount(getAccount());
        this.adapter = new AdapterUserFans(new ArrayList<>());
        // The adapter gets the same list type that decides what a row tap does.
        this.adapter.setActionMode(this.listType);
        this.adapter.bindToRecyclerView(this.recyclerView);
        this.adapter.setEmptyView(R.layout.layout_list_empty, this.recyclerView);
        this.adapter.setOnLoadMoreListener(() -> loadMore(), this.recyclerView);
        // TYPE_NONE is handled like a refresh in showFans.
        this.presenter.loadData(LoadType.TYPE_NONE);
        this.adapter.setOnItemClickListener(this);
        this.adapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initControls(View view) {
        new ProfileFansPresenter(this);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        this.refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refreshView);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.refreshLayout.setOnRefreshListener(() -> refresh());
    }

    public void bindPresenter(ProfileView presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int index) {
        // Passes the row's current follow state, its uid and its index. The presenter reports the
        // outcome through onFollowChanged with that index.
        this.presenter.toggleFollow(
                this.adapter.getItem(index).isIs_follow(),
                this.adapter.getItem(index).getUid(), index);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Example: Type 2 with a tap on row 3 posts an IndexTextPair holding row 3's uid and
        // nickname. Type 0 opens row 3's profile.
        int type = this.listType;
        if (type == 1) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new TextIndexPair(
                    this.adapter.getItem(position).getUid(),
                    this.adapter.getItem(position).getNickname()));
        } else if (type == 2) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new IndexTextPair(
                    this.adapter.getItem(position).getUid(),
                    this.adapter.getItem(position).getNickname()));
        } else {
            // The intent is built only once an activity is supplied to the function.
            startActivityFromFunction(activity -> buildProfileIntent(position, activity));
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        // An object that is not a ProfileView makes this cast throw.
        bindPresenter((ProfileView) presenter);
    }

    @Override
    public void onFollowChanged(boolean followState, int position) {
        // Only the changed row is redrawn, not the whole list.
        this.adapter.getItem(position).setIs_follow(followState);
        this.adapter.notifyItemChanged(position);
    }
}
