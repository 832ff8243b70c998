/*
 * Loads one tag's home lives for a ModuleUpdateView in one of two modes fixed at construction:
 * multi mode fetches the grouped module in one request, and single mode fetches numbered pages. In
 * both modes the result is followed by a block-list request for the login user. Blocked uids are
 * removed from the result in place, and the view gets it through showModule together with the mode
 * and load type. Only single mode keeps pageIndex and rolls it back when a page fails. EventBus
 * registration follows the ON_CREATE and ON_DESTROY callbacks, and an UpdateLiveCenterEvent
 * reloads the lives as a refresh.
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
import com.daltador.alive.common.retrofit.module.HomeMultiModule;
import com.daltador.alive.common.retrofit.module.HomeSingleModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import okhttp3.RequestBody;

import app.contract.LiveView;
import app.contract.ModuleUpdateView;

/**
 * 首页直播间item的业务层
 */
public class HomeLiveItemPresenter implements LiveView {

    /**
     * May start null; loadLives fills it from CurrentSession and returns without sending anything
     * while it stays null. Requests carry IMHelp's login user id, not this profile's.
     */
    private ProfileSource user;
    /**
     * Holds the subscriptions of every request loadLives starts, so unsubscribe can dispose of
     * them together.
     */
    private CompositeDisposable disposables;
    private ModuleUpdateView view;
    private int tagId;
    /**
     * 1-based page for single mode only; multi mode neither reads nor changes it.
     */
    private int pageIndex;
    /**
     * Picks the request path in loadLives and is handed back to the view with each result.
     */
    private boolean multi;

    /**
     * Binds itself to the view at once, while EventBus registration waits for the ON_CREATE
     * callback.
     */
    public HomeLiveItemPresenter(ProfileSource user, ModuleUpdateView view, int tagId, boolean multi) {
        this.user = user;
        disposables = new CompositeDisposable();
        this.view = view;
        view.setPresenter(this);
        this.tagId = tagId;
        this.multi = multi;
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    /**
     * Disposing here keeps responses that arrive after ON_DESTROY from reaching the view.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        disposables.clear();
    }

    /**
     * Runs on the main thread because the reload ends at the view. In single mode the refresh
     * resets to page 1; in multi mode it refetches the whole module.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlockUpdate(UpdateLiveCenterEvent event) {
        loadLives(LoadType.TYPE_REFRESH);
    }

    /**
     * Steps pageIndex back after a failed load-more, so the same page is asked for again. The
     * pageIndex == page check leaves the counter alone when a later request has already moved it,
     * for example page 3 failing after page 4 started.
     */
    private void rollbackPage(LoadType type, int page) {
        if (type != LoadType.TYPE_NONE && type != LoadType.TYPE_REFRESH && pageIndex == page) {
            pageIndex = page - 1;
        }
    }

    /**
     * One builder carrying uid and tag_id is shared by both paths, and single mode adds pageindex
     * to it.
     */
    @Override
    public void loadLives(LoadType type) {
        if (user == null) {
            user = CurrentSession.getCurrentSessionHolder();
        }

        if (user == null) {
            return;
        }

        RequestBodyBuilder builder = new RequestBodyBuilder().put("uid", IMHelp.getInstance().getLoginUser()).put("tag_id", tagId);
        if (multi == true) {
            // Multi mode sends one request with no page index, so every load type fetches the same
            // module.
            RetrofitNetwork.retrofitAPI.create(API.HomeApi.class).getMulti(builder.build())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<HomeMultiModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(HomeMultiModule item) {
                            // The block list is fetched only after the module arrives, and its
                            // result filters the module in place before it is shown.
                            RequestBody params = new RequestBodyBuilder().put("uid", IMHelp.getInstance().getLoginUser()).build();
                            RetrofitNetwork.retrofitAPI.create(API.UserApi.class).blackAllList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<BlockAllListModule>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            disposables.add(d);
                                        }

                                        @Override
                                        public void onNext(BlockAllListModule base) {
                                            // With an error status the filtering is skipped and
                                            // the module is shown as fetched.
                                            if (HttpStatusHelp.isSuccess(base)) {
                                                List<HomeMultiModule.ListBean> itemList = item.getList();
                                                if (itemList != null) {
                                                    // 移除被拉黑用户的直播
                                                    for (int i = itemList.size() - 1; i >= 0; i--) {
                                                        // Groups are walked from the end, and each group's
                                                        // lives from the end too, so remove(j) never shifts
                                                        // an unchecked live. A group whose lives are all
                                                        // blocked stays in the list with an empty live list.
                                                        if (itemList.get(i).getLive_list() != null) {
                                                            for (int j = itemList.get(i).getLive_list().size() - 1; j >= 0; j--) {
                                                                for (Integer blackUid : base.getList()) {
                                                                    if (itemList.get(i).getLive_list().get(j).getUid() == blackUid) {
                                                                        itemList.get(i).getLive_list().remove(j);
                                                                        break;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // The view gets the module after both a success and an
                                            // error status of the block list.
                                            view.showModule(item, multi, type);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // A failed block-list request fails the load; this
                                            // mode keeps no page count, so there is nothing to
                                            // roll back.
                                            view.onLoadFailed();
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The module request itself failed; the view is told, and no page
                            // state changes.
                            view.onLoadFailed();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } else {
            // Single mode uses page 1 for TYPE_NONE or TYPE_REFRESH and otherwise the next page,
            // e.g. 2 after a first load.
            if (type == LoadType.TYPE_NONE || type == LoadType.TYPE_REFRESH) {
                pageIndex = 1;
            } else {
                pageIndex++;
            }
            // This request's page, so its failure handlers roll back only while pageIndex still
            // points at it.
            final int page = pageIndex;
            RequestBody params = builder.put("pageindex", pageIndex).build();
            RetrofitNetwork.retrofitAPI.create(API.HomeApi.class).getSingle(params).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<HomeSingleModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(HomeSingleModule item) {
                            // An error status fails the page as a failed request does.
                            if (!HttpStatusHelp.isSuccess(item)) {
                                rollbackPage(type, page);
                                view.onLoadFailed();
                                return;
                            }
                            // Only a page with a success status reaches the block-list request.
                            RequestBody params = new RequestBodyBuilder().put("uid", IMHelp.getInstance().getLoginUser()).build();
                            RetrofitNetwork.retrofitAPI.create(API.UserApi.class).blackAllList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<BlockAllListModule>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            disposables.add(d);
                                        }

                                        @Override
                                        public void onNext(BlockAllListModule base) {
                                            // An error status on the block list leaves the page
                                            // unfiltered. Lives are removed from the end so
                                            // remove(i) skips none, and each live stops at its
                                            // first matching blocked uid.
                                            if (HttpStatusHelp.isSuccess(base)) {
                                                HomeSingleModule.InfoBean bean = item.getInfo();
                                                if (bean != null && bean.getLive_list() != null) {
                                                    for (int i = bean.getLive_list().size() - 1; i >= 0; i--) {
                                                        for (Integer blackUid : base.getList()) {
                                                            if (bean.getLive_list().get(i).getUid() == blackUid) {
                                                                bean.getLive_list().remove(i);
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // The page is shown whether or not the block list
                                            // filtered it.
                                            view.showModule(item, multi, type);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // A failed block-list request fails the page and
                                            // undoes the page step, as a failed page request does.
                                            rollbackPage(type, page);
                                            view.onLoadFailed();
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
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
}
