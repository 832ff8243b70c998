/*
 * Loads the home page's paged single-column live list for one tag, plus the sub-live list, and
 * prepares their items for a MultiModuleView. requestData resets or advances pageIndex and fetches
 * one page. It then fetches the login user's block list, strips blocked uids from the page and
 * hands the page to the view; any failure steps the page counter back. The list helpers flatten,
 * de-duplicate and search the mixed item lists the view holds. The presenter registers on EventBus
 * at ON_CREATE, and at ON_DESTROY it unregisters and clears the requests held in disposables; an
 * UpdateLiveCenterEvent makes the view reload from page one.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.UpdateLiveCenterEvent;
import com.daltador.alive.common.retrofit.module.BlockAllListModule;
import com.daltador.alive.common.retrofit.module.HomeSingleModule;
import com.daltador.alive.common.retrofit.module.HomeSubModule;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.models.sort_model.LiveListModel;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import okhttp3.RequestBody;

import app.contract.HomeLiveDoubleItemPresenterContract;
import app.contract.MultiModuleView;

/**
 * 首页直播双列item的业务层
 */
public class HomeLiveDoubleItemPresenter implements HomeLiveDoubleItemPresenterContract {

    /**
     * Profile whose user id goes into page requests; it may start null and is then filled from
     * CurrentSession on the first requestData that finds a session.
     */
    private ProfileSource user;
    /**
     * Holds the subscriptions of requestData's page and block-list calls so that unsubscribe can
     * dispose of them together.
     */
    private CompositeDisposable disposables;
    private MultiModuleView view;
    /**
     * 1-based page of the latest page request; requestData sets it before each call, and
     * rollbackPage lowers it again when that page fails.
     */
    private int pageIndex;
    /**
     * Sent as pagesize with every page request and fixed at construction.
     */
    private int pageSize;

    /**
     * Sent as tag_id with every page request, so each page holds lives of this one tag.
     */
    private int tagId;

    /**
     * Binds itself to the view here, while EventBus registration waits for the ON_CREATE callback.
     */
    public HomeLiveDoubleItemPresenter(ProfileSource user, MultiModuleView view, int tagId, int pageSize) {
        this.user = user;
        disposables = new CompositeDisposable();
        this.view = view;
        view.setPresenter(this);
        this.tagId = tagId;
        this.pageSize = pageSize;
    }

    /**
     * Flattens models into their wrapped items in order. It takes the multi item when a model has
     * both, and skips a model that has neither. An element that is not a LiveListModel throws
     * ClassCastException at the loop's cast.
     */
    @Override
    public List buildPlayList(List models, LiveListModel item) {
        List dataList = new ArrayList<>();
        for (LiveListModel o :
                (List<LiveListModel>) models) {
            if (o.getMultiItem() != null) {
                dataList.add(o.getMultiItem());
            } else if (o.getSingleItem() != null) {
                dataList.add(o.getSingleItem());
            }
        }
        return dataList;
    }

    @Override
    public List filterSubList(List dataList, List models) {
        List list = new ArrayList();
        // A live is kept only if its uid is in no multi item of models and is not the logged-in
        // user. The own-user check compares String.valueOf(uid) with getLoginUser(). Cost is the
        // size of dataList times the size of models.
        for (LiveListData o : (List<LiveListData>) dataList) {
            //如果单列模块中和多列模块中存在相同的live data就过滤掉即可
            boolean valid = false;
            for (LiveListModel liveUserBean :
                    (List<LiveListModel>) models) {
                if (liveUserBean.getMultiItem() != null) {
                    if (liveUserBean.getMultiItem().getData().getUid() == o.getUid())
                        valid = true;
                }
            }
            //过滤掉已在多列模块出现的live以及当前登录人自身的uid
            if (!String.valueOf(o.getUid()).equals(IMHelp.getInstance().getLoginUser()) && !valid) {
                HomeSingleModule.LiveSingleList m = new HomeSingleModule.LiveSingleList();
                m.setData(o);
                m.setLine(2);
                m.setH_ratio(210);
                m.setW_ratio(176);
                list.add(m);
            }
        }
        return list;
    }

    /**
     * Returns true as soon as any model carries a non-empty left title. It returns false for an
     * empty list or when every title is null or empty.
     */
    @Override
    public boolean containsHeader(List dataList) {
        for (LiveListModel o : (List<LiveListModel>) dataList) {
            if (o.getLeftTitle() != null && !o.getLeftTitle().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finds the index of the entry whose uid matches dataBean. A multi item is matched only
     * against HomeSubModule entries and a single item only against HomeSingleModule entries, with
     * the multi search run first. When nothing matches it returns 0, the same value as a match at
     * the first index.
     */
    @Override
    public int findPosition(List list, LiveListModel dataBean) {
        if (dataBean.getMultiItem() != null) {
            for (int i = 0; i < list.size(); i++) {
                Object o = list.get(i);
                if (o instanceof HomeSubModule.LiveSingleList) {
                    if (((HomeSubModule.LiveSingleList) o).getData().getUid() == dataBean.getMultiItem().getData().getUid())
                        return i;
                }
            }
        }

        if (dataBean.getSingleItem() != null) {
            for (int i = 0; i < list.size(); i++) {
                Object o = list.get(i);
                if (o instanceof HomeSingleModule.LiveSingleList) {
                    if (((HomeSingleModule.LiveSingleList) o).getData().getUid() == dataBean.getSingleItem().getData().getUid())
                        return i;
                }
            }
        }
        return 0;
    }

    /**
     * Runs on the owner's ON_CREATE; until this registration, onBlockUpdate receives no
     * UpdateLiveCenterEvent.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    /**
     * On ON_DESTROY, stops event delivery and disposes the held subscriptions, so their late
     * responses no longer reach the view.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        disposables.clear();
    }

    /**
     * Runs on the main thread because it goes straight to the view. The refresh goes back through
     * the view instead of calling requestData directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlockUpdate(UpdateLiveCenterEvent event) {
        view.reload(LoadType.TYPE_REFRESH);
    }

    /**
     * Steps pageIndex back after a failed load-more, so the next load-more asks for the same page
     * again; refresh and none loads keep page 1. The pageIndex == page check leaves the counter
     * alone once a newer request has moved it. For example, if page 3 fails after page 4 was
     * requested, pageIndex stays 4.
     */
    private void rollbackPage(LoadType type, int page) {
        if (type != LoadType.TYPE_NONE && type != LoadType.TYPE_REFRESH && pageIndex == page) {
            pageIndex = page - 1;
        }
    }

    /**
     * Resets to page 1 for TYPE_NONE or TYPE_REFRESH and otherwise asks for the next page. Without
     * a user profile it sends nothing and leaves pageIndex as it was.
     */
    @Override
    public void requestData(LoadType type) {
        if (user == null) {
            user = CurrentSession.getCurrentSessionHolder();
        }
        if (user != null && user.getProfile() != null) {
            if (type == LoadType.TYPE_NONE || type == LoadType.TYPE_REFRESH) {
                pageIndex = 1;
            } else {
                pageIndex++;
            }
            // Captures this request's page so its failure handlers roll back only this page, even
            // after pageIndex has moved on.
            final int page = pageIndex;
            RequestBody params = new RequestBodyBuilder().put("uid", user.getProfile().getUserId()).put("tag_id", tagId)
                    .put("pagesize", pageSize).put("pageindex", pageIndex).build();

            // The page fetch runs on the io scheduler and delivers on the main thread, where the
            // block-list request is chained off the result.
            RetrofitNetwork.retrofitAPI.create(API.HomeApi.class).getSingle(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<HomeSingleModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(HomeSingleModule item) {
                            // The block list is requested only while a session profile exists;
                            // otherwise this page result goes no further.
                            if (CurrentSession.getCurrentSessionHolder() != null && CurrentSession.getCurrentSessionHolder().getProfile() != null) {
                                RequestBody params = new RequestBodyBuilder().put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUserId()).build();
                                RetrofitNetwork.retrofitAPI.create(API.UserApi.class).blackAllList(params).subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Observer<BlockAllListModule>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {
                                                disposables.add(d);
                                            }

                                            @Override
                                            public void onNext(BlockAllListModule base) {
                                                // A block list with an error status skips filtering,
                                                // and the page is shown as fetched.
                                                if (HttpStatusHelp.isSuccess(base)) {
                                                    HomeSingleModule.InfoBean bean = item.getInfo();
                                                    if (bean != null && bean.getLive_list() != null) {
                                                        // 移除被拉黑用户的直播
                                                        for (int i = bean.getLive_list().size() - 1; i >= 0; i--) {
                                                            // Lives are walked from the end so remove(i) does
                                                            // not shift any still to be checked; the inner loop
                                                            // stops at the first blocked uid that matches.
                                                            for (Integer blackUid : base.getList()) {
                                                                if (bean.getLive_list().get(i).getUid() == blackUid) {
                                                                    bean.getLive_list().remove(i);
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                view.showSingleList(item, type, null);
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // A failed block-list request fails the whole page
                                                // and undoes the page step, as a failed page request
                                                // does.
                                                rollbackPage(type, page);
                                                view.onLoadFailed();
                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        });
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The page request itself failed: undo a load-more step and tell the
                            // view.
                            rollbackPage(type, page);
                            view.onLoadFailed();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });

        }
    }

    /**
     * Always fetches page 1 of the sub list with sub_id 10, whatever the load type; the type is
     * only passed on to the view. onError does nothing, so a failure leaves the view unchanged.
     */
    @Override
    public void requestSubData(LoadType type) {
        if (CurrentSession.getCurrentSessionHolder() != null && CurrentSession.getCurrentSessionHolder().getProfile() != null) {

            RequestBodyBuilder builder = new RequestBodyBuilder().put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUserId()).put("sub_id", 10);

            RetrofitNetwork.retrofitAPI.create(API.HomeApi.class).getSubLiveList(builder.put("pageindex", 1).build())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<HomeSubModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(HomeSubModule item) {
                            view.showSubLiveList(item, type);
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
}
