/*
 * Shows the live-room home page for one tag: a banner, then a two-column grid of live items that
 * pages in more as the user scrolls down. A HomeLiveDoubleItemPresenter is built with this
 * fragment as its view, and its results come back through showSingleList and showSubLiveList.
 * Single pages load first, each one a refresh or an append. When a single page comes back short,
 * showEmptyView asks for the first sub page, which is appended under a one-time "recommended"
 * header. The flags hasMore, hasMoreSub and hasMoreSingle decide which request the scroll listener
 * sends next. Item clicks save a play list in LiveSwipeHelper before opening the player, and
 * returning to the foreground triggers a refresh.
 */
package com.daltador.alive.ui.fragments.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.AppLifecycleTracker;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLiveItem;
import com.daltador.alive.adapters.AdapterLiveMultiItem;
import com.daltador.alive.adapters.LiveListAdapter;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.HomeMultiModule;
import com.daltador.alive.common.retrofit.module.HomeSingleModule;
import com.daltador.alive.common.retrofit.module.HomeSubModule;
import com.daltador.alive.common.retrofit.module_interface.IBarBind;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.InitLifecycle;
import com.daltador.alive.help_classes.InitializationState;
import com.daltador.alive.help_classes.MediaPlayerHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_live.LinkParseUtils;
import com.daltador.alive.help_live.LiveSwipeHelper;
import com.daltador.alive.models.sort_model.LiveListModel;
import com.daltador.alive.mvp.presenter.HomeLiveDoubleItemPresenter;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.custom.ScrollDirectionListener;
import com.daltador.alive.ui.view.live.BannerController;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.utils.NetworkUtils;

import app.ui.holder.BaseViewHolder2;
import callbacks.ItemListener;
import events.EnterLiveEvent;
import glidetargets.CircleImageTarget;

import java.util.List;

import app.contract.HomeLiveDoubleItemPresenterContract;
import app.contract.MultiModuleView;

public class LiveFragment extends ViewFragmentBase implements MultiModuleView, ItemListener, BaseQuickAdapter.OnItemClickListener {

    private BannerController bannerView;
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;
    private LiveListAdapter adapter;

    private HomeLiveDoubleItemPresenterContract presenter;
    private InitLifecycle pageHelper;

    private boolean initialized;
    /**
     * A single page with exactly this many items means more may follow. The same value is passed
     * to the presenter as its page size.
     */
    private final int pageSize = 20;

    /**
     * Kept in a field so onDestroy can remove the same listener instance it added.
     */
    private AppLifecycleTracker.ForegroundListener refreshCallback = this::refreshData;

    private int tagId = 0;

    /**
     * True while single paging may continue. It is recomputed from each single page size.
     */
    private boolean hasMore = true;
    /**
     * False once a sub page comes back with no items.
     */
    private boolean hasMoreSub = true;
    /**
     * Starts false, so no sub page is requested by scrolling until a first or refresh sub response
     * has arrived. After that it mirrors hasMoreSub.
     */
    private boolean hasMoreSingle = false;

    /**
     * Stores the presenter and registers it as a lifecycle observer, so it follows this fragment's
     * lifecycle events.
     */
    public void bindPresenter(HomeLiveDoubleItemPresenterContract presenter) {
        this.presenter = presenter;
        this.getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void beginInit() {
        // pageHelper is created at the end of initControls, so this and the two methods below must
        // not be called before then.
        pageHelper.beginInit();
    }

    @Override
    public void endInit() {
        pageHelper.endInit();
    }

    @Override
    public boolean isCheckPassed() {
        // While this returns true, the scroll listener sends no paging requests.
        return pageHelper.isCheckPassed();
    }

    public static LiveFragment newInstance(int tagId, boolean isMulti) {

        Bundle args = new Bundle();
        args.putInt("TAG_ID", tagId);
        args.putBoolean("IS_MULTI", isMulti);

        LiveFragment fragment = new LiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLoadFailed() {
        // The null check covers a failure reported before initControls has found the view.
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    protected void onAccountChanged(UserSessionContext session) {
        super.onAccountChanged(session);

        initialized = true;
    }

    @Override
    public void reload(LoadType loadType) {
        this.presenter.requestData(loadType);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_live_item;
    }

    @Override
    protected void onViewReady() {
        // First load, using TYPE_NONE so showSingleList treats it like a refresh.
        this.presenter.requestData(LoadType.TYPE_NONE);
        ProgramControllerHelper.getController().addForegroundListener(this.refreshCallback);
    }

    @Override
    protected void initControls(View view) {
        swipeRefresh = view.findViewById(R.id.refresh_view);
        recyclerView = view.findViewById(R.id.recycler_view);

        // The banner loops, turns pages on its own, and shows a two-state indicator aligned to the
        // right.
        BannerController.BannerConfig config = BannerController.BannerConfig.builder()
                .setContext(getContext())
                .setCanLoop(true)
                .setPageIndicator(new int[]{R.drawable.bg_banner_page_indicator, R.drawable.bg_banner_page_indicator_focused})
                .setIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setIndicatorVisible(true)
                .setAutoTurn(true)
                .build();

        bannerView = new BannerController(config, new BannerController.HolderProvider() {
            @Override
            public int getPageCount() {
                return R.layout.layout_live_banner_item;
            }

            @Override
            public BaseViewHolder2 createHolder(View itemView) {
                return new BannerViewHolder(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.layout_live_banner;
            }
        });

        // Banner items are cast to IBarBind, so banner data must implement it.
        bannerView.setOnItemClickListener((data, position) ->
                this.onBannerClick((IBarBind) data, position));

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The network check's result is not used; the refresh request is sent either way.
                NetworkUtils.checkNetwork(LiveFragment.this.getContext());
                LiveFragment.this.reload(LoadType.TYPE_REFRESH);
            }
        });

        // tagId must be read before the presenter is built below, because the presenter receives
        // it.
        if (getArguments() != null) {
            tagId = getArguments().getInt("TAG_ID");
        }
        // The new presenter is not stored here; this fragment is passed to it as its view.
        new HomeLiveDoubleItemPresenter(getAccount(), this, tagId, pageSize);
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);

        // Items of view types 0, 4, 32, 64 and 128 fill both columns, and all other types take
        // one. For example, a type 0 item gets a row to itself, while two items of type 1 sit side
        // by side. This relies on adapter being assigned below before any layout pass happens.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getItemViewType(position) == 0 ||
                        adapter.getItemViewType(position) == 4 ||
                        adapter.getItemViewType(position) == 32 ||
                        adapter.getItemViewType(position) == 64 ||
                        adapter.getItemViewType(position) == 128 ?
                        2 : 1;
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        adapter = new LiveListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
        recyclerView.addOnScrollListener(scrollListener);
        pageHelper = new InitializationState();
    }

    @Override
    public void setPresenter(Object presenter) {
        this.bindPresenter((HomeLiveDoubleItemPresenterContract) presenter);
    }

    /**
     * Replaces the item at position with a copy that has state 1. Only the tag and the multi, bar
     * and single items are copied. The copy is put into the adapter, then playback is stopped
     * asynchronously.
     */
    private void resetLiveItem(int position) {
        LogUtils.verbose("MediaHelper", "stopLiveView");

        LiveListModel lastItem = adapter.getData().get(position);
        LiveListModel stoppedModelItem = new LiveListModel();
        stoppedModelItem.setState(1);
        stoppedModelItem.setTag(lastItem.getTag());
        stoppedModelItem.setMultiItem(lastItem.getMultiItem());
        stoppedModelItem.setBarItem(lastItem.getBarItem());
        stoppedModelItem.setSingleItem(lastItem.getSingleItem());
        adapter.updateItem(position, stoppedModelItem);
        MediaPlayerHelper.getInstance().stopPlaybackAsync();
    }

    /**
     * Handles clicks from a BaseQuickAdapter. The whole data list and the position are saved for
     * the player's swipe list before the type check. An AdapterLiveMultiItem row reads its fields
     * from the nested data of HomeMultiModule.LiveMultiList, an AdapterLiveItem row reads them
     * from LiveListData, and any other adapter opens nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LiveSwipeHelper.getInstance().saveLives(adapter.getData());
        LiveSwipeHelper.getInstance().mPosition = position;
        if (adapter instanceof AdapterLiveMultiItem) {
            String url = ((HomeMultiModule.LiveMultiList) adapter.getData().get(position)).getData().getPlay_flv();
            int uid = ((HomeMultiModule.LiveMultiList) adapter.getData().get(position)).getData().getUid();
            String cover = ((HomeMultiModule.LiveMultiList) adapter.getData().get(position)).getData().getCover();
            startActivityFromFunction(activity -> createMultiLiveIntent(url, uid, cover, activity));
        } else if (adapter instanceof AdapterLiveItem) {
            String url = ((LiveListData) adapter.getData().get(position)).getPlay_flv();
            int uid = ((LiveListData) adapter.getData().get(position)).getUid();
            String cover = ((LiveListData) adapter.getData().get(position)).getCover();
            startActivityFromFunction(activity -> createBannerLiveIntent(url, uid, cover, activity));
        }
    }

    private Intent createMultiLiveIntent(String url, int uid, String cover, Activity activity) {
        return ActivityLivePlay.createLivePlayIntentBasic(getContext(), url, uid, cover);
    }

    private Intent createBannerLiveIntent(String url, int uid, String cover, Activity activity) {
        return ActivityLivePlay.createLivePlayIntentBasic(getContext(), url, uid, cover);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener must be removed here, or refreshData would keep being called for a
        // destroyed fragment.
        ProgramControllerHelper.getController().removeForegroundListener(refreshCallback);
        bannerView.stopAutoPlay();
    }

    private ScrollDirectionListener scrollListener = new ScrollDirectionListener() {
        @Override
        public void onScrollStateChanged(RecyclerView view, int newState) {
            super.onScrollStateChanged(view, newState);
        }

        @Override
        protected void onPositionChanged(RecyclerView view, int direction, int position) {
            // Pages only while the user is not scrolling up and isCheckPassed is false. The first
            // branch fires for the last 9 positions, so with itemCount 40 any position of 31 or
            // more triggers it. lastIndex > 0 needs at least two items.
            if (!this.isScrollingUp() && !LiveFragment.this.isCheckPassed()) {
                int itemCount = view.getLayoutManager().getItemCount();
                int lastIndex = itemCount - 1;
                // More single pages come first. A sub request is made only when single paging has
                // ended and the last sub page returned items.
                if (lastIndex > 0 && position >= itemCount - 9 && LiveFragment.this.hasMore) {
                    LiveFragment.this.reload(LoadType.TYPE_LOAD);
                } else if (lastIndex > 0 && position >= itemCount - 9 &&
                        LiveFragment.this.hasMoreSub &&
                        LiveFragment.this.hasMoreSingle &&
                        !LiveFragment.this.hasMore) {
                    LiveFragment.this.presenter.requestSubData(LoadType.TYPE_LOAD);
                }
            }
        }
    };

    @Override
    public void showSingleList(BaseModule module, LoadType loadType, List list) {
        swipeRefresh.setRefreshing(false);
        if (HttpStatusHelp.isSuccess(module)) {
            try {
                HomeSingleModule homeSingleModule = (HomeSingleModule) module;
                List singleList = LiveListModel.changeToLiveSingleList(
                        homeSingleModule.getInfo().getLive_list());

                // On a first load or refresh, a selected item that has a multi item is reset
                // first, then the selection is cleared. The banner is then replaced, and the list
                // is replaced rather than appended.
                if (loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE) {
                    int position = adapter.getSelectedPosition();
                    if(position != -1) {
                        LiveListModel lastItem = adapter.getData().get(position);
                        if(lastItem.getMultiItem() != null) {
                            resetLiveItem(position);
                        }
                    }
                    adapter.setSelectedPosition(-1);
                    bannerView.setData(homeSingleModule.getBar_list(), LoadType.TYPE_NONE);
                    List singleData = LiveListModel.formatItem(singleList, false);
                    // An empty page gets one placeholder model with followEmpty set, so the list
                    // is never empty after a refresh.
                    if(singleList.size() == 0) {
                        LiveListModel emptyModel = new LiveListModel();
                        emptyModel.setFollowEmpty(true);
                        singleData.add(emptyModel);
                    }

                    // scroll to top of recycler view
                    if(adapter.getItemCount() > 0) {
                        recyclerView.scrollToPosition(0);
                    }
                    adapter.setNewData(singleData);

                } else {
                    // TYPE_LOAD appends the formatted page to the current items.
                    adapter.updateData(LiveListModel.formatItem(singleList, false)
                            , false, false);
                }

                // For example, 20 items keep hasMore true, while 13 items set it false and start
                // sub paging through showEmptyView.
                hasMore = singleList.size() == pageSize;
                if(!hasMore) {
                    showEmptyView();
                }

            } catch (Exception e) {
            }
        }
    }

    /**
     * Asks for the first sub page with TYPE_NONE. A single page shorter than pageSize calls this.
     */
    public void showEmptyView() {
        presenter.requestSubData(LoadType.TYPE_NONE);
    }

    @Override
    public void showSubLiveList(BaseModule module, LoadType loadType) {
        if (HttpStatusHelp.isSuccess(module)) {
            try {
                HomeSubModule homeSubModule = (HomeSubModule) module;
                // The raw sub list is filtered by the presenter against the items already in the
                // adapter before it is appended.
                List single_list = presenter.filterSubList(homeSubModule.getInfo().getLive_list(), adapter.getData());

                if (loadType == LoadType.TYPE_NONE ||
                        loadType == LoadType.TYPE_REFRESH) {
                    hasMoreSingle = true;
                }
                // Adds the "recommended" header only if the presenter finds none in the current
                // data, so later sub pages do not repeat it.
                if(!presenter.containsHeader(adapter.getData())) {
                    LiveListModel followFaceHeader = new LiveListModel();
                    followFaceHeader.setLeftTitle(ContextHelper.getString(R.string.recommended));
                    adapter.insertItem(followFaceHeader, false);
                }
                adapter.updateData(LiveListModel.formatItem(single_list, true)
                        , false, false);

                // Uses the raw list size, not the filtered one. A page of 5 items that are all
                // filtered out still keeps hasMoreSub true, and hasMoreSingle follows it.
                hasMoreSub = homeSubModule.getInfo().getLive_list().size() > 0;
                hasMoreSingle = hasMoreSub;

            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onItemAction(View view, Object data) {
        // onLiveItemSelected has an empty body, so this callback has no effect.
        this.onLiveItemSelected(view, (LiveListModel) data);
    }

    @Override
    public void onItemSelected(View view, Object item) {
        LiveListModel data = (LiveListModel) item;
        LiveFragment.this.onLiveItemClick(view, data);
    }

    /**
     * Builds the play list through the presenter, saves it and the found position in
     * LiveSwipeHelper, and opens only when the position is inside the list. A HomeSubModule item
     * whose uid, as a string, equals the IM login user posts EnterLiveEvent instead of opening the
     * player. Other sub items pass is_play to the player, and HomeSingleModule items open with the
     * basic intent. Items of any other type open nothing.
     */
    public void onLiveItemClick(View view, LiveListModel data) {
        List list;
        int position;
        list = presenter.buildPlayList(adapter.getData(), data);
        LiveSwipeHelper.getInstance().saveLives(list);
        position = presenter.findPosition(list, data);
        LiveSwipeHelper.getInstance().mPosition = position;

        if (list.size() > position && position >= 0) {
            Object item = list.get(position);
            if (item instanceof HomeSubModule.LiveSingleList) {
                String url = ((HomeSubModule.LiveSingleList) list.get(position)).getData().getPlay_flv();
                int uid = ((HomeSubModule.LiveSingleList) list.get(position)).getData().getUid();
                String cover = ((HomeSubModule.LiveSingleList) list.get(position)).getData().getCover();
                boolean is_play = ((HomeSubModule.LiveSingleList) list.get(position)).getData().isIs_play();
                if (String.valueOf(uid).equals(IMHelp.getInstance().getLoginUser())) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EnterLiveEvent());
                } else {
                    startActivityFromFunction(activity -> createLiveIntent(url, uid, cover, is_play, activity));
                }
            }
            else if (item instanceof HomeSingleModule.LiveSingleList) {
                String url = ((HomeSingleModule.LiveSingleList) list.get(position)).getData().getPlay_flv();
                int uid = ((HomeSingleModule.LiveSingleList) list.get(position)).getData().getUid();
                String cover = ((HomeSingleModule.LiveSingleList) list.get(position)).getData().getCover();
                startActivityFromFunction(activity -> createSingleLiveIntent(url, uid, cover, activity));
            }
        }
    }

    private void onBannerClick(IBarBind data, int position) {
        // The banner's parameters are handed to LinkParseUtils, which uses the host activity.
        LinkParseUtils.parseUri(getHostActivity(), data.getParameters());
    }

    private Intent createLiveIntent(String url, int uid, String cover
            , boolean is_play, Activity activity) {
        return ActivityLivePlay.createLivePlayIntentWithFlags3(
                getContext(), url, uid, cover, false, false,
                is_play);
    }

    private Intent createSingleLiveIntent(String url, int uid, String cover, Activity activity) {
        return ActivityLivePlay.createLivePlayIntentBasic(getContext(), url, uid, cover);
    }

    /**
     * Runs when the app returns to the foreground. It refreshes only if a presenter is bound and
     * the fragment is not detached.
     */
    private void refreshData() {
        if (presenter != null &&
                !this.isDetached()) {
            reload(LoadType.TYPE_REFRESH);
        }
    }

    public void onLiveItemSelected(View view, LiveListModel model) {

    }

    /**
     * Banner page holder. bindView finds the image view, and bindData casts the data to IBarBind.
     */
    public class BannerViewHolder extends BaseViewHolder2 {
        private ImageView bannerImage;

        public BannerViewHolder(View view) {
            super(view);
        }

        @Override
        protected void bindView(View view) {
            bannerImage = view.findViewById(R.id.iv_cover);
        }

        @Override
        public void bindData(Object data) {
            bindBanner((IBarBind) data);
        }

        public void bindBanner(IBarBind data) {
            // Loads the banner image into a CircleImageTarget, showing white_smoke while loading
            // and ic_live_placeholder on error. DiskCacheStrategy.ALL caches both the source and
            // the transformed image.
            com.bumptech.glide.Glide.with(bannerImage.getContext())
                    .load(data.getImage())
                    .placeholder(R.color.white_smoke)
                    .error(R.drawable.ic_live_placeholder)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .into(new CircleImageTarget(bannerImage));
        }
    }
}
