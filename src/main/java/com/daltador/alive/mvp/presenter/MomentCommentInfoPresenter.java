/*
 * Backs a screen showing one moment comment and its replies: it loads reply pages, posts replies
 * with mentioned users, deletes comments, toggles praise and follow, blocks users and fetches user
 * profiles. Each action builds a form body with the current user's uid, calls a Retrofit endpoint
 * on the io scheduler and reports to the view on the main thread, in most cases only when the
 * response carries a success status. Requests that add their Disposable to disposables are
 * cancelled when ON_DESTROY clears it. Between ON_CREATE and ON_DESTROY the presenter also
 * receives mention, moment-action and translate events from the event bus.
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
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.MomentCommentAddModule;
import com.daltador.alive.common.retrofit.module.MomentCommentReplyListModule;
import com.daltador.alive.common.retrofit.module.UserProfileModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.entities.profile.BaseChatHolder;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import events.IndexTextPair;
import events.PagedAdapter;
import events.TargetPositionHolder;

import okhttp3.RequestBody;

import app.contract.MomentCommentInfoPresenterContract;
import app.contract.MomentCommentReplyView;

public class MomentCommentInfoPresenter implements MomentCommentInfoPresenterContract {
    private MomentCommentReplyView view;
    private CompositeDisposable disposables;
    /**
     * The moment whose replies are listed; new replies are attached to it as moment_id.
     */
    private int momentId;
    /**
     * The page last requested. A first load of any type asks for page 1, since a next-page step
     * from 0 also gives 1.
     */
    private int pageIndex;
    private ProfileSource profileHolder;
    /**
     * The comment id passed to the constructor; it is sent as reply_id when listing replies.
     */
    private int replyId;
    private final ITextMapper textMapper = (text) -> {
        return mapText(text);
    };

    public MomentCommentInfoPresenter(MomentCommentReplyView view, int momentId, int commentId, ProfileSource profileHolder) {
        this.view = view;
        this.momentId = momentId;
        this.profileHolder = profileHolder;
        this.replyId = commentId;
        this.disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    private static String mapText(String text) {
        return "";
    }

    @Override
    public void deleteComment(int commentId, int position) {
        // On success the view removes the row at position; on a failure or an error status nothing
        // changes.
        RequestBody map = new RequestBodyBuilder()
                .put("id", commentId)
                .put("uid", profileHolder.getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.MomentApi.class)
                .commentDel(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Adding the disposable lets unsubscribe cancel the request, so a late
                        // response does not reach a destroyed view.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(EmptyModule baseModuleParams) {
                        if (HttpStatusHelp.isSuccess(baseModuleParams)) {
                            view.removeItem(position);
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
    public void loadReplies(final LoadType loadType) {
        // TYPE_NONE and TYPE_REFRESH restart at page 1, and every other type moves to the next
        // page. The index changes before the request and a next-page step is undone if it fails;
        // a failed request or an error status passes null to the view.
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }

        RequestBody map = new RequestBodyBuilder()
                .put("moment_id", momentId)
                .put("uid", profileHolder.getProfile().getUid())
                .put("reply_id", replyId)
                .put("pageindex", pageIndex)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.MomentApi.class)
                .commentReplyList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MomentCommentReplyListModule>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(MomentCommentReplyListModule momentCommentReplyListModuleParams) {
                        if (HttpStatusHelp.isSuccess(momentCommentReplyListModuleParams)) {
                            view.showReplies(momentCommentReplyListModuleParams, loadType);
                        } else {
                            // An error status fails the page as a failed request does.
                            if (loadType != LoadType.TYPE_NONE && loadType != LoadType.TYPE_REFRESH) {
                                pageIndex--;
                            }
                            view.showReplies(null, loadType);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Example: after a refresh at page 1, two next-page loads ask for pages 2
                        // and 3; if page 3 fails, pageIndex falls back to 2, so the next load asks
                        // for 3 again. A failed refresh keeps page 1.
                        if (loadType != LoadType.TYPE_NONE && loadType != LoadType.TYPE_REFRESH) {
                            pageIndex--;
                        }
                        view.showReplies(null, loadType);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void togglePraise(int commentId, int position, boolean currentStatus) {
        // The body carries only comment_id and uid; position is used only for the view update.
        RequestBody map = new RequestBodyBuilder()
                .put("comment_id", commentId)
                .put("uid", profileHolder.getProfile().getUid())
                .build();
        // currentStatus true means the comment is praised now, so the delete call is used, and
        // false uses add. On success the view gets the flipped value, so true becomes false.
        Observable<EmptyModule> moduleParamsObservable = currentStatus ? RetrofitNetwork.retrofitAPI.create(API.MomentApi.class)
                .commentPraiseDel(map) : RetrofitNetwork.retrofitAPI.create(API.MomentApi.class)
                .commentPraiseAdd(map);

        moduleParamsObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(EmptyModule baseModuleParams) {
                        if (HttpStatusHelp.isSuccess(baseModuleParams)) {
                            view.updatePraise(position, !currentStatus);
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
    public void restrictUser(MomentCommentInfo replyInfo, int position) {
        // The uid comes from the BaseChatHolder singleton instead of profileHolder. The position
        // argument is sent as type and passed back to onUserBlocked unchanged.
        RequestBody map = new RequestBodyBuilder()
                .put("uid", BaseChatHolder.getInstance().getProfile().getUid())
                .put("type", position)
                .put("black_uid", replyInfo.getUser().getUid())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .blackAdd(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {


                    }

                    @Override
                    public void onNext(EmptyModule baseModuleParams) {
                        if (HttpStatusHelp.isSuccess(baseModuleParams)) {
                            view.onUserBlocked(replyInfo, position);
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
    public void sendReply(int commentId, int parentCommentId, List atBeanList, String text) {
        // parentCommentId is sent as reply_uid and commentId as reply_id. atBeanList must not be
        // null, since isEmpty is called on it.
        RequestBodyBuilder bodyBuilder = new RequestBodyBuilder()
                .put("text", text)
                .put("reply_id", commentId)
                .put("reply_uid", parentCommentId)
                .put("uid", profileHolder.getProfile().getUid())
                .put("moment_id", this.momentId);

        // Only a non-empty mention list adds at_uid_list, a JSON array of the mentioned uids in
        // list order. Every element is cast to ChatRoomData.AtBean, so any other element type
        // throws ClassCastException.
        if (!atBeanList.isEmpty()) {
            JSONArray jsonArray = new JSONArray();
            for (ChatRoomData.AtBean userBean : (List<ChatRoomData.AtBean>) atBeanList) {
                jsonArray.put(userBean.getUid());
            }
            bodyBuilder.put("at_uid_list", jsonArray);
        }

        RetrofitNetwork.retrofitAPI.create(API.MomentApi.class)
                .commentAdd(bodyBuilder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MomentCommentAddModule>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(MomentCommentAddModule curMomentCommentAddModuleParams) {
                        if (HttpStatusHelp.isSuccess(curMomentCommentAddModuleParams)) {
                            // On success the view receives the whole add response; the reply list
                            // is not reloaded here.
                            view.onCommentAdded(curMomentCommentAddModuleParams);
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
     * No thread mode is given, so EventBus uses POSTING and calls the view on whatever thread
     * posted the IndexTextPair.
     */
    @Subscribe
    public void onAtUserReceive(IndexTextPair pair) {
        view.addAtUser(pair.getText(), pair.getIndex());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatMomentActionReceive(TargetPositionHolder pair) {
        // Only events whose position is 1 are handled; other positions are ignored.
        if (pair.getPosition() == 1) {
            view.handleMomentAction(pair.getTarget());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTranslateReceive(PagedAdapter pair) {
        // Always fails with a NullPointerException.
        throw null;
    }


    @Override
    public void toggleFollow(MomentCommentInfo curReplyInfo) {
        RequestBody map = new RequestBodyBuilder()
                .put("uid", BaseChatHolder.getInstance().getProfile().getUid())
                .put("follow_uid", curReplyInfo.getUser().getUid())
                .build();
        // The user's follow state picks followDel when already followed and followAdd otherwise,
        // and both are cast to BaseModule so the branches share one type. The presenter does not
        // flip is_follow itself; onFollowChanged receives the same object.
        Observable<BaseModule> moduleParamsObservable = curReplyInfo.getUser()
                .isIs_follow() ?
                RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                        .followDel(map).cast(BaseModule.class) :
                RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                        .followAdd(map).cast(BaseModule.class);

        moduleParamsObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModule>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(BaseModule baseModuleParams) {
                        if (HttpStatusHelp.isSuccess(baseModuleParams)) {
                            view.onFollowChanged(curReplyInfo);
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

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // Registering relies on the @Subscribe methods in this class; a second registration
        // without unregistering makes EventBus throw.
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        // clear disposes every request added in onSubscribe and, unlike dispose, leaves the
        // composite usable if the presenter is created again.
        disposables.clear();
    }

    @Override
    public void loadUserProfile(int toUid, final Functions.IAction1 callback) {
        // Asks for toUid's profile as seen by the current user. The callback is invoked with the
        // whole UserProfileModule only on success, so a caller waiting on it gets no signal after
        // a failure.
        RequestBody map = new RequestBodyBuilder()
                .put("uid", BaseChatHolder.getInstance().getProfile().getUid())
                .put("to_uid", toUid)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .profile(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserProfileModule>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(UserProfileModule userProfileModuleParams) {
                        if (HttpStatusHelp.isSuccess(userProfileModuleParams)) {
                            callback.invoke(userProfileModuleParams);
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
