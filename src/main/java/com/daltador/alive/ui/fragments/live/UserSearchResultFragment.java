/*
 * Lists users matching a search keyword, with paged loading, a follow action per row and links to
 * profiles. initControls builds a RoomUserFindResultPresenter with this fragment but keeps no
 * reference to it. The presenter field is filled only through setPresenter or bindPresenter.
 * onViewReady then builds the adapter, marks the fragment ready and runs the first search, and
 * results and follow changes come back through showSearchResult and updateFollowState.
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
import com.daltador.alive.mvp.presenter.RoomUserFindResultPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

import contract.IRoomUserFindResultPresenter;
import contract.RoomUserFindResultView;

/**
 * 搜索页
 */

public class UserSearchResultFragment extends ViewFragmentBase
        implements RoomUserFindResultView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener
{
    private RecyclerView resultList;
    private AdapterUserFind adapter;
    private IRoomUserFindResultPresenter presenter;
    /**
     * Stays null until setSearchKeyword succeeds, so the first search in onViewReady sends
     * whatever it holds, possibly null.
     */
    private String keyword;
    /**
     * Set once the adapter exists; until then, keywords from setSearchKeyword are dropped, not
     * queued.
     */
    private boolean ready;

    /**
     * Repeats the last stored keyword with TYPE_LOAD, so the results are appended.
     */
    private void loadMore()
    {
        presenter.searchUsers(keyword, LoadType.TYPE_LOAD);
    }

    /**
     * Opens the profile of the row's user, with the uid passed as a string.
     */
    private Intent buildProfileIntent(int position, Activity activity)
    {
        return ActivityProfile.createIntentWithUserId(activity, String.valueOf(adapter.getItem(position).getUid()));
    }

    public static UserSearchResultFragment newInstance()
    {
        Bundle bundle = new Bundle();
        UserSearchResultFragment fragment = new UserSearchResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.fragment_room_user_find_result;
    }

    @Override
    protected void onViewReady()
    {
        // The adapter starts with an empty list and is filled only by showSearchResult.
        adapter = new AdapterUserFind(new ArrayList<>());
        adapter.bindToRecyclerView(resultList);
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this::loadMore, resultList);
        ready = true;
        // The first search uses TYPE_NONE, so its results replace the empty list.
        presenter.searchUsers(keyword, LoadType.TYPE_NONE);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initControls(View view)
    {
        // The presenter needs the account, so it is created here with this fragment as its view.
        new RoomUserFindResultPresenter(this, getAccount());
        resultList = view.findViewById(R.id.recycler_view);
        resultList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Only successful responses change the list data; a failed load-more marks loading as failed.
     * TYPE_NONE and TYPE_REFRESH replace the data; TYPE_LOAD appends it. Paging ends only on an
     * empty page; any non-empty page allows another load.
     */
    @Override
    public void showSearchResult(UserSearchModule module, LoadType type)
    {
        if (HttpStatusHelp.isSuccess(module))
        {
            UserSearchModule realModule = module;
            if (type == LoadType.TYPE_NONE || type == LoadType.TYPE_REFRESH)
            {
                adapter.setNewData(realModule.getList());
                if (realModule.getList().isEmpty())
                {
                    // The empty layout is set only when a first or refreshed search finds nothing;
                    // an empty load-more page only ends paging.
                    adapter.setEmptyView(R.layout.layout_search_result_empty, resultList);
                }
            }
            else
            {
                adapter.addData(realModule.getList());
            }
            if (realModule.getList().size() > 0)
            {
                adapter.loadMoreComplete();
            }
            else
            {
                adapter.loadMoreEnd();
            }
        }
        else if (type == LoadType.TYPE_LOAD)
        {
            adapter.loadMoreFail();
        }
    }

    public void bindPresenter(IRoomUserFindResultPresenter presenter)
    {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
    {
        // The row position is sent along so updateFollowState can update that same row.
        presenter.followUser(this.adapter.getItem(position).isIs_follow(),
                this.adapter.getItem(position).getUid(), position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position)
    {
        // Clicks from any other adapter are ignored.
        if (baseQuickAdapter == adapter)
        {
            // Tapping your own row opens the plain profile screen. With no session, every row
            // opens the profile by user id.
            if (getAccountSession() != null
                    && String.valueOf(adapter.getItem(position).getUid()).equals(getAccountSession().getAccount().getUserId()))
            {
                startActivityFromFunction(ActivityProfile::createIntent);
            }
            else
            {
                startActivityFromFunction(activity->buildProfileIntent(position, activity));
            }
        }
    }

    @Override
    public void setPresenter(Object presenter)
    {
        bindPresenter((IRoomUserFindResultPresenter) presenter);
    }

    @Override
    public void setSearchKeyword(String keyword)
    {
        // Needs both a bound presenter and a ready adapter; otherwise the keyword is not stored
        // and no search runs.
        if (presenter != null && ready)
        {
            this.keyword = keyword;
            presenter.searchUsers(keyword, LoadType.TYPE_NONE);
        }
    }

    @Override
    public void updateFollowState(boolean followed, int position)
    {
        // The second parameter is the row position passed to toggleFollow.
        this.adapter.getItem(position).setIs_follow(followed);
        // Rebinds only that row. This assumes the list has not shifted since the follow request,
        // or a different row changes.
        this.adapter.notifyItemChanged(position);
    }
}
