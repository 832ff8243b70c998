/*
 * Side panel for live-stream recommendations that a host screen fills page by page. The host
 * passes each page to updateData along with a RefreshListener; swipe-to-refresh and the recommend
 * button call back through that listener, and the host answers with another updateData. The panel
 * switches between a collapsed state, which shows only the recommend button and turns push off
 * through HPChatContextHelper, and an expanded list, which turns push back on. Tapping an item
 * opens the live player when the view sits in ActivityChatTeam.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLiveRecommend;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.ui.activities.ActivityChatTeam;
import com.daltador.alive.ui.activities.ActivityLivePlay;

import java.util.ArrayList;
import java.util.List;

public class TeamLiveRecommendView extends FrameLayout implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    private View recommendContainer;
    private RecyclerView recyclerView;
    private ControlTextView recommendButton;
    private SwipeRefreshLayout refreshLayout;
    private View collapseView;
    private AdapterLiveRecommend adapter;

    /**
     * Set only by updateData, so before the first call any refresh request is dropped.
     */
    private RefreshListener refreshListener;

    public TeamLiveRecommendView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeamLiveRecommendView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void callRefresh() {
        if (refreshListener != null) {
            refreshListener.refresh();
        }
    }

    public void updateData(List<LiveListData> entities, LoadType loadType, RefreshListener listener) {
        // Replaced on every call, so the latest caller receives the next refresh request.
        this.refreshListener = listener;
        // A fresh load replaces the whole list and stops the swipe spinner; any other load type is
        // treated as a further page and appended.
        if(loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            refreshLayout.setRefreshing(false);
            adapter.setNewData(entities);
        } else {
            // Drops incoming entries whose uid is already in the adapter, editing the caller's
            // list in place. Walking from the end keeps a removal from shifting entries not yet
            // checked. The i < size guard stops a read past the end once entry i has been removed
            // while the inner loop goes on.
            for(int i = entities.size() - 1; i >= 0; i--) {
                List<LiveListData> list = adapter.getData();
                for(LiveListData listData : list) {
                    if(i < entities.size() && listData.getUid() == entities.get(i).getUid()) {
                        entities.remove(i);
                    }
                }
            }
            adapter.addData(entities);
        }

        // The check runs on the list after duplicates are removed: a page of 10 entries that were
        // all already shown ends up empty and marks load-more as finished.
        if(entities.size() > 0) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    public void showRecommendButton() {
        // Collapsing turns push off; hideRecommendButton turns it back on.
        HPChatContextHelper.getInstance().setPushEnabled(false);
        recommendButton.setVisibility(View.VISIBLE);
        recommendContainer.setVisibility(View.GONE);
    }

    public void hideRecommendButton() {
        HPChatContextHelper.getInstance().setPushEnabled(true);
        recommendButton.setVisibility(View.GONE);
        recommendContainer.setVisibility(View.VISIBLE);
    }

    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_team_live_recommend_item, this);
        recyclerView = findViewById(R.id.recyclerView);
        recommendButton = findViewById(R.id.tvRecommend);
        recommendContainer = findViewById(R.id.containerRecommend);
        refreshLayout = findViewById(R.id.refreshView);

        SystemBarHelper.setPadding(getContext(), findViewById(R.id.containerList));
        SystemBarHelper.setPadding(getContext(), findViewById(R.id.viewRecommend));

        collapseView = findViewById(R.id.viewCollapse);
        collapseView.setOnClickListener(this);
        recommendButton.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Swipe refresh goes through callRefresh; the spinner stops on the next fresh load in
        // updateData.
        refreshLayout.setOnRefreshListener(this::callRefresh);
        // Starts empty; data arrives only through updateData.
        adapter = new AdapterLiveRecommend(new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvRecommend) {
            // Asks the host for new data before the list is expanded.
            if (refreshListener != null) {
                refreshListener.refresh();
            }
            hideRecommendButton();
        } else if (id == R.id.viewCollapse) {
            showRecommendButton();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LiveListData data = this.adapter.getItem(position);
        if (data != null) {
            // The tap only acts when the context is ActivityChatTeam; elsewhere it is ignored.
            if (getContext() instanceof ActivityChatTeam) {
                getContext().startActivity(
                        ActivityLivePlay.createLivePlayIntentBasic(getContext(), data.getPlay_flv(), data.getUid(), data.getCover())
                );
                // Collapses the panel directly, without the push toggle that showRecommendButton
                // performs, so push stays as it was.
                recommendButton.setVisibility(View.VISIBLE);
                recommendContainer.setVisibility(View.GONE);
            }
        }
    }

    public interface RefreshListener {
        void refresh();
    }
}
