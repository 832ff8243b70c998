/*
 * Shows a club's fans in a paged RecyclerView and opens a fan's profile on tap. setPresenter
 * supplies a ClubFansLoader that follows this fragment's lifecycle. initControls finds the views
 * and shows the total passed in the arguments. onViewReady creates the adapter, wires load-more
 * and asks for the first page. Each page comes back through showFans, which replaces or appends
 * rows and tells the adapter whether more pages may follow.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterClubFans;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.ClubFansModule;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

import contract.ClubFansLoader;
import app.contract.ModuleResultView;

public class ClubUsersFragment extends ViewFragmentBase implements ModuleResultView, BaseQuickAdapter.OnItemClickListener {

    private TextView numText;

    private AdapterClubFans adapter;
    private RecyclerView recyclerView;
    private ClubFansLoader presenter;

    /**
     * Triggered by the adapter's load-more callback. TYPE_LOAD makes showFans append the page
     * instead of replacing the list.
     */
    private void loadMoreUsers() {
        presenter.loadFans(LoadType.TYPE_LOAD);
    }

    public static ClubUsersFragment newInstance(int clubId, int total) {
        Bundle args = new Bundle();
        ClubUsersFragment fragment = new ClubUsersFragment();
        args.putInt("ClubId", clubId);
        args.putInt("Extra", total);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_club_detali_user_list;
    }

    @Override
    protected void onViewReady() {
        // Needs recyclerView from initControls and the presenter from setPresenter, because the
        // first page is requested at once.
        adapter = new AdapterClubFans(new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnLoadMoreListener(() -> loadMoreUsers(), recyclerView);

        adapter.setOnItemClickListener(this);

        presenter.loadFans(LoadType.TYPE_NONE);
    }

    @Override
    protected void initControls(View view) {
        // The count label falls back to 0 when the fragment has no arguments.
        int totalSize = 0;
        if(getArguments() != null) {
            getArguments().getInt("ClubId");
            totalSize = getArguments().getInt("Extra");
        }

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        numText = (TextView) view.findViewById(R.id.tvNum);
        numText.setText(String.format(ContextHelper.getString(R.string.club_users_format), totalSize));
    }

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (ClubFansLoader) presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        startActivityFromFunction(activity -> buildProfileIntent(position, activity));
    }

    private Intent buildProfileIntent(final int position, Activity activity) {
        // The profile screen takes the user id as a string, so the row's numeric uid is converted.
        // For example, uid 1057 is passed as "1057".
        return ActivityProfile.createIntentWithUserId(activity, String.valueOf(adapter.getItem(position).getUid()));
    }

    @Override
    public void showFans(ClubFansModule response, LoadType type) {

        if(HttpStatusHelp.isSuccess(response)) {
            ClubFansModule module = response;
            // TYPE_NONE and TYPE_REFRESH replace the rows, and other types append.
            if (type == LoadType.TYPE_NONE || type == LoadType.TYPE_REFRESH) {
                adapter.setNewData(module.getList());
            } else {
                adapter.addData(module.getList());
            }
            // A non-empty page keeps load-more active. An empty page calls loadMoreEnd, which
            // stops further paging, even right after a refresh. Unsuccessful responses change
            // nothing, including the load-more state.
            if(module.getList().size() > 0) {
                adapter.loadMoreComplete();
            }else {
                adapter.loadMoreEnd();
            }
        }
    }
}
