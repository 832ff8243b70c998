/*
 * Lists teams in an AdapterTeams bound to a RecyclerView and opens a team's chat or settings
 * screen when parts of a row are tapped. initControls finds the views and constructs a
 * TeamsPresenter, but the presenter field is only filled through setPresenter/bindPresenter.
 * onViewReady then builds the adapter and starts the first load, so both the RecyclerView and the
 * presenter must be present by then. Results come back through onItemsLoaded into onTeamsLoaded:
 * first loads and refreshes replace the data, other loads append to it, and each successful page
 * ends the adapter's load-more state.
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
import com.daltador.alive.adapters.AdapterTeams;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.TeamListModule;
import com.daltador.alive.mvp.presenter.TeamsPresenter;
import com.daltador.alive.ui.activities.ActivityChatTeam;
import com.daltador.alive.ui.activities.ActivityTeamSettings;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import app.contract.TeamsPresenterContract;
import app.contract.TeamsView;

import events.RangeHolder;

public class TeamsFragment extends ViewFragmentBase implements TeamsView, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    private AdapterTeams teamsAdapter;

    private View emptyView;
    private RecyclerView recyclerView;
    private int type;

    private TeamsPresenterContract presenter;

    /**
     * The type is stored under "Type" and later used as the adapter's selected position.
     */
    public static TeamsFragment newInstance(int type) {
        Bundle args = new Bundle();
        TeamsFragment fragment = new TeamsFragment();
        args.putInt("Type", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_teams;
    }

    @Override
    protected void onViewReady() {
        // Reset before reading, so a fragment without arguments always starts with type 0.
        type = 0;
        if (getArguments() != null) {
            type = getArguments().getInt("Type");
        }
        teamsAdapter = new AdapterTeams(new ArrayList<>());
        teamsAdapter.setSelectedPosition(type);
        // bindToRecyclerView attaches the adapter to the list, which lets the adapter drive the
        // list's views and load-more state.
        teamsAdapter.bindToRecyclerView(recyclerView);
        teamsAdapter.setOnItemChildClickListener(this);
        teamsAdapter.setOnItemClickListener(this);
        // The first load uses TYPE_NONE, which onTeamsLoaded treats like a refresh: the data is
        // replaced and the empty view is updated.
        presenter.loadTeams(LoadType.TYPE_NONE);
    }

    @Override
    protected void initControls(View view) {
        // The created presenter is not kept in a field here.
        new TeamsPresenter(this, getAccount());
        emptyView = view.findViewById(R.id.viewEmpty);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void bindPresenter(TeamsPresenterContract presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is created in onViewReady, so this line relies on that method having run
        // before the fragment is destroyed.
        teamsAdapter.clearDisposables();
    }


    private Intent chatIntent(int position, Activity currentActivity) {
        // The chat screen receives the team ID prefixed with "group_", while the settings screen
        // gets the bare ID as a string.
        return ActivityChatTeam.newIntent(currentActivity, "group_" + teamsAdapter.getItem(position).getTid());
    }
    private Intent settingsIntent(int position, Activity currentActivity) {
        return ActivityTeamSettings.newIntent(currentActivity, String.valueOf(teamsAdapter.getItem(position).getTid()));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping tvChat opens the team chat; tapping the name or avatar opens team settings;
        // other child views do nothing.
        if (view.getId() == R.id.tvChat) {
            startActivityFromFunction(currentActivity -> chatIntent(position, currentActivity));
        }
        else if (view.getId() == R.id.tvName || view.getId() == R.id.ivAvatar) {
            startActivityFromFunction(currentActivity -> settingsIntent(position, currentActivity));
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        this.bindPresenter((TeamsPresenterContract) presenter);
    }

    @Override
    public void onTeamsLoaded(BaseModule baseModule, LoadType loadType) {
        // Responses that HttpStatusHelp does not count as successful are ignored and leave the
        // list unchanged.
        if (HttpStatusHelp.isSuccess(baseModule)) {
            TeamListModule allMessageList = (TeamListModule) baseModule;
            if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                // The empty view is only changed on first loads and refreshes, so appending an
                // empty page never shows it.
                emptyView.setVisibility(allMessageList.getList().size() == 0 ? View.VISIBLE : View.GONE);
                teamsAdapter.setNewData(allMessageList.getList());
            }else {
                teamsAdapter.addData(allMessageList.getList());
            }
            // RangeHolder is posted with -1 and the size of the loaded page.
            EventBus.getDefault().post(new RangeHolder(-1, allMessageList.getList().size()));
            // A page with items marks loading as complete so more can be requested; an empty page,
            // for example 0 items, calls loadMoreEnd and stops further loading.
            if (allMessageList.getList().size() > 0) {
                teamsAdapter.loadMoreComplete();
            } else {
                teamsAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onItemsLoaded(BaseModule module, LoadType loadType) {
        onTeamsLoaded(module, loadType);
    }
}
