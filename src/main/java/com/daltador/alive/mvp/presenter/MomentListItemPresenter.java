/*
 * Loads pages of moments for a list screen and carries out the actions a user can take on one list
 * item. loadMomentList picks one of four endpoints by listType. It then requests the current
 * user's block list and removes moments by blocked users, plus hidden moments by other users,
 * before it passes the page to the view. The other methods send one request each and report
 * success through view callbacks or EventBus events: watching a live, following, praising,
 * deleting, blocking and loading a profile. Requests run on the io scheduler and deliver results
 * on the main thread. The lifecycle methods register this object with EventBus on ON_CREATE, and
 * on ON_DESTROY they unregister it and clear the subscriptions collected in disposables.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.MomentInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.BlockAllListModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.MomentListModule;
import com.daltador.alive.common.retrofit.module.UserProfileModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.LocalDataHelper;
import com.daltador.alive.models.sort_model.MomentListModel;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import events.MomentPosition;
import events.PkEmptyState;
import events.TextFlagPayload;
import events.TextToggle;

import okhttp3.RequestBody;

import app.contract.MomentCallback;
import app.contract.MomentListCallback;

public class MomentListItemPresenter implements MomentListCallback {
    /**
     * Supplies the uid for most requests. blockUser, loadUserProfile and the block-list request
     * read CurrentSession instead.
     */
    private ProfileSource userSession;
    /**
     * Holds the subscriptions that the observers add in onSubscribe, so unsubscribe can cancel
     * them together.
     */
    private CompositeDisposable disposables;
    private MomentCallback view;
    /**
     * Page number of the latest list request. It is reset to 1 on a refresh, incremented for a
     * load-more, and restored by rollbackPage when that request fails.
     */
    private int pageIndex;
    /**
     * Picks the list endpoint in loadMomentList: 2 for a user's moments, 4 for family moments, 5
     * for team moments, and anything else for the tag-filtered moment list.
     */
    private int listType;
    /**
     * Sent as to_uid, family_id or team_id depending on listType. It stays 0 when the three- or
     * five-argument constructor is used.
     */
    private int toUid;

    /**
     * Sent as tag_id only by the default branch of loadMomentList. It is 0 unless the
     * five-argument constructor sets it.
     */
    private int tagId;

    /**
     * Live uids whose watch report is in flight or has succeeded. The map is created lazily, and
     * an entry is removed when its report fails, so a later watchLive call can send it again.
     */
    private Map watchedLiveUids;

    /**
     * Builds a presenter for a list keyed by toUid, which is the user, family or team id that
     * listType selects.
     */
    public MomentListItemPresenter(MomentCallback view, ProfileSource userSession, int listType, int toUid) {
        this(view, userSession, listType);
        this.toUid = toUid;
    }

    /**
     * Builds a presenter for the default tag list, storing tagId for the tag_id parameter.
     */
    public MomentListItemPresenter(MomentCallback view, ProfileSource userSession, int listType, int tagId, boolean isHotTag) {
        this(view, userSession, listType);
        this.tagId = tagId;
    }

    /**
     * The other constructors delegate here and then set their own field, so setPresenter runs
     * before toUid or tagId is assigned.
     */
    public MomentListItemPresenter(MomentCallback view, ProfileSource userSession, int listType) {
        this.view = view;
        this.userSession = userSession;
        this.listType = listType;

        disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    /**
     * 进入直播间
     */
    @Override
    public void watchLive(MomentListModel model) {
        // Sends at most one report per live uid while its entry exists. For example, two quick
        // taps on the same live: the first stores uid to true and sends the request, and the
        // second finds the entry and does nothing.
        if (watchedLiveUids == null || watchedLiveUids.get(model.getMoment().getMoment_tag_highlight().getLive().getUid()) == null) {
            if (watchedLiveUids == null)
                watchedLiveUids = new HashMap();
            // The entry is stored before the request is sent, so repeated taps during the request
            // are ignored.
            watchedLiveUids.put(model.getMoment().getMoment_tag_highlight().getLive().getUid(), true);

            RequestBody requestParams = new RequestBodyBuilder()
                    .put("live_uid", model.getMoment().getMoment_tag_highlight().getLive().getUid())
                    .put("uid", userSession.getProfile().getUid())
                    .build();
            RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).userWatch(requestParams)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(EmptyModule emptyModule) {
                            // A non-success status clears the mark so the watch can be reported
                            // again next time.
                            if (!HttpStatusHelp.isSuccess(emptyModule)) {
                                if (watchedLiveUids == null)
                                    watchedLiveUids = new HashMap();
                                watchedLiveUids.remove(model.getMoment().getMoment_tag_highlight().getLive().getUid());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network failures also clear the mark. The null check recreates the
                            // map in case it is absent.
                            if (watchedLiveUids == null)
                                watchedLiveUids = new HashMap();
                            watchedLiveUids.remove(model.getMoment().getMoment_tag_highlight().getLive().getUid());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * 关注或取消关注直播
     */
    @Override
    public void toggleTagHighlightFollow(final MomentListModel model) {
        // Both live_uid and follow_uid take the highlight's uid, and is_moment_tag_highlight marks
        // the request as coming from a highlight.
        RequestBody requestParams = new RequestBodyBuilder()
                .put("uid", userSession.getProfile().getUid())
                .put("live_uid", model.getMoment().getMoment_tag_highlight().getUid())
                .put("follow_uid", model.getMoment().getMoment_tag_highlight().getUid())
                .put("is_moment_tag_highlight", Boolean.TRUE)
                .build();

        Observable<BaseModule> observable;
        // The current follow state decides the call: unfollow when already following, follow
        // otherwise. cast lets both responses share one BaseModule observer.
        if (model.getMoment().getMoment_tag_highlight().isIs_follow()) {
            observable = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followDel(requestParams).cast(BaseModule.class);
        } else {
            observable = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followAdd(requestParams).cast(BaseModule.class);
        }

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BaseModule baseModule) {
                        if (HttpStatusHelp.isSuccess(baseModule)) {
                            // This is read before the view callbacks below, so false here means
                            // the request was a follow-add. Task progress is recorded only for new
                            // follows, keyed by the highlight's uid.
                            if(!model.getMoment().getMoment_tag_highlight().isIs_follow()) {
                                LocalDataHelper.updateTaskProgress(
                                        18,
                                        10,
                                        1,
                                        0,
                                        String.valueOf(model.getMoment().getMoment_tag_highlight().getUid())
                                );
                            }
                            // Both callbacks receive the same model. onError is empty, so a failed
                            // request leaves the view unchanged.
                            view.onTagFollowChanged(model);
                            view.onFollowChanged(model);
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

    /**
     * 关注或取消关注达人
     */
    @Override
    public void toggleFollow(MomentListModel model) {
        RequestBody requestParams = new RequestBodyBuilder()
                .put("uid", userSession.getProfile().getUid())
                .put("follow_uid", model.getMoment().getUser().getUid())
                .build();

        // Captured when the request is built, so the event posted on success carries the direction
        // that was chosen then, whatever happens to the model afterwards.
        boolean isAddFollow;
        Observable<BaseModule> observable;
        if (model.getMoment().getUser().isIs_follow()) {
            observable = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followDel(requestParams).cast(BaseModule.class);
            isAddFollow = false;
        } else {
            observable = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followAdd(requestParams).cast(BaseModule.class);
            isAddFollow = true;
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BaseModule baseModule) {
                        if (HttpStatusHelp.isSuccess(baseModule)) {
                            view.onFollowChanged(model);
                            // Lets other EventBus subscribers learn the new follow state. The
                            // event is posted only after a success status.
                            EventBus.getDefault().post(new TextFlagPayload(model.getUid(), isAddFollow));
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

    /**
     * Restores pageIndex after a failed load-more so the next load-more asks for the same page
     * again. For example, loading page 3 fails while pageIndex is still 3, so it becomes 2. If a
     * later call has already moved pageIndex, it is left alone. NONE and REFRESH are skipped
     * because they reset to 1 anyway.
     */
    private void rollbackPage(LoadType type, int page) {
        if (type != LoadType.TYPE_NONE && type != LoadType.TYPE_REFRESH && pageIndex == page) {
            pageIndex = page - 1;
        }
    }

    /**
     * 加载动态列表
     */
    @Override
    public void loadMomentList(LoadType loadType) {
        // TYPE_NONE and TYPE_REFRESH start again at page 1. Any other load type asks for the next
        // page. pageIndex changes before the request is sent and is given back if it fails.
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH)
            pageIndex = 1;
        else
            pageIndex++;
        // Copied so the failure callbacks roll back the page this call requested, even if
        // pageIndex has changed since.
        final int requestedPage = pageIndex;

        // Paired with endInit, which is called when the block-list request completes or when
        // either request fails.
        view.beginInit();

        RequestBody requestParams;
        Observable<MomentListModule> observable;

        // toUid is sent under a different key depending on the list type, and the user and family
        // lists go through UserApi on separate endpoints.
        if (listType == 2) {
            requestParams = new RequestBodyBuilder()
                    .put("pageindex", pageIndex)
                    .put("uid", userSession.getProfile().getUid())
                    .put("to_uid", toUid)
                    .build();
            observable = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).momentList(requestParams);
        } else if (listType == 4) {  //家族动态
            requestParams = new RequestBodyBuilder()
                    .put("pageindex", pageIndex)
                    .put("uid", userSession.getProfile().getUid())
                    .put("family_id", toUid)
                    .build();
            observable = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).familyMomentList(requestParams);
        } else if (listType == 5) {  //战队动态
            requestParams = new RequestBodyBuilder()
                    .put("pageindex", pageIndex)
                    .put("uid", userSession.getProfile().getUid())
                    .put("team_id", toUid)
                    .build();
            observable = RetrofitNetwork.retrofitAPI.create(API.TeamApi.class).momentList(requestParams);
        } else {
            requestParams = new RequestBodyBuilder()
                    .put("pageindex", pageIndex)
                    .put("tag_id", tagId)
                    .put("uid", userSession.getProfile().getUid())
                    .build();

            observable = RetrofitNetwork.retrofitAPI.create(API.MomentApi.class).list(requestParams);
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MomentListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    // The page is not shown yet. The block list is fetched first, and the page
                    // reaches the view only if both responses report success.
                    @Override
                    public void onNext(MomentListModule momentListModule) {

                        //屏蔽黑名单
                        if(CurrentSession.getCurrentSessionHolder() == null || CurrentSession.getCurrentSessionHolder().getProfile() == null)
                            return;

                        // Requested on every page load, so the filter always uses the current
                        // block list of the session's user.
                        RequestBody blackListParams = new RequestBodyBuilder()
                                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                                .build();
                        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).blackAllList(blackListParams)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<BlockAllListModule>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        disposables.add(d);
                                    }

                                    @Override
                                    public void onNext(BlockAllListModule module) {
                                        if (HttpStatusHelp.isSuccess(module)) {

                                            if (HttpStatusHelp.isSuccess(momentListModule)) {

                                                List<MomentInfo> momentInfos = momentListModule.getList();
                                                // Taken before filtering, so a page whose moments
                                                // were all removed still reports data. For example,
                                                // ten moments all by blocked users leave an empty
                                                // list but hasData is true.
                                                boolean hasData = momentInfos.size() > 0;

                                                //block不显示
                                                for (int i = momentInfos.size() - 1; i >= 0; i--) {
                                                    for (Integer uid : module.getList()) {
                                                        if (momentInfos.get(i).getUser() != null && momentInfos.get(i).getUser().getUid() == uid.intValue()) {
                                                            momentInfos.remove(i);
                                                            break;
                                                        }
                                                    }
                                                }

                                                //隐藏不显示
                                                for (int i = momentInfos.size() - 1; i >= 0; i--) {
                                                    // Moments with status 1 are dropped unless the
                                                    // author is the session user. The author's uid is
                                                    // turned into a string before it is compared with
                                                    // the profile uid.
                                                    if (momentInfos.get(i).getStatus() == 1
                                                            && momentInfos.get(i).getUser() != null
                                                            && !String.valueOf(momentInfos.get(i).getUser().getUid()).equals(userSession.getProfile().getUid())
                                                    ) {
                                                        momentInfos.remove(i);
                                                    }
                                                }

                                                // The items are removed from the module's own list,
                                                // so the view receives the filtered page inside
                                                // momentListModule.
                                                view.setMomentList(momentListModule, loadType, hasData);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A block-list failure is handled like a list failure: the
                                        // page is rolled back, an error is shown and loading ends.
                                        rollbackPage(loadType, requestedPage);
                                        view.showError();
                                        view.endInit();
                                    }

                                    @Override
                                    public void onComplete() {
                                        // The list request's onComplete is empty, so loading ends
                                        // here after the block-list response.
                                        view.endInit();
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rolls back the page before telling the view, so a retry asks for the
                        // same page.
                        rollbackPage(loadType, requestedPage);
                        view.showError();
                        view.endInit();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 拉黑某个用户
     */
    @Override
    public void blockUser(final MomentListModel model, final int type) {
        // type is passed through to the server as is and returned to the view unchanged.
        RequestBody requestParams = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("type", type)
                .put("black_uid", model.getMoment().getUser().getUid())
                .build();
        Observable<EmptyModule> observable;
        observable = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).blackAdd(requestParams);
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // The view is told only on a success status. Errors are not reported.
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            view.onUserBlocked(model, type);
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

    /**
     * 加载用户信息
     */
    @Override
    public void loadUserProfile(int toUid, final Functions.IAction1 consumer) {
        // The toUid parameter hides the field, so this request targets the given user rather than
        // the list's owner.
        RequestBody requestParams = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("to_uid", toUid)
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .profile(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserProfileModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserProfileModule userProfileModule) {
                        // consumer receives the whole module and is not called on a failure status
                        // or an error.
                        if (HttpStatusHelp.isSuccess(userProfileModule)) {
                            consumer.invoke(userProfileModule);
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

    /**
     * 处理动态操作
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionReceive(MomentPosition payload) {
        // Runs on the main thread because of ThreadMode.MAIN and passes the event straight to the
        // view.
        view.handleAction(payload);
    }

    /**
     * 动态列表删除动态
     */
    @Override
    public void deleteMoment(final MomentListModel momentListModel) {
        // The moment id and the session uid identify what to delete. The view removes the item
        // only on success.
        RequestBody requestParams = new RequestBodyBuilder()
                .put("id", momentListModel.getMoment().getId())
                .put("uid", userSession.getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.MomentApi.class)
                .del(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            view.onMomentDeleted(momentListModel);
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

    /**
     * 点赞或取消点赞动态
     */
    @Override
    public void togglePraise(final MomentListModel model) {
        RequestBody requestParams = new RequestBodyBuilder()
                .put("uid", userSession.getProfile().getUid())
                .put("moment_id", model.getMoment().getId())
                .build();

        Observable<EmptyModule> observable;
        // The current praise state decides the call: unpraise when already praised, praise
        // otherwise. Both chains switch threads before the shared observer is attached.
        if (model.getMoment().isIs_praise()) {
            observable = RetrofitNetwork.retrofitAPI.create(API.MomentApi.class).praiseDel(requestParams)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            observable = RetrofitNetwork.retrofitAPI.create(API.MomentApi.class).praiseAdd(requestParams)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
        observable.subscribe(new Observer<EmptyModule>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(EmptyModule emptyModule) {
                if (HttpStatusHelp.isSuccess(emptyModule)) {
                    // Checked before onPraiseChanged, so false here means a praise was added. Task
                    // progress is recorded only then, keyed by the moment id.
                    if (!model.getMoment().isIs_praise()) {
                        LocalDataHelper.updateTaskProgress(
                                17,
                                7,
                                1,
                                0,
                                String.valueOf(model.getMoment().getId())
                        );
                    }
                    view.onPraiseChanged(model);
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

    /**
     * 用户关注状态改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowReceive(TextToggle textToggle) {
        // Passes follow changes posted elsewhere to the view on the main thread.
        view.handleFollow(textToggle);
    }

    /**
     * 刷新动态列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshReceive(PkEmptyState pkEmptyState) {
        // Any PkEmptyState event reloads from page 1, whatever the event holds.
        loadMomentList(LoadType.TYPE_REFRESH);
    }

    /**
     * Paired with the unregister(this) call in unsubscribe, so registration lasts from ON_CREATE to
     * ON_DESTROY.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    /**
     * Unregisters from EventBus and cancels pending requests. clear keeps the composite usable, so
     * later subscriptions can still be added.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        disposables.clear();
    }
}
