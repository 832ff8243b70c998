/*
 * Shows the live rooms for one tag in a grid, with an optional banner header, pull-to-refresh,
 * paging and a refresh whenever the app returns to the foreground. initControls reads the tag id
 * and multi flag from the arguments, builds the banner controller and creates
 * HomeLiveItemPresenter, which binds itself back; onViewReady then sends the first load and
 * registers the foreground listener. Every reply lands in showModule, which builds the grid and
 * adapter on first success, either as a multi-section list or as a single paged list. Item taps
 * store the list and position in LiveSwipeHelper and start the play activity; onDestroy
 * unregisters the listener and stops the banner.
 */
package com.daltador.alive.ui.fragments.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.AppLifecycleTracker;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLiveItem;
import com.daltador.alive.adapters.AdapterLiveMultiItem;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.HomeMultiModule;
import com.daltador.alive.common.retrofit.module.HomeSingleModule;
import com.daltador.alive.common.retrofit.module_interface.IBarBind;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_live.LinkParseUtils;
import com.daltador.alive.help_live.LiveSwipeHelper;
import com.daltador.alive.mvp.presenter.HomeLiveItemPresenter;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.view.live.BannerController;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.utils.NetworkUtils;

import app.ui.holder.BaseViewHolder2;

import java.util.ArrayList;
import java.util.List;

import app.contract.LiveView;
import app.contract.ModuleUpdateView;

public class LiveListFragment extends ViewFragmentBase implements ModuleUpdateView,
        BaseQuickAdapter.OnItemClickListener {

    private RecyclerView recyclerView;
    private BannerController bannerController;
    private AdapterLiveItem liveAdapter;
    private AdapterLiveMultiItem multiItemAdapter;
    private SwipeRefreshLayout swipeRefresh;
    private LiveView presenter;
    /**
     * Stays 0 when no arguments are set; passed to the presenter.
     */
    private int tagId = 0;
    private LinearLayout emptyLayout;
    /**
     * Held in a field so the same instance registered in onViewReady can be removed in onDestroy.
     */
    private AppLifecycleTracker.ForegroundListener refreshCallback = () -> onAutoRefresh();


    public LiveListFragment() {
    }

    /**
     * Created by the banner controller for each page; bindData expects data implementing IBarBind.
     */
    public class BannerViewHolder extends BaseViewHolder2 {

        private ImageView coverView;

        public BannerViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindView(View itemView) {
            coverView = itemView.findViewById(R.id.iv_cover);
        }

        @Override
        public void bindData(Object data) {
            loadCover((IBarBind) data);
        }

        public void loadCover(final IBarBind data) {
            // White placeholder while loading, ic_live_placeholder on error, and both source and
            // decoded images kept in Glide's disk cache.
            Glide.with(coverView.getContext())
                    .load(data.getImage())
                    .placeholder(R.color.white_smoke)
                    .error(R.drawable.ic_live_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new com.bumptech.glide.request.target.DrawableImageViewTarget(coverView));

        }

    }

    /**
     * Asks for the next page; the reply takes the append branch of showModule.
     */
    private void onLoadMore() {
        presenter.loadLives(LoadType.TYPE_LOAD);

    }

    private void onAutoRefresh() {

        // The foreground callback may fire before a presenter is bound or after detaching; it is
        // ignored then.
        if (presenter != null && !isDetached()) {
            presenter.loadLives(LoadType.TYPE_REFRESH);
        }
    }


    /**
     * These keys are read back in initControls.
     */
    public static LiveListFragment newInstance(int tagId, boolean isMultiList) {
        Bundle args = new Bundle();
        args.putInt("TAG_ID", tagId);
        args.putBoolean("IS_MULTI", isMultiList);
        LiveListFragment fragment = new LiveListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 显示直播小项列表方法
     *
     * @param module 数据类
     */
    @Override
    public void showModule(BaseModule module, boolean isMultiList, LoadType loadType) {
        // The spinner stops on every reply, failed ones too.
        this.swipeRefresh.setRefreshing(false);
        if (HttpStatusHelp.isSuccess(module)) {
            if (isMultiList) {
                HomeMultiModule multiModule = (HomeMultiModule) module;
                // A null layout manager marks the first successful multi reply: the 2-column grid
                // and adapter are built once, and later multi replies replace the whole list
                // whatever loadType is.
                if (this.recyclerView.getLayoutManager() == null) {
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
                    recyclerView.setLayoutManager(gridLayoutManager);
                    multiItemAdapter = new AdapterLiveMultiItem(new ArrayList<>(), getAccount());
                    multiItemAdapter.bindToRecyclerView(recyclerView);
                    multiItemAdapter.setOnItemClickListener(this);
                    multiItemAdapter.setSpanSizeLookup((manager, position) -> getSpanSize(manager, position));
                    multiItemAdapter.disableLoadMoreIfNotFullPage();
                    multiItemAdapter.setHeaderAndEmpty(true);
                }
                // The header count check adds the banner only once when bars appear and removes it
                // when a reply has none.
                if (multiItemAdapter.getHeaderLayoutCount() == 0 && multiModule.getBar_list().size() > 0) {
                    multiItemAdapter.addHeaderView(bannerController.getRootView());
                } else if (multiItemAdapter.getHeaderLayoutCount() > 0 && multiModule.getBar_list().size() == 0) {
                    multiItemAdapter.removeHeaderView(bannerController.getRootView());
                }
                // Banner data is refreshed even when empty.
                bannerController.setData(multiModule.getBar_list(), LoadType.TYPE_NONE);
                List<HomeMultiModule.LiveMultiList> itemList = multiModule.format();
                // emptyLayout is shown only when the formatted list has no items.
                if (itemList.size() == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                }
                this.multiItemAdapter.setNewData(itemList);

            } else {
                HomeSingleModule liveListModel = (HomeSingleModule) module;
                // TYPE_REFRESH and TYPE_NONE rebuild the page; any other type, such as TYPE_LOAD,
                // appends to the existing liveAdapter.
                if (loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE) {
                    if (this.recyclerView.getLayoutManager() == null || liveListModel.getInfo().getLine() != ((GridLayoutManager) (this.recyclerView.getLayoutManager())).getSpanCount()) {
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), liveListModel.getInfo().getLine());
                        recyclerView.setLayoutManager(gridLayoutManager);
                        liveAdapter = new AdapterLiveItem(new ArrayList<>(), liveListModel.getInfo().getLine(), getAccount());
                        liveAdapter.bindToRecyclerView(recyclerView);

                        liveAdapter.setOnLoadMoreListener(() -> onLoadMore(), recyclerView);
                        liveAdapter.setOnItemClickListener(this);
                        liveAdapter.disableLoadMoreIfNotFullPage();
                        liveAdapter.setHeaderAndEmpty(true);
                    }
                    if (liveAdapter.getHeaderLayoutCount() == 0 && liveListModel.getBar_list().size() > 0) {
                        liveAdapter.addHeaderView(bannerController.getRootView());
                    } else if (liveAdapter.getHeaderLayoutCount() > 0 && liveListModel.getBar_list().size() == 0) {
                        liveAdapter.removeHeaderView(bannerController.getRootView());
                    }
                    liveAdapter.setSelectedPosition(liveListModel.getInfo().getH_ratio());
                    liveAdapter.setSelectedUid(liveListModel.getInfo().getW_ratio());
                    bannerController.setData(liveListModel.getBar_list(), LoadType.TYPE_NONE);
                    List<LiveListData> singleList = liveListModel.getInfo().getLive_list();
                    if (singleList.size() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                    }
                    liveAdapter.setNewData(singleList);
                } else {
                    List<LiveListData> singleList = liveListModel.getInfo().getLive_list();
                    // An empty page ends paging and hides the load-more footer.
                    if (singleList.isEmpty()) {
                        liveAdapter.loadMoreEnd(true);
                    } else {
                        liveAdapter.addData(singleList);
                        // Marks this page done so the next scroll to the end can ask for another.
                        liveAdapter.loadMoreComplete();
                    }
                }
            }
        }

    }

    private void openBannerLink(IBarBind data, int position) {
        // The banner item's parameters are parsed as a link and opened from the host activity.
        LinkParseUtils.parseUri(getHostActivity(), data.getParameters());
    }

    private int getSpanSize(GridLayoutManager manager, int position) {
        switch (multiItemAdapter.getData().get(position).getLine()) {
            case 0:
                return 1;
            case 1:
                return 2;
            default:
                return 1;
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_live_item;
    }

    @Override
    protected void onViewReady() {
        // The presenter was set by the constructor call in initControls, so it exists here.
        presenter.loadLives(LoadType.TYPE_NONE);
        ProgramControllerHelper.getController().addForegroundListener(refreshCallback);

    }

    @Override
    protected void initControls(View view) {
        this.swipeRefresh = view.findViewById(R.id.refresh_view);
        this.recyclerView = view.findViewById(R.id.recycler_view);
        this.emptyLayout = view.findViewById(R.id.llEmpty);


        // The banner loops and turns on its own, with a right-aligned indicator drawn from a
        // normal and a focused drawable.
        BannerController.BannerConfig config = BannerController.BannerConfig.builder()
                .setContext(getContext())
                .setCanLoop(true)
                .setPageIndicator(new int[]{R.drawable.bg_banner_page_indicator, R.drawable.bg_banner_page_indicator_focused})
                .setIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setIndicatorVisible(true)
                .setAutoTurn(true)
                .build();
        // The controller gets a BannerViewHolder for each page and takes the two layout resources
        // from getPageCount and getLayoutId.
        this.bannerController = new BannerController(config, new BannerController.HolderProvider() {
            @Override
            public BaseViewHolder2 createHolder(View view) {
                return new BannerViewHolder(view);
            }

            @Override
            public int getPageCount() {
                return R.layout.layout_live_banner_item;
            }

            @Override
            public int getLayoutId() {
                return R.layout.layout_live_banner;
            }
        });
        bannerController.setOnItemClickListener((data, position) -> {
            openBannerLink((IBarBind) data, position);
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The network check runs, and the refresh is requested after it either way.
                NetworkUtils.checkNetwork(getContext());
                presenter.loadLives(LoadType.TYPE_REFRESH);
            }
        });
        // Without arguments the fragment uses tag 0 and the single list.
        boolean isMulti = false;
        if (getArguments() != null) {
            tagId = getArguments().getInt("TAG_ID");
            isMulti = getArguments().getBoolean("IS_MULTI");
        }
        // the presenter hands itself back through setPresenter
        new HomeLiveItemPresenter(getAccount(), this, tagId, isMulti);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the same listener instance added in onViewReady and stops the banner's auto
        // turning.
        ProgramControllerHelper.getController().removeForegroundListener(refreshCallback);
        bannerController.stopAutoPlay();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int mPosition) {
        String playFlv;
        int uid;
        String cover;
        // The whole adapter list and the tapped position go into the shared LiveSwipeHelper before
        // the player opens.
        LiveSwipeHelper.getInstance().saveLives(adapter.getData());
        LiveSwipeHelper.getInstance().mPosition = mPosition;
        // Multi items wrap the room in getData(), while single items are the room itself; both
        // give the stream URL, uid and cover for the play intent.
        if (adapter instanceof AdapterLiveMultiItem) {
            playFlv = ((HomeMultiModule.LiveMultiList) adapter.getData().get(mPosition)).getData().getPlay_flv();
            uid = ((HomeMultiModule.LiveMultiList) adapter.getData().get(mPosition)).getData().getUid();
            cover = ((HomeMultiModule.LiveMultiList) adapter.getData().get(mPosition)).getData().getCover();
            startActivityFromFunction((activity) -> buildMultiPlayIntent(playFlv, uid, cover, activity));
        } else if (adapter instanceof AdapterLiveItem) {
            playFlv = ((LiveListData) adapter.getData().get(mPosition)).getPlay_flv();
            uid = ((LiveListData) adapter.getData().get(mPosition)).getUid();
            cover = ((LiveListData) adapter.getData().get(mPosition)).getCover();
            startActivityFromFunction((activity) -> buildSinglePlayIntent(playFlv, uid, cover, activity));
        }
    }

    private Intent buildMultiPlayIntent(String playFlv, int uid, String cover, Activity activity) {
        return ActivityLivePlay.createLivePlayIntentBasic(getContext(), playFlv, uid, cover);
    }

    private Intent buildSinglePlayIntent(String playFlv, int uid, String cover, Activity activity) {
        return ActivityLivePlay.createLivePlayIntentBasic(getContext(), playFlv, uid, cover);
    }

    @Override
    public void setPresenter(Object o) {
        // The object must be a LiveView, or the cast throws ClassCastException.
        bindPresenter((LiveView) o);
    }

    public void bindPresenter(LiveView presenter) {
        this.presenter = presenter;
        // Added as a lifecycle observer so it follows this fragment's lifecycle.
        getLifecycle().addObserver(this.presenter);

    }

    @Override
    public void onLoadFailed() {
        // Stops the spinner only once the view has been looked up.
        if (this.swipeRefresh != null) {
            this.swipeRefresh.setRefreshing(false);
        }
        // A failed page ends the load-more too (the presenter gives the page back), so it can be
        // tried again. Only the single grid pages.
        if (liveAdapter != null) {
            liveAdapter.loadMoreFail();
        }
    }
}
