/*
 * Loads the live rooms of one home tab and hands them to a ChatRoomView. loadSubList fetches the
 * tab's sub-categories, while loadLiveListFirstPage and loadLiveListPage fetch a page of rooms,
 * then fetch the user's block list and drop blocked rooms before the view receives the page.
 * pageIndex and subId are shared between these loads and the EventBus handlers, which sort,
 * refresh or add gift rooms only for tag 8 and sub id 10. For tag 8, a one-time guide can pick one
 * of the first four rooms and post a RoomEnterEvent. Event delivery and tracked requests are
 * bounded by the ON_CREATE and ON_DESTROY callbacks.
 */
package com.daltador.alive.mvp.presenter;

import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.data.OpenInstallData;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.event.LiveCloseOverallEvent;
import com.daltador.alive.common.entities.event.LiveItemSortEvent;
import com.daltador.alive.common.entities.event.LiveSpecialGiftEvent;
import com.daltador.alive.common.entities.event.LiveSubItemRefreshEvent;
import com.daltador.alive.common.entities.event.ReadyPopupCardEvent;
import com.daltador.alive.common.entities.event.RoomEnterEvent;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.LanguageHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.help_classes.RequestHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.UpdateLiveCenterEvent;
import com.daltador.alive.common.retrofit.module.BannerListRedModule;
import com.daltador.alive.common.retrofit.module.BlockAllListModule;
import com.daltador.alive.common.retrofit.module.HomeSingleModule;
import com.daltador.alive.common.retrofit.module.HomeSubModule;
import com.daltador.alive.common.retrofit.module.LiveTagSubModule;
import com.daltador.alive.common.retrofit.module.UserLoginInfoModule;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.models.sort_model.LiveListModel;
import com.daltador.alive.ui.view.live.LoadType;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import okhttp3.RequestBody;

import app.contract.ChatRoomView;
import app.contract.LiveListView;

/**
 * The list, block-list, sub-list and login-info requests all add their Disposable to one
 * CompositeDisposable, and every callback runs on the main thread through observeOn.
 */
public class HomeLiveSubItemPresenter implements LiveListView {

    private ProfileSource profile;
    private CompositeDisposable disposables;
    private ChatRoomView view;
    /**
     * The 1-based page last requested. TYPE_NONE and TYPE_REFRESH reset it to 1, any other load
     * type advances it by one, and rollbackPage steps it back when a paged load fails.
     */
    private int pageIndex;
    /**
     * Set once at construction. The value 8 gates the guide flow and the sort, gift and refresh
     * event handlers.
     */
    private int tagId;
    /**
     * Set only by loadLiveListPage. The event handlers act only while it is 10, so before the
     * first paged load (default 0) they do nothing.
     */
    private int subId;

    public HomeLiveSubItemPresenter(ProfileSource profile, ChatRoomView view,int tagId) {
        this.profile = profile;
        disposables = new CompositeDisposable();
        this.view = view;
        // Gives this presenter to the view so it can call the LiveListView methods. The view must
        // accept this call while the presenter is still being constructed.
        this.view.setPresenter(this);
        this.tagId = tagId;
    }

    @Override
    public void loadLiveListFirstPage(int subId, LoadType loadType) {
        // Always list 10's first page: FragmentLiveSubItem asks for it when another tag's list
        // runs out, so it never calls this with 10 selected.
        RequestBodyBuilder builder = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getLoginUser())
                .put("sub_id", 10);

        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }

        RequestBody requestParams = builder
                .put("pageindex", 1)
                .build();

        // The request runs on an IO thread and reports on the main thread. beginInit runs on
        // subscribe and endInit once this request ends, which can happen before the nested
        // block-list request below delivers the page.
        RetrofitNetwork.retrofitAPI.create(API.HomeApi.class)
                .getSubLiveList(requestParams)
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::beginRefreshLoadingOnSubscribe)
                .doFinally(this::endRefreshLoading)
                .subscribe(new Observer<HomeSubModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(HomeSubModule homeSubModule) {

                        // Every page is followed by a second request for the IM login user's block
                        // list, so the view gets data only after both requests answer.
                        RequestBody blockParam = new RequestBodyBuilder()
                                .put("uid", IMHelp.getInstance().getLoginUser())
                                .build();

                        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                                .blackAllList(blockParam)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<BlockAllListModule>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        disposables.add(d);
                                    }

                                    @Override
                                    public void onNext(BlockAllListModule blockAllListModule) {
                                        // A page without info or live list ends as a load error,
                                        // since onFirstPageLoaded formats both.
                                        if (homeSubModule.getInfo() == null || homeSubModule.getInfo().getLive_list() == null) {
                                            view.onLoadError();
                                            return;
                                        }
                                        //屏蔽列表过滤  删除
                                        if (HttpStatusHelp.isSuccess(blockAllListModule)) {
                                            List<LiveListData> subInList = homeSubModule.getInfo().getLive_list();
                                            Log.e("list","==="+subInList.size());
                                            // Walks backwards so that removing index i leaves the
                                            // lower, still unvisited indices in place. For
                                            // example, uids [1,2,3] with block list [2]: i=2 keeps
                                            // 3, i=1 removes 2, i=0 keeps 1, giving [1,3].
                                            for (int i = subInList.size() - 1; i >= 0; i--) {
                                                for (Integer blockItem : blockAllListModule.getList()) {
                                                    if (subInList.get(i).getUid() == blockItem) {
                                                        subInList.remove(i);
                                                        // After a removal, index i names a different
                                                        // element, so matching the remaining block entries
                                                        // against it must stop.
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                        view.onFirstPageLoaded(homeSubModule, loadType);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A failed block-list request fails the whole load, even
                                        // though the page itself arrived.
                                        view.onLoadError();
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed list request never reaches the block-list request.
                        view.onLoadError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void sendBannerList(List bannerItemList) {
        // A null or empty list sends nothing, and the view gets no callback.
        if (bannerItemList != null && !bannerItemList.isEmpty()) {
            // All banner items travel as one JSON array string in the urls field.
            String body = new Gson().toJson(bannerItemList);
            RequestBody requestParams = new RequestBodyBuilder()
                    .put("uid", IMHelp.getInstance().getLoginUser())
                    .put("urls", body)
                    .build();
            // Goes through retrofitNewAPI, while the list requests use retrofitAPI.
            RetrofitNetwork.retrofitNewAPI.create(com.daltador.alive.common.retrofit.API.HomeApi.class)
                    .bannerListRed(requestParams)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BannerListRedModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BannerListRedModule bannerListRedModule) {
                            // Only ret 0 reaches the view. Other codes and network errors end
                            // silently.
                            if (bannerListRedModule.getRet() == 0) {
                                view.onBannerRedLoaded(bannerListRedModule);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Undoes the increment of a load-more whose request failed, but only if no later load has
     * moved pageIndex since. For example, a load-more sets pageIndex to 3, its request fails while
     * pageIndex is still 3, so it becomes 2 and the next load-more asks for 3 again. Refresh and
     * TYPE_NONE loads already start from 1, so they are left alone.
     */
    private void rollbackPage(LoadType type, int page) {
        if (type != LoadType.TYPE_NONE && type != LoadType.TYPE_REFRESH && pageIndex == page) {
            pageIndex = page - 1;
        }
    }

    @Override
    public void loadLiveListPage(int subId, LoadType loadType) {
        // Records the sub id for the EventBus handlers, which react only while it is 10.
        this.subId = subId;
        RequestBodyBuilder builder = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getLoginUser())
                .put("sub_id", subId);

        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        // Captures the page this request asks for, so a failure rolls back exactly that page.
        final int page = pageIndex;

        RequestBody requestParams = builder
                .put("pageindex", pageIndex)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.HomeApi.class)
                .getSubLiveList(requestParams)
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::beginLoadingOnSubscribe)
                .doFinally(this::endLoading)
                .subscribe(new Observer<HomeSubModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(HomeSubModule homeSubModule) {
                        // Without a session profile, no block-list request is made and the view
                        // receives neither the page nor an error; endInit still runs through
                        // doFinally.
                        if (CurrentSession.getCurrentSessionHolder() != null && CurrentSession.getCurrentSessionHolder().getProfile() != null) {

                            // Here the block list is fetched for the session profile's uid,
                            // whereas the first-page load uses the IM login user.
                            RequestBody blockParam = new RequestBodyBuilder()
                                    .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                                    .build();

                            RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                                    .blackAllList(blockParam)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<BlockAllListModule>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            disposables.add(d);
                                        }

                                        @Override
                                        public void onNext(BlockAllListModule blockAllListModule) {
                                            //屏蔽列表过滤  删除
                                            if (HttpStatusHelp.isSuccess(blockAllListModule)) {
                                                // Guards against a missing info object or live list
                                                // before filtering.
                                                if (homeSubModule.getInfo() != null) {
                                                    List<LiveListData> subInList = homeSubModule.getInfo().getLive_list();
                                                    if (subInList != null) {
                                                        for (int i = subInList.size() - 1; i >= 0; i--) {
                                                            for (Integer blockItem : blockAllListModule.getList()) {
                                                                if (subInList.get(i).getUid() == blockItem) {
                                                                    subInList.remove(i);
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // The view gets the page even when its info or live
                                            // list is null, since those cases only skip the
                                            // filter.
                                            view.onLiveListLoaded(homeSubModule, loadType);
                                            // Only tab 8 runs the room-entry guide and posts the
                                            // popup-card event, and it does so for every page it
                                            // loads, load-more included.
                                            if (tagId == 8){
                                                // The guide runs only while gotoRoomGuideInKey is
                                                // true. The flag is cleared only by a successful
                                                // guided entry, so an empty page or a refused check
                                                // tries again on the next tab-8 page.
                                                if (GlobalData.getInstance().getBooleanOrDefault(GlobalDef.gotoRoomGuideInKey,false)){
                                                    if (homeSubModule == null || homeSubModule.getInfo() == null || homeSubModule.getInfo().getLive_list() == null || homeSubModule.getInfo().getLive_list().isEmpty()){
                                                        // With no room to enter, launch parameters are
                                                        // handled instead.
                                                        OpenInstallData.getInstance().handleLaunchParams();
                                                    }else {
                                                        // Picks evenly among the first four rooms, or fewer
                                                        // if the page is shorter. For example, 10 rooms give
                                                        // count 4 and an index of 0 to 3, while 2 rooms give
                                                        // 0 or 1. The list is non-empty here, so count is at
                                                        // least 1 and nextInt accepts it.
                                                        int count = Math.min(4,homeSubModule.getInfo().getLive_list().size());
                                                        Random random = new Random();
                                                        int index = random.nextInt(count);
                                                        if (index < homeSubModule.getInfo().getLive_list().size()) {
                                                            LiveListData liveListData = homeSubModule.getInfo().getLive_list().get(index);
                                                            if (liveListData != null){
                                                                // Entry waits for the login-info check, whose
                                                                // onSuccess fires only when the server allows
                                                                // entering a live room.
                                                                requestUserLoginInfo(new RequestCallback() {
                                                                    @Override
                                                                    public void onSuccess(Object object) {
                                                                        // Clears the in-flag and sets the out-flag so later
                                                                        // pages skip the guide. It also persists
                                                                        // gotoRoomGuideKey in shared preferences; apply
                                                                        // writes in the background.
                                                                        GlobalData.getInstance().putBoolean(GlobalDef.gotoRoomGuideInKey,false);
                                                                        GlobalData.getInstance().putBoolean(GlobalDef.gotoRoomGuideOutKey,true);
                                                                        SharedPreferences sp= ContextHelper.getPrefs();
                                                                        SharedPreferences.Editor edit = sp.edit();
                                                                        edit.putBoolean(GlobalDef.gotoRoomGuideKey, true);
                                                                        edit.apply();

                                                                        // Entering the room is left to subscribers of
                                                                        // RoomEnterEvent, which receive the randomly chosen
                                                                        // room.
                                                                        EventBus.getDefault().post(new RoomEnterEvent(liveListData));
                                                                    }

                                                                    @Override
                                                                    public void onErrorCode(int errorCode) {
                                                                        // A refused check falls back to the launch
                                                                        // parameters and leaves the guide flag set.
                                                                        OpenInstallData.getInstance().handleLaunchParams();
                                                                    }

                                                                    @Override
                                                                    public void onMessage(String message) {
                                                                        RequestHelper.requestText(this,message);
                                                                    }

                                                                    @Override
                                                                    public void onFailure(Object object) {
                                                                        RequestHelper.requestData(this,object);
                                                                    }
                                                                });
                                                            }else {
                                                                OpenInstallData.getInstance().handleLaunchParams();
                                                            }
                                                        }else {
                                                            OpenInstallData.getInstance().handleLaunchParams();
                                                        }
                                                    }
                                                }else {
                                                    OpenInstallData.getInstance().handleLaunchParams();
                                                }
                                                // Posted right after the guide starts, without
                                                // waiting for the login-info result or the room
                                                // entry.
                                                EventBus.getDefault().post(new ReadyPopupCardEvent(1));
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // A failed block-list request rolls the page back as
                                            // well, because the view never received that page.
                                            rollbackPage(loadType, page);
                                            view.onLoadError();
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        rollbackPage(loadType, page);
                        view.onLoadError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks the server whether the login user may be sent into a live room. A success with intoLive
     * 1 calls onSuccess(1); any other ret or intoLive value calls onErrorCode with the response's
     * ret. A network error is only logged, so the callback gets no call.
     */
    public void requestUserLoginInfo(RequestCallback callback) {
        // client_ver falls back to -1 when the app's version name is null.
        RequestBody requestParams = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getLoginUser())
                .put("timezone", CurrentSession.getDeviceType())
                .put("syslng", LanguageHelper.getLocaleString())
                .put("client_ver", My.Application.getVersionName() == null ? "-1" : My.Application.getVersionName())
                .build();

        // Subscribes on a new thread rather than the IO pool and delivers on the main thread.
        RetrofitNetwork.retrofitNewAPI
                .create(API.UserApi.class)
                .getUserLoginInfo(requestParams)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserLoginInfoModule>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.verbose("UserLogin", e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserLoginInfoModule userLoginInfoModule) {
                        if (HttpStatusHelp.isSuccess(userLoginInfoModule)) {
                            if (userLoginInfoModule.getData() != null && userLoginInfoModule.getData().getIntoLive() == 1) {
                                callback.onSuccess(userLoginInfoModule.getData().getIntoLive());
                            }else {
                                callback.onErrorCode(userLoginInfoModule.getRet());
                            }
                        } else {
                            callback.onErrorCode(userLoginInfoModule.getRet());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shows the loading state only if the request was not disposed before the subscription took
     * effect.
     */
    private void beginLoadingOnSubscribe(Disposable disposable) {
        if (!disposable.isDisposed()) {
            view.beginInit();
        }
    }

    /**
     * Runs through doFinally, so it follows success, error or disposal of the list request.
     */
    private void endLoading() {
        view.endInit();
    }

    /**
     * Behaves like beginLoadingOnSubscribe and is used by the first-page load.
     */
    private void beginRefreshLoadingOnSubscribe(Disposable disposable) {
        if (!disposable.isDisposed()) {
            view.beginInit();
        }
    }

    private void endRefreshLoading() {
        view.endInit();
    }

    /**
     * Finds newItem's row by host uid: a multi item is matched against
     * HomeSubModule.LiveSingleList rows, a single item against HomeSingleModule.LiveSingleList
     * rows, and the first match wins. The result is 0 both for a match in the first row and for no
     * match.
     */
    @Override
    public int indexOfItem(List<LiveListModel> currentData, LiveListModel newItem) {
        if (newItem.getMultiItem() != null) {
            for (int i = 0; i < currentData.size(); i++) {
                Object currentItem = currentData.get(i);
                if (currentItem instanceof HomeSubModule.LiveSingleList) {
                    if (((HomeSubModule.LiveSingleList) currentItem).getData().getUid() == newItem.getMultiItem().getData().getUid()) {
                        return i;
                    }
                }
            }
        }
        if (newItem.getSingleItem() != null) {
            for (int i = 0; i < currentData.size(); i++) {
                Object currentItem = currentData.get(i);
                if (currentItem instanceof HomeSingleModule.LiveSingleList) {
                    if (((HomeSingleModule.LiveSingleList) currentItem).getData().getUid() == newItem.getSingleItem().getData().getUid()) {
                        return i;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Returns true as soon as one model has a non-empty left title; an empty list gives false.
     */
    @Override
    public boolean hasLeftTitle(List<LiveListModel> currentData) {
        for (LiveListModel model : currentData) {
            if (model.getLeftTitle() != null && !model.getLeftTitle().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Flattens the models into their rows in order, taking the multi item when a model has one and
     * otherwise the single item. Models with neither are left out.
     */
    @Override
    public List collectItems(List<LiveListModel> currentData, LiveListModel newItem) {
        List result = new ArrayList();
        for (LiveListModel model : currentData) {
            if (model.getMultiItem() != null) {
                result.add(model.getMultiItem());
                continue;
            }
            if (model.getSingleItem() != null) {
                result.add(model.getSingleItem());
            }
        }
        return result;
    }

    /**
     * Wraps each source room as a two-line single row carrying the tag's height and width ratios,
     * which are 0 and 0 when bean is null. Rooms whose uid already appears as a multi item in
     * currentData are skipped; for example, source uids [5,7] with a multi item for 7 give one
     * row, for 5.
     */
    @Override
    public List buildSingleLiveList(List<LiveListData> source, List<LiveListModel> currentData, LiveTagSubModule.ListBean bean) {
        List result = new ArrayList();
        int hRatio = 0;
        int wRatio = 0;
        if (bean != null) {
            hRatio = bean.getH_ratio();
            wRatio = bean.getW_ratio();
        }

        search_s_live:
        for (LiveListData listData : source) {
            for (LiveListModel model : currentData) {
                if (model.getMultiItem() != null) {
                    if (model.getMultiItem().getData().getUid() == listData.getUid()) {
                        // The labelled continue moves straight to the next source room, skipping
                        // both the rest of the scan and the row creation.
                        continue search_s_live;
                    }
                }
            }
            HomeSingleModule.LiveSingleList liveSingleList = new HomeSingleModule.LiveSingleList();
            liveSingleList.setData(listData);
            liveSingleList.setLine(2);
            liveSingleList.setH_ratio(hRatio);
            liveSingleList.setW_ratio(wRatio);
            result.add(liveSingleList);
        }
        return result;
    }

    /**
     * A sort event applies only to tab 8 while sub id 10 is showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveSort(LiveItemSortEvent event) {
        if (tagId == 8){
            if (subId == 10){
                view.sortLiveItems();
            }
        }
    }

    /**
     * Any block-list change asks the view to reload in TYPE_REFRESH mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlockUpdate(UpdateLiveCenterEvent event) {
        view.loadData(LoadType.TYPE_REFRESH);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveCloseOverallEvent(LiveCloseOverallEvent event) {
        ChatRoomData chatRoomData = event.getData();
        view.onLiveClosed(chatRoomData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveSpecialGift(LiveSpecialGiftEvent specialGiftEvent) {
        if (tagId == 8){
            if (subId == 10){
                LiveListData liveListData = specialGiftEvent.getData().getLive_info();
                // Only open rooms become gift rows.
                if (!liveListData.isIs_open()) return;
                List list = new ArrayList();
                // The gift room becomes a single row with a 1:1 ratio, handed over in a
                // one-element list.
                HomeSubModule.LiveSingleList singleList = new HomeSubModule.LiveSingleList();
                singleList.setData(liveListData);
                singleList.setH_ratio(1);
                singleList.setW_ratio(1);
                list.add(singleList);
                view.addSpecialGiftItems(list);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshSubList(LiveSubItemRefreshEvent liveSubItemRefreshEvent) {
        if (tagId == 8){
            if (subId == 10){
                // Reloads page 1 of sub id 10, and TYPE_REFRESH resets pageIndex to 1.
                loadLiveListPage(subId, LoadType.TYPE_REFRESH);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        // clear cancels the requests tracked so far and leaves the composite usable for later
        // additions.
        disposables.clear();
    }

    /**
     * Fetches the sub-categories of this tag. fromOtherRequest passes through untouched, and
     * errors go to onLoadError, the same callback used for failed page loads.
     */
    @Override
    public void loadSubList(boolean fromOtherRequest) {
        RequestBody requestParams = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getLoginUser())
                .put("tag_id", tagId)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.HomeApi.class)
                .getSubList(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveTagSubModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(LiveTagSubModule subModule) {
                        view.onSubListLoaded(subModule, fromOtherRequest);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoadError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
