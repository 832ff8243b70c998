/*
 * Shows a paged feed of moments with swipe refresh, paging on scroll and removal of deleted posts,
 * and reloads on an account change at most once per six hours. Every load goes through
 * loadFeedPage, which calls beginInit and asks requestFeeds for a page with feedCallback as the
 * listener. The callback records whether more pages exist and passes the result to onFeedLoaded,
 * which updates the adapter and calls endInit. Refreshes pass a null last-item id, while paging
 * passes the id of the last feed cell.
 */
package com.daltador.alive.ui.fragments;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltador.alive.R;
import com.daltador.alive.adapters.FeedEntryAdapter;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.VersionFeatures;
import com.daltador.alive.models.IFeedEntry;
import com.daltador.alive.models.moment.ModelFeedCell;
import com.daltador.alive.models.moment.MomentModelFactory;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;
import com.daltador.alive.ui.custom.RecyclerScrollUtils;
import com.daltador.alive.ui.custom.ScrollDirectionListener;
import com.daltador.moment.tasks.TaskMomentException;

import app.feed.FeedType;
import app.feed.adapters.MomentFeedCellFactory;
import app.chat.media.FeedService;
import app.model2.BaseTaskListener;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 动态信息界面
 */
public abstract class MomentFeedsFragment extends BaseMomentFragment implements BaseMomentFragment.PostListener {
    private SwipeRefreshLayout swipeRefresh;
    private FeedEntryAdapter feedAdapter;
    private AttractionsRecyclerView recyclerView;
    private TextView emptyText;
    /**
     * A System.nanoTime deadline; an account change reloads the feed only after it has passed.
     */
    private long nextRefreshTime;
    /**
     * Despite its name, holds the hasMore flag of the last result, and false after a failure;
     * scroll paging runs only while it is true.
     */
    private boolean loading = false;


    private BaseTaskListener feedCallback = new BaseTaskListener() {
        @Override
        public void onFailure(TaskMomentException ex) {
            super.onFailure(ex);
            // A failure goes down the same path as an empty last page, so onFeedLoaded still stops
            // the spinner and calls endInit. Paging stops until a later load reports more.
            onReceive(null, false);
        }

        @Override
        public void onReceive(List result, boolean hasMore) {
            loading = hasMore;
            onFeedLoaded(result, hasMore);
        }
    };


    private ScrollDirectionListener scrollListener = new ScrollDirectionListener() {
        @Override
        protected void onPositionChanged(RecyclerView view, int firstPosition, int lastPosition) {
            if (isScrollingUp()) {
                return;
            }
            if (!loading || isCheckPassed()) {
                return;
            }
            // With 30 items, itemCount - 9 is 21: lastPosition 20 returns early, while
            // lastPosition 21 or more loads the next page. A list of one item or none never pages.
            int itemCount = view.getLayoutManager().getItemCount();
            if (itemCount - 1 <= 0)
                return;
            // 滑动到距末尾9条以内时加载下一页
            if (lastPosition < itemCount - 9)
                return;
            if (loading) {
                loadFeedPage(getLastItemId());
            }
        }
    };


    private static long computeNextRefreshTime() {
        return System.nanoTime() + TimeUnit.HOURS.toNanos(6);
    }

    private String getLastItemId() {
        // Looks for the last adapter entry of view type 10 and casts it to ModelFeedCell; with no
        // such entry the empty string is returned rather than null.
        IFeedEntry postModel = (IFeedEntry) feedAdapter.findLastByViewType(10);
        if (postModel == null)
            return "";
        return ((ModelFeedCell) postModel).getItemID();
    }


    private void refreshFeed() {
        // A swipe while a page is loading is dropped, so that page is not taken for a refresh.
        if (isCheckPassed()) {
            swipeRefresh.setRefreshing(false);
            return;
        }
        loadFeedPage(null);
    }

    /**
     * 加载动态列表
     */
    private void loadFeedPage(String lastItemId) {
        if (isCheckPassed()) {
            return;
        }
        // beginInit here is paired with endInit in onFeedLoaded's finally block; if requestFeeds
        // never calls back, that pair stays open.
        beginInit();
        requestFeeds(lastItemId, feedCallback);
    }

    private void onFeedLoaded(List feedItems, boolean hasMore) {
        try {
            emptyText.setText(getEmptyMessage());
            // A load counts as a refresh when the spinner is showing, which startRefresh and a
            // swipe both bring about before the request. Paging loads leave the spinner off, so
            // the adapter receives false and no scroll happens.
            boolean isRefresh = swipeRefresh.isRefreshing();
            if (feedItems != null) {
                if (isRefresh)
                    swipeRefresh.setRefreshing(false);
            } else {
                // A null result, whether from a failure or from the disabled all-feed tab, always
                // stops the spinner.
                swipeRefresh.setRefreshing(false);
            }
            List<IFeedEntry> feed = MomentModelFactory.feedModels(getAccountSession(), feedItems);
            // updateFeed returns a position; the list scrolls there only on a refresh and only
            // when that value is 0 or more.
            int changedPos = feedAdapter.updateFeed(isRefresh, feed, hasMore);
            if (isRefresh && changedPos >= 0)
                recyclerView.scrollToPosition(changedPos);
        } finally {
            endInit();
        }
    }

    protected String getEmptyMessage() {
        if (isAllFeedTab(getMomentType()))
            return ContextHelper.getString(R.string.this_feed_is_temporarily_unavailable_please_update_your_app);
        return ContextHelper.getString(R.string.there_no_posts);
    }

    @Override
    public boolean handleBackPressed() {
        RecyclerView rv = getRecyclerView();
        if (rv != null) {
            RecyclerScrollUtils.smoothScrollToPosition(rv, 0, 10);
        }
        return super.handleBackPressed();
    }

    public boolean isAllFeedTab(FeedType momentType) {
        // True only for the ALL type while VersionFeatures reports the all feed disabled; any
        // other type, or ALL with the feature on, gives false.
        return momentType == FeedType.ALL && VersionFeatures.isAllFeedDisabled();
    }

    /**
     * Subclasses may fetch from elsewhere, but must end by calling the callback's onReceive or
     * onFailure, because only that path reaches endInit.
     */
    protected void requestFeeds(String lastItemId, BaseTaskListener callback) {
        FeedService.fetchFeedItem(getAccountSession(), getMomentType(), lastItemId, callback);
    }

    public void startRefresh() {
        if (isAllFeedTab(getMomentType())) {
            // Before the views exist, nothing is shown.
            if (swipeRefresh == null)
                return;
            // The disabled all-feed tab makes no request: swiping is turned off and an empty
            // result is shown with the update-app message.
            swipeRefresh.setEnabled(false);
            onFeedLoaded(null, false);
        } else {
            if (swipeRefresh == null)
                return;
            // Turning the spinner on first is what makes onFeedLoaded treat this load as a
            // refresh.
            swipeRefresh.setRefreshing(true);
            loadFeedPage(null);
        }
    }

    @Override
    protected void onAccountChanged(UserSessionContext session) {
        super.onAccountChanged(session);
        // For example, onViewCreated sets the deadline six hours ahead. An account change two
        // hours later does nothing; one after seven hours reloads and moves the deadline six hours
        // past that moment.
        if (System.nanoTime() > nextRefreshTime) {
            nextRefreshTime = computeNextRefreshTime();
            startRefresh();
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == removedPostRequestCode && resultCode == removedPostResultCode) {
            BaseBundle result = data.getBundleExtra("Result");
            if (result != null) {
                long id = result.getLong("Id", -1);
                if (id >= 0) {
                    feedAdapter.removeEntry(id);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_moment_feeds, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // startRefresh needs the views that initViews sets; while swipeRefresh is still null it
        // does nothing.
        nextRefreshTime = computeNextRefreshTime();
        startRefresh();
    }

    @Override
    protected void initViews(View root) {
        swipeRefresh = root.findViewById(R.id.swipeContainer);
        recyclerView = root.findViewById(R.id.list);
        emptyText = root.findViewById(R.id.txtInfo);

        if (swipeRefresh != null) {
            swipeRefresh.setColorSchemeResources(R.color.orange);
            swipeRefresh.setOnRefreshListener(this::refreshFeed);
        }
        feedAdapter = new FeedEntryAdapter(new MomentFeedCellFactory(getAccountSession(), this));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(linearLayoutManager);



        DividerItemDecoration divider = new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
        divider.setDrawable(ContextHelper.getDrawable(R.drawable.divider_moments));
        recyclerView.addItemDecoration(divider);
        recyclerView.setEmptyView(emptyText);
        recyclerView.setAdapter(feedAdapter);
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
    }

    @Override
    protected void onCellRemoved(ModelFeedCell postCell) {
        super.onCellRemoved(postCell);
        // Removes the entry by its entry id, the same adapter call that the post-removal result in
        // onActivityResult uses.
        feedAdapter.removeEntry(postCell.getEntryId());
    }
}
