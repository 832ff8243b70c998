/*
 * Shows paged user search results for the keyword in the "Extra" argument, with follow toggles and
 * profile links. onViewReady builds the adapter and starts the first search as TYPE_NONE;
 * scrolling to the end asks for the next page as TYPE_LOAD. onSearchResult replaces the rows for
 * TYPE_NONE or TYPE_REFRESH and appends them otherwise. Follow taps go to the presenter's
 * toggleFollow, whose outcome comes back through updateFollowState for one row. The presenter
 * field is filled only through setPresenter.
 */
package com.daltador.alive.ui.fragments.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterUserFind;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserSearchModule;
import com.daltador.alive.mvp.presenter.UserFindResultPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

import app.contract.BaseModuleStatusCallback;
import app.contract.TextPositionCallback;
import events.TextBundleHolder;
import org.greenrobot.eventbus.EventBus;

public class UserFindResultFragment extends ViewFragmentBase implements BaseModuleStatusCallback, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private RecyclerView recyclerView;
    private AdapterUserFind adapter;
    private TextPositionCallback presenter;
    private String keyword;

    private void loadNextPage() {
        // Uses the keyword stored by onViewReady or restoreStateRecursive.
        presenter.search(keyword, LoadType.TYPE_LOAD);
    }

    public static UserFindResultFragment newInstance(Bundle args) {
        UserFindResultFragment fragment = new UserFindResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean onLocalBack() {
        // Back is always consumed here and instead posts an event tagged "user_find_fragment".
        EventBus.getDefault().post(new TextBundleHolder("user_find_fragment"));
        return true;
    }

    @Override
    protected void restoreStateRecursive(Bundle savedInstanceState) {
        super.restoreStateRecursive(savedInstanceState);
        if (savedInstanceState != null) {
            // Repeats the first search with the keyword saved under "Extra", as a TYPE_NONE load
            // that replaces the rows.
            keyword = savedInstanceState.getString("Extra");
            presenter.search(keyword, LoadType.TYPE_NONE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_user_find_result;
    }

    @Override
    protected void onViewReady() {
        // The presenter must be a lifecycle observer and already set by setPresenter before this
        // runs.
        getLifecycle().addObserver(presenter);
        adapter = new AdapterUserFind(new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(this);
        keyword = getArguments().getString("Extra");
        // Load-more is tied to the recycler view; each trigger calls loadNextPage.
        adapter.setOnLoadMoreListener(this::loadNextPage, recyclerView);
        if (getArguments() != null) {
            presenter.search(keyword, LoadType.TYPE_NONE);
        }
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initControls(View view) {
        new UserFindResultPresenter(this, getAccount());
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onSearchResult(BaseModule module, LoadType loadType) {
        if (HttpStatusHelp.isSuccess(module)) {
            UserSearchModule tempModule = (UserSearchModule) module;
            // For example, a first search with no users sets an empty list, shows the empty-result
            // layout and ends load-more; a later page of 20 users is appended and load-more is
            // reset for another page.
            if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                adapter.setNewData(tempModule.getList());
                if (tempModule.getList().isEmpty()) {
                    adapter.setEmptyView(R.layout.layout_search_result_empty, recyclerView);
                }
            } else {
                adapter.addData(tempModule.getList());
            }
            // Paging stops at the first page that comes back empty.
            if (tempModule.getList().size() > 0) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        } else if (loadType != LoadType.TYPE_NONE && loadType != LoadType.TYPE_REFRESH) {
            adapter.loadMoreFail();
        }
    }

    public void setUserFindPresenter(TextPositionCallback presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setPresenter(Object presenter) {
        setUserFindPresenter((TextPositionCallback) presenter);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Sends the row's current follow flag, its uid and the position, so the reply can be
        // matched to the row.
        presenter.toggleFollow(this.adapter.getItem(position).isIs_follow(), this.adapter.getItem(position).getUid(), position);
    }

    @Override
    public void updateFollowState(boolean isFollow, int position) {
        // Writes the new flag into the row's item and redraws only that position.
        adapter.getItem(position).setIs_follow(isFollow);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == this.adapter) {
            // The uid is compared as a string with the session's user id; with no session the
            // tapped user always gets the other-profile intent.
            if (getAccountSession() != null && String.valueOf(this.adapter.getItem(position).getUid()).equals(getAccountSession().getAccount().getUserId())) {
                startActivityFromFunction(ActivityProfile::createIntent);
            } else {
                startActivityFromFunction(activity -> buildProfileIntent(position, activity));
            }
        }
    }

    private Intent buildProfileIntent(int position, Activity activity) {
        // The item is looked up by position when the intent is built.
        return ActivityProfile.createIntentWithUserId(activity, String.valueOf(adapter.getItem(position).getUid()));
    }
}
