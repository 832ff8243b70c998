/*
 * Searches the streamers of one club, whose id comes from the "ClubId" extra. Pressing Enter in
 * the search box hides the keyboard and, for non-empty text, asks ClubStreamerSearchViewModel to
 * search; its LiveData then replaces the adapter's list. Tapping a result stamps it with the club
 * id, turns it into JSON with Gson and opens ActivityClubStreamsInfo with the streamer's uid and
 * that JSON.
 */
package com.daltador.alive.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterClubStreamerSearchList;
import com.daltador.alive.common.retrofit.module.ClubStreamersModule;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.mvvm.ClubStreamerSearchViewModel;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ActivityClubStreamerSearch extends HPLifecycleActivityBase implements  View.OnClickListener {
    /**
     * Defaults to 0 if the extra is missing; used both for searches and to tag tapped results.
     */
    private int clubId;
    private RecyclerView recyclerView;
    private AdapterClubStreamerSearchList adapter;
    private EditText searchEdit;
    private ClubStreamerSearchViewModel viewModel;

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext session) {
        setContentView(R.layout.activity_club_steamer_search);
        clubId = getIntent().getIntExtra("ClubId", 0);
        // Scoped to this activity, so the view model and its LiveData survive configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(ClubStreamerSearchViewModel.class);
        findViewById(R.id.viewBack).setOnClickListener(this);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchEdit = findViewById(R.id.edWord);
        adapter = new AdapterClubStreamerSearchList(new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Skips rows with no item or no user, because the next screen needs the user's
                // uid.
                if (ActivityClubStreamerSearch.this.adapter.getItem(position) != null && ActivityClubStreamerSearch.this.adapter.getItem(position).getUser() != null) {
                    ClubStreamersModule.ListBean bean = ActivityClubStreamerSearch.this.adapter.getItem(position);
                    // The club id is written into the bean before it is serialised, so the info
                    // screen receives it inside the JSON.
                    bean.setClubId(clubId);
                    startActivityWithTransition((activity) -> {
                        return buildStreamsInfoIntent(bean, activity);
                    });
                }
            }

            // Packs the whole bean as JSON into the "Data" extra, next to the uid.
            private Intent buildStreamsInfoIntent(ClubStreamersModule.ListBean bean, Activity activity) {
                Gson gson = new Gson();
                return ActivityClubStreamsInfo.createIntent(activity, bean.getUser().getUid(),gson.toJson(bean));
            }
        });
        searchEdit.setOnKeyListener((view, i, keyEvent) -> onSearchKey(view, i, keyEvent));
        viewModel.getStreamers().observe(this,(clubStreamersModule -> showStreamers(clubStreamersModule)));
    }

    /**
     * Reacts only to Enter key-down, so the matching key-up does not start a second search;
     * returns false in every case, leaving the event to normal handling.
     */
    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            if (!TextUtils.isEmpty(searchEdit.getText())) {
                // The empty view is attached once, on the first non-empty search, so the list is
                // not marked as having no results before anything was searched.
                if (adapter.getEmptyViewCount() == 0) {
                    adapter.setEmptyView(R.layout.layout_search_result_empty, recyclerView);
                }
                viewModel.search(clubId, searchEdit.getText().toString());
            }
        }
        return false;
    }

    /**
     * Each result from the view model replaces the whole list.
     */
    private void showStreamers(ClubStreamersModule clubStreamersModule) {
        adapter.setNewData(clubStreamersModule.getList());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.viewBack) {
            finishWithTransition();
        }
    }
}
