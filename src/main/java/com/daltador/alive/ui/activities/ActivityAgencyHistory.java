/*
 * Lists agent income records with pull-to-refresh, loading by keyword or by date range according
 * to the launch extras. onLoadContent makes the first request, and each pull repeats the same
 * choice. Results arrive through the incomeRecords observer, where loadType decides between
 * replacing and appending. In this class loadType is only ever set to TYPE_REFRESH, so every
 * successful result replaces the list.
 */
package com.daltador.alive.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapteAgencyHistory;
import com.daltador.alive.common.retrofit.module.AgentIncomeRecordModule;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvvm.AgentViewModel;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

public class ActivityAgencyHistory extends HPLifecycleActivityBase implements View.OnClickListener {

    private ImageView backButton;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private AdapteAgencyHistory adapter;
    private AgentViewModel viewModel;
    private String from;
    private String to;
    private String keyword;
    private int type;
    /**
     * Decides whether the next result replaces or appends to the list; starts as a refresh so the
     * first load replaces.
     */
    private LoadType loadType = LoadType.TYPE_REFRESH;

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext currentAccount) {
        setContentView(R.layout.activity_agency_record);
        // From and To bound the range, Extra carries the keyword, and Type defaults to 0.
        from = getIntent().getStringExtra("From");
        to = getIntent().getStringExtra("To");
        keyword = getIntent().getStringExtra("Extra");
        type = getIntent().getIntExtra("Type", 0);

        viewModel = new ViewModelProvider(this).get(AgentViewModel.class);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadType = LoadType.TYPE_REFRESH;
                // A non-empty keyword takes precedence; a null or empty keyword falls back to the
                // range, with from and to passed as they are.
                if (keyword != null && !keyword.isEmpty()) {
                    viewModel.loadByKeyword(keyword, type);
                } else {
                    viewModel.loadByRange(from, to, type);
                }
            }
        });
        backButton = findViewById(R.id.viewBack);
        backButton.setOnClickListener(this);
        adapter = new AdapteAgencyHistory(new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.layout_list_empty, recyclerView);

        // The same keyword-or-range choice as the refresh listener, for the first load.
        if (keyword != null && !keyword.isEmpty()) {
            viewModel.loadByKeyword(keyword, type);
        } else {
            viewModel.loadByRange(from, to, type);
        }

        // Observing after the request still receives the result, because LiveData delivers its
        // current value to an observer once it becomes active.
        bindObservers();
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();

    }

    @Override
    public void onClick(View v) {
        // Only viewBack has this listener in this class, so only it reaches this branch.
        if (v.getId() == R.id.viewBack || v.getId() == R.id.btnRoger) {
            finishWithTransition();
        }

    }

    private void bindObservers() {
        viewModel.incomeRecords.observe(this, module -> onIncomeLoaded(module));
    }

    private void onIncomeLoaded(AgentIncomeRecordModule module) {
        if (module != null) {
            if (module.getRet() == 0) {
                // A refresh stops the spinner, replaces the rows and scrolls to the top; any other
                // load type appends.
                if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                    refreshLayout.setRefreshing(false);
                    adapter.setNewData(module.getList());
                    recyclerView.scrollToPosition(0);
                } else {
                    adapter.addData(module.getList());
                }
                // An empty page marks load-more as finished; a non-empty one marks only this page
                // complete.
                if (!module.getList().isEmpty()) {
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd();
                }
            } else {
                // On a nonzero ret the current rows are kept: a refresh just stops its spinner,
                // and any other load ends load-more.
                if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                    refreshLayout.setRefreshing(false);
                } else {
                    adapter.loadMoreEnd();
                }

            }
        }
    }
}
