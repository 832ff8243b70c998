/*
 * Drives a single moment's detail screen by sending requests through the shared Retrofit API and
 * reporting each successful reply to the MomentView given at construction. The requests cover the
 * moment's info, deletion and praise, its comment list, adding, deleting and praising comments,
 * and blocking or following users. Each request is built with RequestBodyBuilder, runs on the io
 * scheduler and delivers its callbacks on the Android main thread, where HttpStatusHelp.isSuccess
 * is checked before the view is told. Outside initData, a failed or unsuccessful reply leaves the
 * view untouched. Most subscriptions are collected in one CompositeDisposable, which is cleared on
 * ON_DESTROY when the presenter also leaves the EventBus it joined on ON_CREATE. EventBus handlers
 * forward moment, comment, mention and chat events to the view, and the chat one is gated by a
 * paused flag kept in step with ON_PAUSE and ON_RESUME.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.help_classes.spannable.ITextMapper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.MomentCommentInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.BlockAllListModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.MomentCommentAddModule;
import com.daltador.alive.common.retrofit.module.MomentCommentListModule;
import com.daltador.alive.common.retrofit.module.MomentInfoModule;
import com.daltador.alive.common.retrofit.module.UserProfileModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.LocalDataHelper;
import com.daltador.alive.models.sort_model.MomentListModel;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.daltador.alive.rest.request.RequestParams;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import events.MomentCommentPosition;
import events.MomentIndexPair;
import events.TargetPositionHolder;
import events.TextIndexPair;
import events.TranslateEvent;

import app.contract.MomentCommentView;
import app.contract.MomentView;

public class MomentInfoPresenter implements MomentCommentView {

    /**
     * Ignores its argument and always returns the empty string; textMapper is bound to this
     * method.
     */
    private static String emptyText(String s) {
        return "";
    }

    /**
     * Holds the subscriptions that register themselves in onSubscribe, so that unsubscribe can
     * cancel any that are still running when the screen is destroyed.
     */
    private CompositeDisposable disposables;
    private MomentView view;
    /**
     * True between ON_PAUSE and ON_RESUME; while it is set, onChatMomentActionReceive drops its
     * events.
     */
    private boolean paused;
    private int momentId;
    private ProfileSource session;
    /**
     * Page cursor for loadComments, kept across calls: a refresh resets it to 1 and each other
     * load type advances it before the request is sent.
     */
    private int pageIndex;
    private final ITextMapper textMapper = MomentInfoPresenter::emptyText;

    /**
     * Stores the view, moment id and session, then hands itself to the view through setPresenter
     * so the view can call back into it.
     */
    public MomentInfoPresenter(MomentView view, int momentId, ProfileSource session) {
        this.view = view;
        this.momentId = momentId;
        this.session = session;
        disposables = new CompositeDisposable();
        view.setPresenter(this);
    }

    @Override
    public void initData() {
        // The current user's uid comes from the session passed in, while several other methods
        // read it from CurrentSession instead.
        RequestParams body = new RequestBodyBuilder().put("id", momentId).put("uid", session.getProfile().getUid()).build();
        RetrofitNetwork.retrofitAPI.create(API.MomentApi.class).info(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MomentInfoModule>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(MomentInfoModule body) {
                        // A reply that arrives but fails the status check is reported to the view
                        // the same way as a transport error in onError.
                        if (HttpStatusHelp.isSuccess(body)) {
                            view.onMomentInfoLoaded(body);
                        } else {
                            view.onMomentInfoLoadFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onMomentInfoLoadFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadUserProfile(int userId, Functions.IAction1 action) {
        // The requester uid is taken from the global CurrentSession holder, and the profile being
        // fetched is the one given by userId, sent as to_uid.
        String profile = CurrentSession.getCurrentSessionHolder().getProfile().getUid();
        RequestBodyBuilder rb = new RequestBodyBuilder().put("uid", profile).put("to_uid", userId);

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).profile(rb.build())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserProfileModule>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(UserProfileModule holder) {
                        // The callback runs only on a successful reply; errors and unsuccessful
                        // replies are dropped, so the caller never hears of them.
                        if (HttpStatusHelp.isSuccess(holder)) {
                            action.invoke(holder);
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTranslateReceive(TranslateEvent e) {
        throw null;
    }

    @Override
    public void deleteMoment() {
        // Sends the same id and uid pair as initData, but to the delete endpoint.
        RequestParams body = new RequestBodyBuilder().put("id", momentId).put("uid", session.getProfile().getUid()).build();
        RetrofitNetwork.retrofitAPI.create(API.MomentApi.class).del(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(EmptyModule body) {
                        if (HttpStatusHelp.isSuccess(body)) {
                            // The view is told only after the server confirms; nothing here
                            // changes local state.
                            view.onMomentDeleted();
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

    @Override
    public void blockMomentUser(MomentListModel model, int relationship) {
        // Adds the moment's author to the current user's block list; relationship is sent
        // unchanged as the type field and passed back to the view on success.
        RequestBodyBuilder rb = new RequestBodyBuilder().put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid()).put("type", relationship).put("black_uid", model.getMoment().getUser().getUid());
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).blackAdd(rb.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {


                    @Override
                    public void onNext(EmptyModule holder) {
                        if (HttpStatusHelp.isSuccess(holder)) {
                            view.onMomentUserBlocked(model, relationship);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onComplete() {}

                    @Override
                    public void onSubscribe(Disposable d) {

                    }


                });
    }

    @Override
    public void toggleMomentUserFollow(MomentListModel model) {
        // The current follow state of the author decides the endpoint: if isIs_follow is true,
        // followDel is called, otherwise followAdd. This method does not flip that flag itself;
        // the view receives the same model on success.
        RequestBodyBuilder rb = new RequestBodyBuilder().put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid()).put("follow_uid", model.getMoment().getUser().getUid());
        (model.getMoment().getUser().isIs_follow() ?
                RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followDel(rb.build()) :
                RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followAdd(rb.build())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BaseModule holder) {
                        if (HttpStatusHelp.isSuccess(holder)) {
                            view.onMomentUserFollowChanged(model);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * No thread mode is given, so EventBus delivers this event on the thread that posted it,
     * unlike the handlers here marked MAIN.
     */
    @Subscribe
    public void onAtUserReceive(TextIndexPair e) {
        view.insertAtUser(e.getText(), e.getIndex());
    }

    /**
     * The praise argument is the current state: true sends praiseDel and false sends praiseAdd. On
     * success the view receives the inverted value as the new state, so togglePraise(false) ends
     * with onPraiseChanged(true).
     */
    @Override
    public void togglePraise(boolean praise) {
        RequestParams body = new RequestBodyBuilder().put("uid", session.getProfile().getUid()).put("moment_id", momentId).build();
        (praise ? RetrofitNetwork.retrofitAPI.create(API.MomentApi.class).praiseDel(body) :
                RetrofitNetwork.retrofitAPI.create(API.MomentApi.class).praiseAdd(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(EmptyModule body) {
                        if (HttpStatusHelp.isSuccess(body)) {
                            // Task progress is updated only when a praise was added, keyed by this
                            // moment's id as a string.
                            if (!praise) {
                                LocalDataHelper.updateTaskProgress(17, 7, 1, 0, String.valueOf(momentId));
                            }
                            view.onPraiseChanged(!praise);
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

    @Override
    public void deleteComment(int commentId, int position) {
        // Deletes by comment id; the position is not sent and only tells the view which row to
        // remove after success.
        RequestParams body = new RequestBodyBuilder().put("id", commentId).put("uid", session.getProfile().getUid()).build();
        RetrofitNetwork.retrofitAPI.create(API.MomentApi.class).commentDel(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule body) {
                        if (HttpStatusHelp.isSuccess(body)) {
                            view.onCommentDeleted(position);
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


    @Override
    public void loadComments(LoadType type) {
        // Both TYPE_NONE and TYPE_REFRESH restart at page 1, and any other type asks for the next
        // page. For example, a refresh followed by two more loads sends pageindex 1, 2, then 3.
        // The cursor advances before the request, even if that request later fails.
        if (type == LoadType.TYPE_NONE || type == LoadType.TYPE_REFRESH) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        RequestParams body = new RequestBodyBuilder().put("moment_id", momentId).put("uid", session.getProfile().getUid()).put("pageindex", pageIndex).build();
        RetrofitNetwork.retrofitAPI.create(API.MomentApi.class).commentList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MomentCommentListModule>() {


                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(MomentCommentListModule body) {
                        // The comments are held back until a second request returns the current
                        // user's block list; if that second request fails, the view receives
                        // nothing for this page.
                        if (HttpStatusHelp.isSuccess(body)) {
                            RequestBodyBuilder rb = new RequestBodyBuilder().put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid());

                            RetrofitNetwork.retrofitAPI.create(API.UserApi.class).blackAllList(rb.build())
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<BlockAllListModule>() {

                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            disposables.add(d);
                                        }

                                        @Override
                                        public void onNext(BlockAllListModule holder) {
                                            if (HttpStatusHelp.isSuccess(holder)) {
                                                // Drop comments written by blocked users
                                                List<MomentCommentInfo> list = body.getList();
                                                // Walks the list from its end so that remove(i) only
                                                // shifts entries that have already been checked. The
                                                // break stops matching once a comment is removed,
                                                // and comments whose user is null are always kept.
                                                for (int i = list.size() - 1; i >= 0; i--) {
                                                    for (Integer o : holder.getList()) {
                                                        if (list.get(i).getUser() != null && list.get(i).getUser().getUid() == o) {
                                                            list.remove(i);
                                                            break;
                                                        }
                                                    }
                                                }
                                                // The view receives the same response object whose
                                                // list was just filtered in place, along with the
                                                // load type so it can tell a refresh from an
                                                // appended page.
                                                view.onCommentsLoaded(body, type);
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

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void praiseComment(int commentId, int position, boolean praise) {
        // Only the comment id and uid are sent; position is kept for the callback.
        RequestParams body = new RequestBodyBuilder().put("comment_id", commentId).put("uid", session.getProfile().getUid()).build();
        (praise ? RetrofitNetwork.retrofitAPI.create(API.MomentApi.class).commentPraiseDel(body) :
                RetrofitNetwork.retrofitAPI.create(API.MomentApi.class).commentPraiseAdd(body))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(EmptyModule body) {
                        if (HttpStatusHelp.isSuccess(body)) {
                            view.onCommentPraiseChanged(position, !praise);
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

    @Override
    public void sendComment(int replyId, int replyUid, boolean comment, List at, int adapterIndex, String text) {
        RequestBodyBuilder rb = new RequestBodyBuilder();
        // at_uid_list is added only when there is at least one mention, as a JSON array of the
        // mentioned uids in list order.
        if (!at.isEmpty()) {
            JSONArray array = new JSONArray();
            for (ChatRoomData.AtBean bean : (List<ChatRoomData.AtBean>) at) {
                array.put(bean.getUid());
            }
            rb.put("at_uid_list", array);
        }
        // When comment is true, the body also carries reply_id and reply_uid. Otherwise it holds
        // only text, uid and moment_id, plus any at_uid_list already put on the same builder.
        RequestParams body = comment ? rb.put("text", text).put("reply_id", Integer.valueOf(replyId)).put("reply_uid", Integer.valueOf(replyUid)).put("uid", session.getProfile().getUid()).put("moment_id", Integer.valueOf(momentId)).build() :
                rb.put("text", text).put("uid", session.getProfile().getUid()).put("moment_id", Integer.valueOf(momentId)).build();
        RetrofitNetwork.retrofitAPI.create(API.MomentApi.class).commentAdd(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MomentCommentAddModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(MomentCommentAddModule body) {
                        if (HttpStatusHelp.isSuccess(body)) {
                            // The comment flag and adapterIndex are handed back unchanged with the
                            // server's reply, so the view can place the new entry.
                            view.onCommentAdded(body, comment, adapterIndex);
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMomentActionReceive(MomentIndexPair e) {
        view.onMomentAction(e);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentActionReceive(MomentCommentPosition e) {
        view.onCommentAction(e);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Unregisters from EventBus and then clears the composite, which disposes every
        // subscription it holds while leaving the composite usable.
        EventBus.getDefault().unregister(this);
        disposables.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatMomentActionReceive(TargetPositionHolder e) {
        // Forwards the target only when the event's position equals 1 and the screen is not
        // paused; all other events are ignored.
        if (e.getPosition() == 1 && !paused) {
            view.onChatMomentAction(e.getTarget());
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        paused = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        paused = false;
    }

    @Override
    public void applyUserAction(MomentCommentInfo model, int relationship) {
        // Same block request as blockMomentUser, but the blocked uid is the comment's author and
        // success is reported through onCommentUserBlocked.
        RequestBodyBuilder rb = new RequestBodyBuilder().put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid()).put("type", relationship).put("black_uid", model.getUser().getUid());
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).blackAdd(rb.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {


                    @Override
                    public void onNext(EmptyModule holder) {
                        if (HttpStatusHelp.isSuccess(holder)) {
                            view.onCommentUserBlocked(model, relationship);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onComplete() {}

                    @Override
                    public void onSubscribe(Disposable d) {

                    }


                });
    }

    @Override
    public void toggleFollow(MomentCommentInfo model) {
        // Chooses followDel or followAdd from the comment author's current isIs_follow value,
        // mirroring toggleMomentUserFollow. The flag is not changed here; the view receives the
        // model on success.
        RequestBodyBuilder rb = new RequestBodyBuilder().put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid()).put("follow_uid", model.getUser().getUid());
        (model.getUser().isIs_follow() ?
                RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followDel(rb.build()) :
                RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followAdd(rb.build())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BaseModule holder) {
                        if (HttpStatusHelp.isSuccess(holder)) {
                            view.onCommentUserFollowChanged(model);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onComplete() {}
                });
    }

}
