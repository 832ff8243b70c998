/*
 * Shows a home-screen live room list under a horizontal strip of tag filters, with an optional
 * banner row placed among the rooms. Control passes through a LiveListView presenter: the fragment
 * asks it for tags and pages of rooms by the selected tag id, and the presenter answers through
 * the ChatRoomView callbacks, which rebuild the tag adapter or the room adapter. The tag adapter's
 * selected id drives every room request, so each tag change, popup choice or refresh ends in
 * loadData. initControls must run before onViewReady, because onViewReady uses the views,
 * pageLimit and presenter that initControls sets up. Opening a room stores the visible rooms in
 * LiveSwipeHelper before the player activity starts.
 */
package com.daltador.alive.ui.fragments.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.AppLifecycleTracker;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLiveTagSub;
import com.daltador.alive.adapters.LiveListAdapter;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BannerListRedModule;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.HomeSingleModule;
import com.daltador.alive.common.retrofit.module.HomeSubModule;
import com.daltador.alive.common.retrofit.module.LiveTagSubModule;
import com.daltador.alive.common.retrofit.module.UserLoginInfoModule;
import com.daltador.alive.common.retrofit.module_interface.IBarBind;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.InitLifecycle;
import com.daltador.alive.help_classes.InitializationState;
import com.daltador.alive.help_classes.MediaPlayerHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_live.LiveSwipeHelper;
import com.daltador.alive.models.sort_model.LiveListModel;
import com.daltador.alive.mvp.presenter.HomeLiveSubItemPresenter;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.activities.ActivitySimpleBrowser;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.custom.ScrollDirectionListener;
import com.daltador.alive.ui.view.live.BannerController;
import com.daltador.alive.ui.view.live.LanguageFilterPopup;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.utils.NetworkUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.rtmp.TXLivePlayer;

import app.ui.holder.BaseViewHolder2;

import java.util.ArrayList;
import java.util.List;

import app.contract.ChatRoomView;
import app.contract.LiveListView;
import callbacks.ItemListener;
import events.EnterLiveEvent;

/**
 * Has three listeners: room clicks arrive through ItemListener, tag clicks through
 * BaseQuickAdapter.OnItemClickListener, and presenter results through ChatRoomView.
 */
public class FragmentLiveSubItem extends ViewFragmentBase implements ChatRoomView, ItemListener, BaseQuickAdapter.OnItemClickListener {
    private InitLifecycle loadHelper;
    private LiveListAdapter liveAdapter;
    private AdapterLiveTagSub tagAdapter;
    private RecyclerView subRecyclerView, mainRecyclerView;
    private SwipeRefreshLayout refreshLayout;
    private LanguageFilterPopup tagDataSource;
    private View filterView;
    private BannerController bannerManager;
    /**
     * Set by onAccountChanged and cleared by onPause. No shown code reads it.
     */
    private boolean isDataLoaded;
    /**
     * Assigned only through setPresenter and attachPresenter. The presenter built in initControls
     * is not stored here.
     */
    private LiveListView presenter;
    /**
     * Read from the "Limit" argument in initControls and passed to the language popup in
     * onViewReady.
     */
    private int pageLimit;
    /**
     * Set to false once a first-page reply has no rooms. That stops the scroll listener from
     * asking for more pages.
     */
    private boolean hasMore = true;
    private boolean firstLoad = true;
    private boolean isRequestingLoad = false;

    /**
     * Holds the banner entries accepted by addBarItems. onBannerRedLoaded updates them by index,
     * so their order must match the list sent to presenter.sendBannerList.
     */
    List<IBarBind> barItems = new ArrayList<>();
    private ScrollDirectionListener scrollListener = new ScrollDirectionListener() {
        /**
         * 滑动状态
         *
         * @param state 状态
         */
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int state) {
            super.onScrollStateChanged(recyclerView, state);
        }

        @Override
        protected void onPositionChanged(RecyclerView recyclerView, int dx, int dy) {

            // Paging is skipped while scrolling up or while the init helper reports its check
            // passed.
            if (isScrollingUp() || isCheckPassed()) return;

            int totalItemCount = recyclerView.getLayoutManager().getItemCount();
            int lastPosition = totalItemCount - 1;
            // Asks for the next page when dy reaches totalItemCount - 9. For example, with 20
            // items, a dy of 11 or more calls loadData(TYPE_LOAD) while hasMore is true. The else
            // branch re-requests the first page only for a tag id other than 10.
            if (lastPosition > 0 && dy >= totalItemCount - 9 && hasMore) {
                loadData(LoadType.TYPE_LOAD);
            } else if (lastPosition > 0 && dy >= totalItemCount - 9 && firstLoad && isRequestingLoad && !hasMore && tagAdapter.getSelectedId() != 10) {
                presenter.loadLiveListFirstPage(tagAdapter.getSelectedId(), LoadType.TYPE_LOAD);
            }
        }
    };

    /**
     * Puts the tag and page limit in the arguments under the keys "Tag" and "Limit", which
     * initControls reads back.
     */
    public static FragmentLiveSubItem newInstance(int tag, int limit) {
        Bundle args = new Bundle();
        FragmentLiveSubItem fragment = new FragmentLiveSubItem();
        args.putInt("Tag", tag);
        args.putInt("Limit", limit);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs when the app returns to the foreground. It does nothing until a presenter is attached,
     * or once the fragment is detached.
     */
    private void refreshIfAttached() {
        if (presenter == null || isDetached()) {
            return;
        }
        loadData(LoadType.TYPE_REFRESH);
    }

    private AppLifecycleTracker.ForegroundListener refreshCallback;

    public FragmentLiveSubItem() {
        // The lambda is stored in a field so that onDestroy can remove the same listener instance
        // that onViewReady adds.
        refreshCallback = () -> refreshIfAttached();
    }

    /**
     * Called by the language popup with the tags the user picked. Locked tags always stay at the
     * front of the strip, and the rooms are reloaded for the new selection. For example, old [L1
     * locked, A, B] and picked [C, D] give [L1, C selected, D]. An empty pick keeps only [L1] and
     * selects it. A null list changes nothing.
     */
    private void applyTagList(List list) {
        if (list == null) {
            return;
        }
        List<LiveTagSubModule.ListBean> oldTags = tagAdapter.getData();
        List<LiveTagSubModule.ListBean> newTags = new ArrayList<>();
        if (list.isEmpty()) {
            // Only the locked tags remain; the first of them becomes selected
            for (LiveTagSubModule.ListBean bean : oldTags) {
                if (bean.isIs_lock()) {
                    newTags.add(bean);
                } else {
                    bean.setIs_local_select(false);
                }
            }
            if (!newTags.isEmpty()) {
                newTags.get(0).setIs_local_select(true);
            }
        } else {
            for (LiveTagSubModule.ListBean bean : oldTags) {
                if (bean.isIs_lock()) {
                    newTags.add(bean);
                }
                // Every old tag is deselected, including the locked ones kept, so the first picked
                // tag ends up as the only selection.
                bean.setIs_local_select(false);
            }
            for (int i = 0; i < list.size(); i++) {
                LiveTagSubModule.ListBean bean = (LiveTagSubModule.ListBean) list.get(i);
                if (i == 0) {
                    bean.setIs_local_select(true);
                }
                newTags.add(bean);
            }
        }
        tagAdapter.setNewData(newTags);
        loadData(LoadType.TYPE_NONE);
    }

    private void onFilterClick(View v) {
        // Passing true sends the tag reply to the popup branch of onSubListLoaded, which refreshes
        // live counts and shows the popup.
        presenter.loadSubList(true);
    }

    private void onBannerClick(IBarBind bindData, int pos) {
        // Ignores a second tap on the banner within 1000 ms, keyed by the banner root view id.
        if (CheckDoubleClickUtil.getInstance().isDoubleClickWithin(bannerManager.getRootView().getId(), 1000))
            return;
        startActivityFromFunction(activity -> buildBrowserIntent(bindData, activity));
    }

    private Intent buildBrowserIntent(IBarBind bindData, Activity activity) {
        // The page URL comes from the banner's parameters. The title falls back to the "active"
        // string when the banner has no name.
        return ActivitySimpleBrowser.createIntent(getContext(), HPChatContextHelper.getInstance().buildRechargeUrl(bindData.getParameters()), bindData.getName() == null ? ContextHelper.getString(R.string.active) : bindData.getName());
    }

    /**
     * Unlike loadData, which asks for the page after the current one, this requests the first page
     * of the selected tag again.
     */
    public void loadTagData() {
        presenter.loadLiveListFirstPage(tagAdapter.getSelectedId(), LoadType.TYPE_NONE);
    }

    /**
     * The presenter gathers the rooms to swipe through and finds the clicked one among them. The
     * list and index are stored in LiveSwipeHelper before the bounds check, so a missing item
     * still overwrites the stored swipe list. A room whose uid equals the logged-in user's posts
     * EnterLiveEvent instead of opening the player.
     */
    public void onLiveClick(final View view, final LiveListModel item) {
        List data = presenter.collectItems(liveAdapter.getData(), item);
        LiveSwipeHelper.getInstance().saveLives(data);
        int pos = presenter.indexOfItem(data, item);
        LiveSwipeHelper.getInstance().mPosition = pos;
        if (data.size() <= pos || pos < 0) return;
        if (data.get(pos) instanceof HomeSubModule.LiveSingleList) {
            String play_flv = ((HomeSubModule.LiveSingleList) data.get(pos)).getData().getPlay_flv();
            int uid = ((HomeSubModule.LiveSingleList) data.get(pos)).getData().getUid();
            String cover = ((HomeSubModule.LiveSingleList) data.get(pos)).getData().getCover();
            boolean isPlay = ((HomeSubModule.LiveSingleList) data.get(pos)).getData().isIs_play();
            if (String.valueOf(uid).equals(IMHelp.getInstance().getLoginUser())) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new EnterLiveEvent());
            } else {
                startActivityFromFunction(activity->buildLiveIntent(play_flv, uid, cover,isPlay,activity));
            }
        } else if (data.get(pos) instanceof HomeSingleModule.LiveSingleList) {
            String play_flv = ((HomeSingleModule.LiveSingleList) data.get(pos)).getData().getPlay_flv();
            int uid = ((HomeSingleModule.LiveSingleList) data.get(pos)).getData().getUid();
            String cover = ((HomeSingleModule.LiveSingleList) data.get(pos)).getData().getCover();
            startActivityFromFunction(activity->buildPlayIntent(play_flv,uid,cover,activity));
        }
    }

    private Intent buildLiveIntent(String play_flv, int uid, String cover, boolean isPlay,Activity activity) {
        return ActivityLivePlay.createLivePlayIntentWithFlags3(getContext(), play_flv, uid, cover, false, false, isPlay);
    }
    private Intent buildPlayIntent(String play_flv, int uid, String cover,Activity activity) {
        return ActivityLivePlay.createLivePlayIntentBasic(getContext(), play_flv, uid, cover);
    }

    public void onLiveAction(View v, LiveListModel live) {

    }

    /**
     * Registers the presenter as a lifecycle observer so that it follows this fragment's lifecycle
     * events.
     */
    public void attachPresenter(LiveListView presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }


    @Override
    public void onItemSelected(View view, Object data) {
        onLiveClick(view, (LiveListModel) data);
    }

    @Override
    public void sortLiveItems() {
        liveAdapter.sortBySpecial();
    }

    @Override
    public void onLiveClosed(ChatRoomData chatRoomData) {
        // Searches from the end of the list for the room whose uid matches the closed live,
        // checking both multi and single items. After the removal, a banner row is moved back to
        // index 4. For example, if room 2 closes while the banner sits at 4, the banner shifts to
        // 3 and is moved back to 4, with a full refresh. Only removals below index 4 in a list
        // still longer than 4 take this path. Others get a single removal animation.
        if (chatRoomData != null && chatRoomData.getLive() != null) {
            List<LiveListModel> lives = liveAdapter.getData();
            int index = -1;
            for (int i = lives.size() - 1; i >= 0; i--) {
                LiveListModel live = lives.get(i);
                if (live.getMultiItem() != null && live.getMultiItem().getData().getUid() == chatRoomData.getLive().getUid()
                        || live.getSingleItem() != null && live.getSingleItem().getData().getUid() == chatRoomData.getLive().getUid()) {
                    index = i;
                    break;
                }
            }
            if (index > -1) {
                liveAdapter.getData().remove(index);
                if (index < 4 && liveAdapter.getData().size() > 4) {
                    for (int i = 0; i < liveAdapter.getData().size(); i++) {
                        if ((liveAdapter.getData()).get(i).getBarItem() != null) {
                            liveAdapter.getData().add(4, liveAdapter.getData().remove(i));
                            break;
                        }
                    }
                    liveAdapter.notifyDataSetChanged();
                } else {
                    liveAdapter.notifyItemRemoved(index);
                }
            }
        }
    }

    @Override
    protected void onAccountChanged(UserSessionContext account) {
        super.onAccountChanged(account);
        this.isDataLoaded = true;
    }

    /**
     * The page to fetch is left to the presenter; only the selected tag id and the reason for
     * loading are passed.
     */
    @Override
    public void loadData(LoadType loadType) {
        presenter.loadLiveListPage(tagAdapter.getSelectedId(), loadType);
    }

    @Override
    public void onItemAction(View view, Object data) {
        onLiveAction(view, (LiveListModel) data);
    }

    @Override
    public void beginInit() {
        loadHelper.beginInit();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_live_sub_item;
    }

    @Override
    protected void onViewReady() {
        // Registered here and removed in onDestroy, so each view setup pairs with one removal.
        ProgramControllerHelper.getController().addForegroundListener(refreshCallback);
        tagDataSource = new LanguageFilterPopup(filterView, pageLimit);
        tagDataSource.setCallback(list -> applyTagList(list));
        loadHelper = new InitializationState();
        mainRecyclerView.addOnScrollListener(scrollListener);
        // A shared muted player is created only when MediaPlayerHelper has none, so later
        // fragments reuse the first one.
        if (MediaPlayerHelper.getInstance().getPlayer() == null && getContext() != null) {
            TXLivePlayer txLivePlayer = new TXLivePlayer(ContextHelper.getContext());
            txLivePlayer.setRenderMode(0);
            txLivePlayer.setMute(true);
            MediaPlayerHelper.getInstance().setPlayer(txLivePlayer);
        }
        // With false, the tag reply goes to the non-popup branch of onSubListLoaded, which fills
        // the tag strip.
        presenter.loadSubList(false);
    }

    @Override
    public void endInit() {
        loadHelper.endInit();
    }

    @Override
    public void onLiveListLoaded(BaseModule module, LoadType loadType) {
        // Appends the page of rooms built by the presenter for the current tag. The "recommended"
        // title row is inserted only if the list lacks one. Failed replies leave the list and both
        // flags unchanged.
        if (HttpStatusHelp.isSuccess(module)) {
            HomeSubModule data = (HomeSubModule) module;
            List liveData = presenter.buildSingleLiveList(data.getInfo().getLive_list(), liveAdapter.getData(), tagAdapter.getItem(tagAdapter.getSelectedIndex()));
            if (!presenter.hasLeftTitle(liveAdapter.getData())) {
                LiveListModel leftModel = new LiveListModel();
                leftModel.setLeftTitle(ContextHelper.getString(R.string.recommended));
                liveAdapter.insertItem(leftModel, false);
            }
            liveAdapter.updateData(LiveListModel.formatItem(liveData, true), false, false);
            firstLoad = false;
            isRequestingLoad = false;
        }
    }

    @Override
    public void onSubListLoaded(LiveTagSubModule module, boolean isFilterShown) {
        if (HttpStatusHelp.isSuccess(module)) {
            final LiveTagSubModule subModule = module;
            // Popup branch: the current unlocked strip tags are shown as the choices, after each
            // popup language takes the sum_live of the reply tag with the same id.
            if (isFilterShown) {
                List<LiveTagSubModule.ListBean> dataList = new ArrayList<>();
                List<LiveTagSubModule.ListBean> oldValues = this.tagAdapter.getData();
                for (LiveTagSubModule.ListBean oldValue : oldValues) {
                    if (!oldValue.isIs_lock()) {
                        dataList.add(oldValue);
                    }
                }
                if (tagDataSource != null && tagDataSource.getLanguages() != null) {
                    for (LiveTagSubModule.ListBean item : tagDataSource.getLanguages()) {
                        for (LiveTagSubModule.ListBean i : subModule.getList()) {
                            if (item.getId() == i.getId()) {
                                item.setSum_live(i.getSum_live());
                                break;
                            }
                        }
                    }
                    tagDataSource.show(dataList);
                }
            } else {
                List<LiveTagSubModule.ListBean> data = new ArrayList<>();
                List<LiveTagSubModule.ListBean> selectedTag = new ArrayList<>();

                boolean isSelected = false;

                // Tags saved by onItemClick, if any, decide the unlocked part of the strip.
                // Without them, the server's is_select tags are used, and is_default tags are
                // marked selected.
                String tag = SaveGlobalHelper.getInstance().getLiveCenterTag();
                if (!TextUtils.isEmpty(tag)) {
                    Gson gson = new Gson();
                    selectedTag = gson.fromJson(tag, new TypeToken<List<LiveTagSubModule.ListBean>>() {
                    }.getType());
                    if (!selectedTag.isEmpty()) {
                        isSelected = true;
                    }
                }

                if (subModule.getList() != null && !subModule.getList().isEmpty()) {
                    for (LiveTagSubModule.ListBean bean : subModule.getList()) {
                        if (!isSelected && bean.isIs_default()) {
                            bean.setIs_local_select(true);
                        }
                        if (!isSelected && bean.isIs_select() && !bean.isIs_lock()) {
                            selectedTag.add(bean);
                        }
                        if (!bean.isIs_lock()) {
                            // Every unlocked server tag feeds the popup's language list, whether
                            // or not it appears in the strip.
                            data.add(bean);
                        } else {
                            // Locked tags are inserted at index 0 one by one, so they land in
                            // reverse order. For example, server [L1, L2] gives a strip starting
                            // [L2, L1].
                            selectedTag.add(0, bean);
                        }
                    }
                }

                if (!selectedTag.isEmpty()) {
                    // Without any selected tag the first locked one gets selected
                    boolean hasLocalSelect = false;
                    for (LiveTagSubModule.ListBean bean : selectedTag) {
                        if (bean.isIs_local_select()) {
                            hasLocalSelect = true;
                            break;
                        }
                    }
                    if (!hasLocalSelect) {
                        for (LiveTagSubModule.ListBean bean : selectedTag) {
                            if (bean.isIs_lock()) {
                                bean.setIs_local_select(true);
                                break;
                            }
                        }
                    }
                }

                // The filter click is wired only after the first tag load succeeds, so the popup
                // can't open before bindLanguages has run.
                this.filterView.setOnClickListener(v -> onFilterClick(v));
                tagDataSource.bindLanguages(data);
                tagAdapter.setNewData(selectedTag);
                loadData(LoadType.TYPE_NONE);
            }
        }
    }

    @Override
    protected void initControls(View rootView) {
        filterView = rootView.findViewById(R.id.viewFilter);
        refreshLayout = rootView.findViewById(R.id.refreshView);
        subRecyclerView = rootView.findViewById(R.id.recyclerViewSub);
        mainRecyclerView = rootView.findViewById(R.id.recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View types 0, 4, 32 and 128 fill both grid columns. Every other type takes one
                // column, which gives two rooms per row.
                if (liveAdapter.getItemViewType(position) == 0 ||
                        liveAdapter.getItemViewType(position) == 4 ||
                        liveAdapter.getItemViewType(position) == 32 ||
                        liveAdapter.getItemViewType(position) == 128) {
                    return 2;
                }
                return 1;
            }
        });
        mainRecyclerView.setLayoutManager(layoutManager);

        subRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        BannerController.BannerConfig config = BannerController.BannerConfig.builder()
                .setContext(getContext())
                .setCanLoop(true)
                .setPageIndicator(new int[]{R.drawable.bg_banner_page_indicator, R.drawable.bg_banner_page_indicator_focused})
                .setIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setIndicatorVisible(true)
                .setAutoTurn(true).build();
        // Banner pages inflate layout_live_banner_item and bind through BannerViewHolder below.
        bannerManager = new BannerController(config, new BannerController.HolderProvider() {
            @Override
            public int getLayoutId() {
                return R.layout.layout_live_banner;
            }

            @Override
            public int getPageCount() {
                return R.layout.layout_live_banner_item;
            }

            @Override
            public BaseViewHolder2 createHolder(View itemView) {
                return new BannerViewHolder(itemView);
            }
        });
        bannerManager.setOnItemClickListener((data, position) -> onBannerClick((IBarBind) data, position));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The network check runs before the refresh request, but it doesn't stop it.
                NetworkUtils.checkNetwork(getContext());
                loadData(LoadType.TYPE_REFRESH);
            }
        });

        int tag = 0;
        if (getArguments() != null) {
            tag = getArguments().getInt("Tag");
            pageLimit = getArguments().getInt("Limit");
        }
        liveAdapter = new LiveListAdapter();
        mainRecyclerView.setAdapter(liveAdapter);
        tagAdapter = new AdapterLiveTagSub(new ArrayList<>());
        subRecyclerView.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener(this);
        liveAdapter.setListener(this);
        // The presenter gets this fragment as its view and the tag from the arguments.
        new HomeLiveSubItemPresenter(getAccount(), this, tag);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ProgramControllerHelper.getController().removeForegroundListener(refreshCallback);
        // Stops banner auto-turn so the pager doesn't keep cycling after the fragment is
        // destroyed.
        bannerManager.stopAutoPlay();
    }

    public class BannerViewHolder extends BaseViewHolder2 {
        private ImageView coverView;
        private ImageView redDotView;

        public BannerViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object data) {
            IBarBind item = (IBarBind) data;
            bindBanner(item);
        }

        @Override
        protected void bindView(View itemView) {
            coverView = itemView.findViewById(R.id.iv_cover);
            redDotView = itemView.findViewById(R.id.iv_show_red);
        }

        public void bindBanner(IBarBind banner) {
            Glide.with(coverView.getContext()).load(banner.getImage())
                    .placeholder(R.drawable.ic_banner_placeholder)
                    .error(R.drawable.ic_banner_placeholder)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .into(new com.bumptech.glide.request.target.DrawableImageViewTarget(coverView));
            // The red dot shows only when showRed equals 1. Any other value hides it and removes
            // its space (GONE).
            if (banner.getShowRed() == 1) {
                redDotView.setVisibility(View.VISIBLE);
            } else {
                redDotView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        // Clicks from any other adapter are ignored.
        if (adapter == tagAdapter) {
            // The unlocked tags of the strip are saved as JSON and read back in onSubListLoaded
            // on the next tag load.
            tagAdapter.selectItem(position);
            List<LiveTagSubModule.ListBean> dataList = new ArrayList<>();
            List<LiveTagSubModule.ListBean> oldValues = this.tagAdapter.getData();
            for (LiveTagSubModule.ListBean oldValue : oldValues) {
                if (!oldValue.isIs_lock()) {
                    dataList.add(oldValue);
                }
            }
            SaveGlobalHelper.getInstance().setLiveCenterTag(new Gson().toJson(dataList));
            // Rooms are reloaded for the newly selected tag right after the strip state is saved.
            loadData(LoadType.TYPE_NONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.isDataLoaded = false;
    }

    @Override
    public boolean isCheckPassed() {
        return loadHelper.isCheckPassed();
    }

    /**
     * Puts the first room of the list at the top as the playing special item, so the list must not
     * be empty and its first entry must have a multi item. An older entry with the same uid is
     * removed, and its lucky bag list is carried over. The banner is moved to index 3, which
     * becomes 4 after the insertion at 0. Entries at index 3 and beyond are told to stop, so only
     * the new item and the three rooms after it keep their special state.
     */
    @Override
    public void addSpecialGiftItems(List list) {
        List<LiveListModel> rooms = this.liveAdapter.getData();
        List<LiveListModel> tempModels = LiveListModel.formatItem(list, false);
        LiveListModel item = tempModels.get(0);
        item.setIsPlaySpecial(true);
        item.setLastPlayTime(System.currentTimeMillis());
        int k = rooms.size() - 1;
        for (; k >= 0; k--) {
            //Remove the original live room from the list and delete the one whose uid is the same
            if (rooms.get(k).getMultiItem() != null && rooms.get(k).getMultiItem().getData().getUid() == item.getMultiItem().getData().getUid()) {
                item.getMultiItem().getData().setUser_lucky_bag_list(rooms.get(k).getMultiItem().getData().getUser_lucky_bag_list());
                rooms.remove(k);
                break;
            }
        }
        int barIndex = 4;
        if (rooms.size() > barIndex) {
            for (int i = 0; i < rooms.size(); i++) {
                if ((rooms).get(i).getBarItem() != null) {
                    rooms.add(3, (rooms).remove(i)); //广告位置
                    break;
                }
            }
        }
        for (int i = 3; i < rooms.size(); i++) {
            rooms.get(i).setNeedStopSpecial(true);
            rooms.get(i).setIsPlaySpecial(false);
        }
        this.liveAdapter.getData().add(0, item);
        liveAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(Object presenter) {
        attachPresenter((LiveListView) presenter);
    }

    public void addBarItems(List<? extends IBarBind> barItemList, int size, List<LiveListModel> resultList) {
        // Does nothing unless the selected tag is a bar tag. Banners with show level 0 are always
        // kept and level 1 only for users with a login count above zero. Any other level is
        // dropped.
        LiveTagSubModule.ListBean selectedTag = tagAdapter.getItem(tagAdapter.getSelectedIndex());

        if (selectedTag != null && selectedTag.isIs_bar()) {
            barItems.clear();
            for (int i = 0; i < barItemList.size(); i++) {
                if (barItemList.get(i).getShow_level() == 0) {
                    barItems.add(barItemList.get(i));
                } else if (barItemList.get(i).getShow_level() == 1) {
                    //Level 1 items are only shown when the user's login count is above zero
                    UserLoginInfoModule module = ViewModelHelper.getInstance().get(MainViewModel.class).userLoginInfoData.getValue();
                    if (module != null && module.getData() != null && module.getData().getLoginCount() > 0) {
                        barItems.add(barItemList.get(i));
                    }
                }
            }
            bannerManager.setData(barItems, LoadType.TYPE_NONE);
            List<String> params = new ArrayList<>();
            params.clear();
            for (int i = 0; i < barItems.size(); i++) {
                params.add(barItems.get(i).getParameters());
            }
            // The parameter list follows barItems order. onBannerRedLoaded relies on this, since
            // it matches the reply by index.
            presenter.sendBannerList(params);
            if (barItems != null && !barItems.isEmpty()) {
                // The banner row goes after the first four rooms, or at the end of a shorter list.
                // For example, with 2 rooms it lands at index 2, and with 10 at index 4.
                resultList.add(Math.min(4, size), LiveListModel.formatItem(bannerManager));
            }
        }
    }

    @Override
    public void onFirstPageLoaded(HomeSubModule module, LoadType loadType) {
        if (HttpStatusHelp.isSuccess(module)) {
            final HomeSubModule subModule = module;
            List<HomeSubModule.LiveSingleList> liveData = subModule.format();
            List<LiveListModel> items = null;
            // A refresh or initial load replaces the list and copies each room's play time and
            // special flags from the old entry with the same uid. A load of the next page appends
            // instead.
            if (loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE) {
                refreshLayout.setRefreshing(false);
                items = liveData.isEmpty() ? new ArrayList<>() : LiveListModel.formatItem(liveData, false);
                addBarItems(subModule.getBar_list(), liveData.size(), items);
                List<LiveListModel> oldData = liveAdapter.getData();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getMultiItem() != null) {
                        for (int k = 0; k < oldData.size(); k++) {
                            if (oldData.get(k).getMultiItem() != null) {
                                if (oldData.get(k).getMultiItem().getData().getUid() == items.get(i).getMultiItem().getData().getUid()) {
                                    items.get(i).setLastPlayTime(oldData.get(k).getLastPlayTime());
                                    items.get(i).setIsPlaySpecial(oldData.get(k).getIsPlaySpecial());
                                    items.get(i).setNeedStopSpecial(oldData.get(k).getNeedStopSpecial());
                                    break;
                                }
                            }
                        }
                    }
                }
                liveAdapter.setNewData(items);
                if (liveAdapter.getItemCount() > 0) {
                    mainRecyclerView.scrollToPosition(0);
                }
            } else {
                liveAdapter.updateData(LiveListModel.formatItem(liveData, false), false, false);
            }

            // An empty page ends paging for the scroll listener.
            hasMore = liveData.size() > 0;
            // A first page of 1 to 8 rooms is followed at once by a request for the next page.
            if ((loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE)
                    && liveData.size() > 0 && liveData.size() <= 8) {
                presenter.loadLiveListPage(tagAdapter.getSelectedId(), LoadType.TYPE_LOAD);
            }

            LiveTagSubModule.ListBean selectedTag = tagAdapter.getItem(tagAdapter.getSelectedIndex());
            // When a recommended tag (with an id other than 10) runs out of rooms, the first page
            // of that tag is requested again.
            if (selectedTag != null && selectedTag.isIs_recommend() && !hasMore && tagAdapter.getSelectedId() != 10) {
                loadTagData();
            }
        }
    }

    @Override
    public void onLoadError() {
        // The null check covers errors that arrive before initControls has found the views.
        if (refreshLayout != null) refreshLayout.setRefreshing(false);
    }

    @Override
    public void onBannerRedLoaded(BannerListRedModule module) {
        // The reply is applied only when it has exactly one entry per banner. Any mismatch, or a
        // null list, leaves the red dots unchanged.
        if (barItems == null || module.getList() == null || module.getList().size() != barItems.size())
            return;

        for (int i = 0; i < barItems.size(); i++) {
            barItems.get(i).setShowRed(module.getList().get(i).getShowRed());
        }
        bannerManager.setData(barItems, LoadType.TYPE_NONE);
    }
}
