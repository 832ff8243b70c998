/*
 * Hosts a vertical pager of live rooms that keeps the current room at page 1, with its neighbours
 * on either side, backed by the list and position in the shared LiveSwipeHelper. A swipe away from
 * page 1 moves the shared position by the page difference, posts a LiveListHolder event for the
 * new room, reloads the adapter and scrolls back to page 1. After each switch the pager is locked
 * as loading for 1.5 s, and a swipe during that time is undone. onRefreshed applies a deferred
 * adapter refresh once, and only after setup or a switch has flagged one.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.daltador.alive.R;
import com.daltador.alive.adapters.SwitchLiveAdapter;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.help_live.LiveSwipeHelper;

import org.greenrobot.eventbus.EventBus;

import events.LiveListHolder;
import events.IntRecord;

public class LiveSwipeView extends FrameLayout {

    /*-------------------------------------------------
     *                      Params
     * -------------------------------------------------
     */
    private RecyclerViewPager viewPager;
    private SwitchLiveAdapter adapter;
    private LinearLayoutManager layoutManager;
    private Handler handler;
    /**
     * Set at setup and on each switch; onRefreshed consumes it.
     */
    private boolean pendingRefresh = false;
    /**
     * Guards requestMore so the request event is posted only while no request is marked as
     * running.
     */
    private boolean requestingMore = false;

    public LiveSwipeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveSwipeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_swipe_view, this);
        // Main-looper handler used to unlock the pager after a switch.
        handler = new Handler(Looper.getMainLooper());
        layoutManager = new LinearLayoutManager(getContext());
        viewPager = findViewById(R.id.recycler_viewpager);
        viewPager.setLayoutManager(layoutManager);
        adapter = new SwitchLiveAdapter(getContext(), LiveSwipeHelper.getInstance().getCurrentLiveInfos());
        viewPager.setAdapter(adapter);
        viewPager.setHasFixedSize(true);
        pendingRefresh = true;
        // Starts on page 1, the page the adapter uses for the current live.
        viewPager.scrollToPosition(1);
        viewPager.addOnPageChangedListener(this::onPageChanged);
    }

    private void finishLoading() {
        viewPager.setIsLoading(false);
    }

    // The pager keeps the current live at position 1; swiping away from it switches to the previous/next live
    private void onPageChanged(int VIEWPAGER_BACK, int VIEWPAGER_NEXT) {
        if (VIEWPAGER_BACK != VIEWPAGER_NEXT) {
            if (VIEWPAGER_BACK == 1) {
                // With one live or none there is nothing to switch to, and the swipe is left as
                // is.
                if (LiveSwipeHelper.getInstance().mLives.size() <= 1) {
                    return;
                }

                // During the 1.5 s lock the pager is put back on the current page.
                if (this.viewPager.isLoading()) {
                    this.viewPager.restoreCurrentPage();
                } else {
                    // isUP is true when the swipe went back to page 0.
                    LiveSwipeHelper.getInstance().isUP = VIEWPAGER_NEXT - VIEWPAGER_BACK < 0;
                    this.pendingRefresh = true;
                    // Example: with 5 lives at position 0, a swipe from page 1 to page 0 gives (0
                    // + 0 - 1 + 5) % 5 = 4, wrapping to the last live. Adding the size keeps the
                    // operand non-negative for a one-page step.
                    LiveSwipeHelper.getInstance().mPosition = (LiveSwipeHelper.getInstance().mPosition + VIEWPAGER_NEXT - VIEWPAGER_BACK + LiveSwipeHelper.getInstance().mLives.size()) % LiveSwipeHelper.getInstance().mLives.size();
                    this.viewPager.setIsLoading(true);
                    this.adapter.setSelectMode(true);
                    // Unlocks the pager 1.5 s after the switch.
                    this.handler.postDelayed(this::finishLoading, 1500L);
                    this.postSwitchLive(LiveSwipeHelper.getInstance().mLives.get(LiveSwipeHelper.getInstance().mPosition));
                    this.viewPager.setAutoScroll(true);
                    this.adapter.setItems(LiveSwipeHelper.getInstance().getCurrentLiveInfos());
                    this.adapter.notifyDataSetChanged();
                    this.viewPager.scrollToPosition(1);
                }
            }

        }
    }

    public void requestMore() {
        if (!requestingMore) {
            requestingMore = true;
            EventBus.getDefault().post(new IntRecord(2));
        }
    }

    /**
     * Returns true only when a refresh was pending. selectMode goes both to the adapter and to the
     * pager's loading lock.
     */
    public boolean onRefreshed(boolean selectMode) {
        boolean refreshed = false;
        if (pendingRefresh) {
            refreshed = true;
            adapter.setSelectMode(selectMode);
            viewPager.setIsLoading(selectMode);
            refreshAdapter();
            pendingRefresh = false;
        }

        return refreshed;
    }

    public void setPosition(int position) {
        // Wraps the given position into the list range; for example, -1 with 5 lives gives (-1 +
        // 5) % 5 = 4.
        LiveSwipeHelper.getInstance().mPosition = (position + LiveSwipeHelper.getInstance().mLives.size()) % LiveSwipeHelper.getInstance().mLives.size();
        adapter.setItems(LiveSwipeHelper.getInstance().getCurrentLiveInfos());
        adapter.notifyDataSetChanged();
        viewPager.scrollToPosition(1);
    }

    public void postSwitchLive(LiveListData liveInfo) {
        EventBus.getDefault().post(new LiveListHolder(1, liveInfo));
    }

    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }
}
