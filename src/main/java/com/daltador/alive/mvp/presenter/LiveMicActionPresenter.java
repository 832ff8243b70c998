/*
 * Drives a UserInfoView for one target user (toUid) in one room (liveUid), sending user-info,
 * follow, video open and close, and mic removal requests on behalf of the logged-in user. Each
 * request builds a body from the login user plus those ids, runs on the io scheduler and reports
 * back on the main thread. Success paths update the view, the local VideoChatManager or both, and
 * several also post EventBus events so other subscribers can sync. Video actions branch on whether
 * the target is the logged-in user: for self the local chat manager is driven, otherwise only the
 * view's record of the target changes. EventBus registration follows ON_CREATE and ON_DESTROY, and
 * destroy also cancels pending requests.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.contract.LiveControlView;
import app.contract.UserInfoView;

import com.daltador.alive.common.entities.event.FollowEvent;
import com.daltador.alive.common.entities.event.VideoChatActionReceiveEvent;
import com.daltador.alive.common.entities.event.VideoChatHostOpeMuteEvent;
import com.daltador.alive.common.entities.event.VideoChatHostOpeVideoEvent;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserInfoModule;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.help_live.VideoChatManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import okhttp3.RequestBody;

public class LiveMicActionPresenter implements LiveControlView {

    private UserInfoView view;
    /**
     * Target of every action except removeFromMic, which takes its own uid; it is compared with
     * the login user as a string to choose the self branch.
     */
    private int toUid;
    /**
     * Sent as live_uid with every request, including removeFromMic.
     */
    private int liveUid;

    private CompositeDisposable disposables;


    public LiveMicActionPresenter(UserInfoView view, int toUid, int liveUid){
        this.view = view;
        this.toUid = toUid;
        this.liveUid = liveUid;

        disposables = new CompositeDisposable();
        // The view gets its back-reference as soon as the presenter is built, before any lifecycle
        // event registers it with EventBus.
        this.view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        // Clearing cancels in-flight requests, so no callback runs after the view is destroyed.
        disposables.clear();
    }

    @Override
    public void loadUserInfo() {
        RequestBody params = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getLoginUser())
                .put("to_uid", toUid)
                .put("live_uid", liveUid)
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .userInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserInfoModule result) {
                        // No HttpStatusHelp.isSuccess check here, so the view also receives
                        // responses whose status is not a success.
                        view.showUserInfo(result);

                    }

                    // Network errors are ignored across these requests; the view keeps whatever
                    // state it had.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void openVideo() {
        RequestBody params = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getLoginUser())
                .put("to_uid", toUid)
                .put("live_uid", liveUid)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .videoChatUserVideo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }



                    @Override
                    public void onNext(EmptyModule result) {
                        if (HttpStatusHelp.isSuccess(result)) {
                            // Self check: getLoginUser() is compared with String.valueOf(toUid),
                            // so with toUid 1001 and login user "1001" the local preview starts;
                            // any other login user takes the else branch.
                            if (IMHelp.getInstance().getLoginUser().equals(String.valueOf(toUid))) {
                                //自己
                                VideoChatManager.getInstance().startPreview();
                                //同步状态
                                EventBus.getDefault().post(new VideoChatActionReceiveEvent(3, 2));
                            }else {
                                //其他人
                                view.setVideoClosed(false);
                                // Other subscribers are told the target's video is open again; the
                                // false flag here mirrors the true posted by closeVideo for the
                                // same target.
                                EventBus.getDefault().post(new VideoChatHostOpeVideoEvent(String.valueOf(toUid), false));
                            }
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
    public void closeVideo() {
        RequestBody params = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getLoginUser())
                .put("to_uid", toUid)
                .put("live_uid", liveUid)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .videoChatUserVideoClose(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }


                    @Override
                    public void onNext(EmptyModule result) {

                        if (HttpStatusHelp.isSuccess(result)) {
                            // Same self check as openVideo, on the same toUid field.
                            if (IMHelp.getInstance().getLoginUser().equals(String.valueOf(toUid))) {
                                //自己
                                VideoChatManager.getInstance().setVideo(false);
                                // On the self branch, closing updates both the chat manager and
                                // the view before posting, whereas opening updates only the chat
                                // manager.
                                view.onVideoClosed();
                                //同步状态
                                EventBus.getDefault().post(new VideoChatActionReceiveEvent(2, 10));
                            }else {
                                //其他人
                                view.setVideoClosed(true);
                                EventBus.getDefault().post(new VideoChatHostOpeVideoEvent(String.valueOf(toUid), true));
                            }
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
    public void follow() {

        // The follow request names the target as follow_uid rather than to_uid.
        RequestBodyBuilder builder = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getLoginUser())
                .put("follow_uid", toUid)
                .put("live_uid", liveUid);

        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .followAdd(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BaseModule result) {
                        if (HttpStatusHelp.isSuccess(result)) {
                            view.onFollowed();
                            // Subscribers receive toUid, so they can update their own follow state
                            // for that user.
                            EventBus.getDefault().post(new FollowEvent(toUid));


                            // The PowerConfig flag gates tracking: the first successful follow
                            // finds it unset, sets it and records firstFollowHost; later follows
                            // find it set and record nothing.
                            if (!PowerConfig.getInstance().IsFollow()){
                                PowerConfig.getInstance().putIsFollow(true);
                                //统计firstFollowHost
                                AdjustUtils.trackEvent(AdjustUtils.firstFollowHost);
                            }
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
    public void removeFromMic(int toUid) {
        // Uses the parameter toUid, which shadows the field, so the removed user can differ from
        // the user this presenter was built for; liveUid still comes from the field.
        RequestBody params = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getLoginUser())
                .put("to_uid", toUid)
                .put("live_uid", liveUid)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .videoChatUserRemove(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }


                    @Override
                    public void onNext(EmptyModule result) {

                        if (HttpStatusHelp.isSuccess(result)) {
                            // The view is told of the removal only on success; a failed response
                            // leaves it as it was.
                            view.onRemovedFromMic();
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
    public void onMuteChangeEvent(VideoChatHostOpeMuteEvent mute) {
            // Each mute event is applied to the view directly, without checking which user it
            // names.
            view.setMute(mute.isMute());
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoChatEvent(VideoChatActionReceiveEvent event) {
        // Only type 2 combined with ui type 5 closes the video in the view; every other pair of
        // type and ui type is ignored here.
        if (event.getType() == 2) {
            if (event.getUiType() == 5) {
                view.onVideoClosed();
            }
        }
    }

}
