/*
 * Runs the mic-request list of a live room for both the host and viewers. The IMHelp login user
 * goes into each mic request body, most of them alongside liveUid, and replies that pass
 * HttpStatusHelp.isSuccess become view callbacks. loadRequestList picks the host or the viewer
 * endpoint by comparing liveUid with the login user. It runs again after a successful apply and on
 * each SessionEmptyHolder event. subscribe and unsubscribe have to bracket the presenter's life:
 * they register it with EventBus and clear the CompositeDisposable that several requests join.
 */
package com.daltador.alive.mvp.presenter;

import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.entities.event.UserMicApplyRequestEvent;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpRepo;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.retrofit.module.VideoChatApplyListModule;
import com.daltador.alive.entities.profile.CurrentSession;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import events.SessionEmptyHolder;

import okhttp3.RequestBody;

import app.contract.VideoChatRequestPresenterContract;
import app.contract.VideoChatApplyView;

/**
 * Mic请求
 */
public class VideoChatRequestPresenter implements VideoChatRequestPresenterContract {
    /**
     * Receives every result callback; the constructor hands this presenter to it.
     */
    private VideoChatApplyView view;
    /**
     * Holds the subscriptions of the apply and list requests; cleared in unsubscribe().
     */
    private CompositeDisposable disposables;
    /**
     * The room host's uid: sent as live_uid, and compared with the login user to choose the host
     * or the viewer list.
     */
    private int liveUid;

    public VideoChatRequestPresenter(VideoChatApplyView view, int liveUid) {
        this.view = view;
        this.liveUid = liveUid;
        disposables = new CompositeDisposable();
        // Called last, after the fields are set, so the view can already use the presenter from
        // inside setPresenter.
        view.setPresenter(this);
    }

    // Accessor for the observers in this package
    static VideoChatApplyView getView(VideoChatRequestPresenter presenter) {
        return presenter.view;
    }

    /**
     * Stores the caller's level in GlobalData under selfLevelKey; a reply that HttpStatusHelp
     * rejects leaves the stored level unchanged.
     */
    private static void updateGrade(UserSelfModule module) {
        if (HttpStatusHelp.isSuccess(module))
            GlobalData.getInstance().putInt(GlobalDef.selfLevelKey, module.getSelf().getGrade().getLv());
    }

    @Override
    public void loadSelfApplyStatus() {
        // Unlike the mic requests, this body takes the uid from the current session profile rather
        // than from IMHelp.
        RequestBody build = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .build();
        Observable<UserSelfModule> observable =
                RetrofitNetwork.retrofitAPI
                        .create(API.UserApi.class)
                        .userSelf(build);

        // updateGrade is static, so the reply handler needs no presenter state.
        HttpRepo.request(observable, this::addDisposable,
                VideoChatRequestPresenter::updateGrade);
    }

    /**
     * Adds to the same set that unsubscribe() clears.
     */
    private void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }


    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // Paired with EventBus.getDefault().unregister(this) in unsubscribe(), on the opposite lifecycle event. Change
        // both together.
        EventBus.getDefault().register(this);
    }

    /**
     * Both steps are needed: without unregister, EventBus keeps the presenter and onRefreshReceive
     * would still start list requests.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        disposables.clear();
    }

    /**
     * 普通申请连麦
     */
    @Override
    public void applyVoiceChat() {
        // Same request as applyVideoChat() except that video is 0. apply_uid and uid are both the
        // logged-in user.
        RequestBody params = new RequestBodyBuilder()
                .put("live_uid", liveUid)
                .put("apply_uid", IMHelp.getInstance().getLoginUser())
                .put("uid", IMHelp.getInstance().getLoginUser())
                .put("video", 0)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .videoChatApplyAdd(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Joined to the set so ON_DESTROY drops the reply.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        // On success the list is reloaded first, then a UserMicApplyRequestEvent
                        // goes to EventBus.getDefault().post, then the view is told.
                        if (HttpStatusHelp.isSuccess(module)) {
                            loadRequestList();
                            EventBus.getDefault().post(new UserMicApplyRequestEvent());
                            view.onApplySent();
                        } else {
                            // A failure shows the server's msg as a long toast, and the list is
                            // not reloaded.
                            ContextHelper.showToast(module.getMsg(), Toast.LENGTH_LONG);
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
     * 视频申请连麦
     */
    @Override
    public void applyVideoChat() {
        // Differs from applyVoiceChat() only in sending video 1.
        RequestBody params = new RequestBodyBuilder()
                .put("live_uid", liveUid)
                .put("apply_uid", IMHelp.getInstance().getLoginUser())
                .put("uid", IMHelp.getInstance().getLoginUser())
                .put("video", 1)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .videoChatApplyAdd(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Tracked like applyVoiceChat's subscription, so the reply is dropped
                        // after ON_DESTROY.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        // Success runs the same three steps in the same order as applyVoiceChat.
                        if (HttpStatusHelp.isSuccess(module)) {
                            loadRequestList();
                            EventBus.getDefault().post(new UserMicApplyRequestEvent());
                            view.onApplySent();
                        } else {
                            ContextHelper.showToast(module.getMsg(), Toast.LENGTH_LONG);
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
    public void reject(int applyUid, int position) {
        // opera_type 1 sends a rejection through videoChatApplyOperate. cancel() uses the
        // same call with opera_type 2. position is never sent; it only goes back to the view.
        RequestBody params = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getLoginUser())
                .put("apply_uid", applyUid)
                .put("live_uid", liveUid)
                .put("opera_type", 1)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .videoChatApplyOperate(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        // Only a reply that passes HttpStatusHelp.isSuccess tells the view;
                        // position marks the row it should update.
                        if (HttpStatusHelp.isSuccess(module))
                            view.onApplyRejected(position);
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
    public void cancel(int applyUid, int position) {
        // Same request as reject() except that opera_type is 2.
        RequestBody params = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getLoginUser())
                .put("apply_uid", applyUid)
                .put("live_uid", liveUid)
                .put("opera_type", 2)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .videoChatApplyOperate(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        // On success the view gets onApplyRemoved for the row, not
                        // onApplyRejected.
                        if (HttpStatusHelp.isSuccess(module))
                            view.onApplyRemoved(position);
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
     * 列表
     */
    @Override
    public void loadRequestList() {
        //主播端
        if (String.valueOf(liveUid).equals(IMHelp.getInstance().getLoginUser())) {
            // Reached when the decimal text of liveUid exactly equals the login user string. For
            // example, liveUid 1024 with login user "1024" lands here, while "01024" falls to the
            // viewer branch.
            RequestBody params = new RequestBodyBuilder()
                    .put("uid", IMHelp.getInstance().getLoginUser())
                    .build();
            // The host calls videoChatApplyList with only its own uid.
            RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                    .videoChatApplyList(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<VideoChatApplyListModule>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            // Both branches track their list request in the shared set.
                            disposables.add(disposable);
                        }

                        @Override
                        public void onNext(VideoChatApplyListModule module) {
                            // The replies of both endpoints go to the same showApplyList callback.
                            if (HttpStatusHelp.isSuccess(module))
                                view.showApplyList(module);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        //观众端
        } else {
            // A viewer's body adds live_uid and goes to videoChatApplyListForUser instead.
            RequestBody params = new RequestBodyBuilder()
                    .put("uid", IMHelp.getInstance().getLoginUser())
                    .put("live_uid", liveUid)
                    .build();
            RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                    .videoChatApplyListForUser(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<VideoChatApplyListModule>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            disposables.add(disposable);
                        }

                        @Override
                        public void onNext(VideoChatApplyListModule module) {
                            // Same check and callback as the host branch, so the view cannot tell
                            // which endpoint answered.
                            if (HttpStatusHelp.isSuccess(module))
                                view.showApplyList(module);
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
     * 同意申请
     */
    @Override
    public void agree(int applyUid, int position, int slot) {
        // slot is sent as position, while the list position stays local. For example, agree(7, 3,
        // 1) sends apply_uid 7 with position 1, then calls onApplyAgreed(3).
        RequestBody params = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getLoginUser())
                .put("apply_uid", applyUid)
                .put("live_uid", liveUid)
                .put("position", slot)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .videoChatApplyAgree(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        // The row position, not the slot, goes back to the view.
                        if (HttpStatusHelp.isSuccess(module))
                            view.onApplyAgreed(position);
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
     * Runs on the main thread. Each SessionEmptyHolder posted while the presenter is registered
     * reloads the list, so several events in a row start several requests.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshReceive(SessionEmptyHolder holder) {
        loadRequestList();
    }
}
