/*
 * Shows one category of live rooms (chosen by the "TYPE" argument) as a list with pull-to-refresh,
 * load-more and an empty view. Requests go through a PartyCenterViewModel obtained against the
 * host activity; results come back in handleLiveList and stopRefreshing. A page counter is reset
 * to 1 for the first load and for a refresh, goes up for each load-more, and goes back down when a
 * load-more fails. The adapter is built on the first successful first-page response, so
 * pickRandomLive and onLiveClose do nothing until then. The fragment registers with EventBus in
 * onCreate and with the app's foreground listeners in onViewReady, and removes both in onDestroy.
 */
package com.daltador.alive.ui.fragments.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.AppLifecycleTracker;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterPartyItem;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.event.LiveCloseOverallEvent;
import com.daltador.alive.common.entities.event.ReadyPopupCardEvent;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.HomeSingleModule;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_live.LiveSwipeHelper;
import com.daltador.alive.mvvm.PartyCenterViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;

public class PartyItemFragment extends ViewFragmentBase implements BaseQuickAdapter.OnItemClickListener {
    private PartyCenterViewModel viewModel;
    private RecyclerView recyclerView;
    private AdapterPartyItem adapter;
    private SwipeRefreshLayout refreshLayout;
    private LinearLayout emptyView;

  
    /**
     * Read from the "TITLE" argument and passed to the adapter when it is created.
     */
    private String title = "";
    /**
     * Category id sent with every request. A value of 0 also makes a non-empty first page post a
     * ReadyPopupCardEvent.
     */
    private int type = 0;
    /**
     * One-based page index of the last request; 0 only before the first request.
     */
    private int page = 0;

    /**
     * Kept in a field so that onDestroy can remove the same listener instance it added.
     */
    private final AppLifecycleTracker.ForegroundListener refreshCallback = () -> refreshIfVisible();

    public static PartyItemFragment newInstance(int type, String title) {
        Bundle args = new Bundle();
        args.putInt("TYPE", type);
        args.putString("TITLE", title);
        PartyItemFragment fragment = new PartyItemFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public PartyItemFragment() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_party_item;
    }

    @Override
    protected void onViewReady() {
        // Registered before the view model exists, which is why refreshIfVisible checks viewModel
        // for null.
        ProgramControllerHelper.getController().addForegroundListener(refreshCallback);

        viewModel = ViewModelHelper.getInstance().get(PartyCenterViewModel.class, requireActivity());
        initAdapterState();
        refreshLayout.setOnRefreshListener(() -> onRefresh());

        // The arguments are read before requestData, because the request sends the type.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("TYPE");
            title = bundle.getString("TITLE");
        }
        requestData(LoadType.TYPE_NONE);
    }

    private void initAdapterState() {

   }

    private void refreshIfVisible() {
        // Refreshes only after onViewReady has set the view model and while the fragment is not
        // detached.
        if (viewModel != null && !isDetached()) {
            requestData(LoadType.TYPE_REFRESH);
        }
    }

    @Override
    protected void initControls(View view) {
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_view);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        emptyView = (LinearLayout) view.findViewById(R.id.llEmpty);

    }

    /**
     * Picks evenly from the first four items at most: with 10 items the index is 0 to 3, with 2
     * items it is 0 or 1, and with none, or before a first successful first-page response, the
     * result is null.
     */
    public LiveListData pickRandomLive() {
        if (adapter == null) {
            return null;
        }
        // The range is the smaller of 4 and the list size, and nextInt takes an exclusive bound,
        // so the index stays within the data.
        int maxRangeInclusive = Math.min(4, adapter.getData().size());
        if (maxRangeInclusive <= 0) {
            return null;
        }
        int randomIndex = new Random().nextInt(maxRangeInclusive);

        if (randomIndex < adapter.getData().size()) {
            return adapter.getItem(randomIndex);
        }

        return null;
    }

    private void onRefresh() {
        NetworkUtils.checkNetwork(getContext());

        requestData(LoadType.TYPE_REFRESH);
    }

    private void loadMore() {
        requestData(LoadType.TYPE_LOAD);
    }

    /**
     * Sets the page and hands both callbacks to the view model. Example: the first load or a
     * refresh asks for page 1, two load-mores ask for pages 2 and 3, and if page 3 fails
     * handleLiveList sets the counter back to 2.
     */
    private void requestData(LoadType loadType) {
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            page = 1;
        } else {
            ++page;
        }

        viewModel.requestLiveList(loadType, type, page,
                this::handleLiveList, this::stopRefreshing);
    }

  
    public void handleLiveList(HomeSingleModule homeTab, LoadType loadType) {
        // Stops the pull-to-refresh spinner for every response, whether it succeeded or failed.
        refreshLayout.setRefreshing(false);
        if (HttpStatusHelp.isSuccess(homeTab)) {
            if (loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE) {
                // A missing layout manager marks the first successful first page, so the adapter
                // and its listeners are created once and reused by later refreshes.
                if (recyclerView.getLayoutManager()==null) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

                    recyclerView.setLayoutManager(layoutManager);
               
                    adapter = new AdapterPartyItem(new ArrayList<LiveListData>(), title);
                    adapter.bindToRecyclerView(recyclerView);
                    // This listener is the only caller of loadMore, so load-more responses always
                    // find the adapter already built.
                    adapter.setOnLoadMoreListener(() -> loadMore(), recyclerView);
                    adapter.setOnItemClickListener(this);
                    adapter.disableLoadMoreIfNotFullPage();
                    adapter.setHeaderAndEmpty(true);
                    adapter.setEmptyView(emptyView);
                }
                // Passes the response's H ratio and W ratio values on to the adapter's setCount
                // and setPosition.
                adapter.setCount(homeTab.getInfo().getH_ratio());
                adapter.setPosition(homeTab.getInfo().getW_ratio());

                List<LiveListData> _hosts = homeTab.getInfo().getLive_list();
                if (_hosts.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);

                } else {
                    if(type==0)
                    {
                        EventBus.getDefault().post(new ReadyPopupCardEvent(3));

                    }
                    emptyView.setVisibility(View.GONE);
                
                }
               // A first page or a refresh replaces the whole list rather than appending to it.
               adapter.setNewData(_hosts);

            } else {
                List<LiveListData> _hosts = homeTab.getInfo().getLive_list();
                if (_hosts.isEmpty()) {
                    // An empty load-more page marks the end of the list.
                    adapter.loadMoreEnd(true);
                } else {
                    adapter.addData(_hosts);
                    adapter.loadMoreComplete();
                }

         }
        } else if (loadType == LoadType.TYPE_LOAD && adapter != null) {
            --page;
            adapter.loadMoreFail();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events reach this fragment for
        // its whole lifetime, even while it has no view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ProgramControllerHelper.getController().removeForegroundListener(refreshCallback);
        EventBus.getDefault().unregister(this);

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int mPosition) {
        if (adapter instanceof AdapterPartyItem) {
            // Saves the whole list and the clicked position, so the player can swipe to
            // neighbouring rooms.
            LiveSwipeHelper.getInstance().saveLives(adapter.getData());
            LiveSwipeHelper.getInstance().mPosition = mPosition;

            String play_flv = ((LiveListData) adapter.getData().get(mPosition)).getPlay_flv();
            int uid = ((LiveListData) adapter.getData().get(mPosition)).getUid();
            String cover = ((LiveListData) adapter.getData().get(mPosition)).getCover();
            // The uid is compared as a string with the login user. Tapping your own room calls
            // checkLive instead of opening the player.
            if (String.valueOf(uid).equals(IMHelp.getInstance().getLoginUser())) {
                viewModel.checkLive();

            } else {
                {
                    startActivityFromFunction(_ref -> buildPlayIntent(play_flv,
                            uid, cover, _ref));
                }

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveClose(LiveCloseOverallEvent event) {
        ChatRoomData data = event.getData();
        if (adapter != null) {
            adapter.removeLiveFromList(data);
        }
    }


    // 准备播放
    private Intent buildPlayIntent(String play_flv, int uid, String cover, Activity ref) {

        // Builds the player intent from the room's stream address, host uid and cover image.
        return ActivityLivePlay.createLivePlayIntentBasic(getContext(), play_flv,
                uid, cover);
    }

    public void stopRefreshing() {
        // Null-checked because the view-model callback may arrive when initControls has not cached
        // the layout.
        if(refreshLayout!=null)
        {
            refreshLayout.setRefreshing(false);

        }
    }
}
