/*
 * Drives a profile screen for either the logged-in user or another user given by userId. It loads
 * the profile and video list, follows or unfollows, and blocks or unblocks, all through the user
 * API with answers handled on the main thread. A successful follow change is broadcast over
 * EventBus. The presenter also listens on EventBus for selection updates, follow changes and
 * requests to open the editor. The disposable container is made in the constructor, while EventBus
 * registration starts on the owner's ON_CREATE and ends on ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserProfileModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.retrofit.module.VideoListModule;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.help_classes.LocalDataHelper;
import com.daltador.alive.help_live.PowerConfig;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import events.PlaceholderDelta;
import events.ModulePositionHolder;
import events.TextFlagPayload;
import events.TextToggle;
import events.TextFlagHolder;

import okhttp3.RequestBody;

import app.contract.LiveInputCallback;
import app.contract.VideoCallback;

public class UserProfilePresenter implements LiveInputCallback {

    private VideoCallback view;

    private ProfileSource profile;

    private CompositeDisposable disposables;

    /**
     * Id of the user whose profile is shown, compared as a string with the logged-in uid.
     */
    private String userId;

    public UserProfilePresenter(VideoCallback view, ProfileSource profile, String userId) {
        this.view = view;
        this.userId = userId;
        this.profile = profile;
        disposables = new CompositeDisposable();
        view.setPresenter(this);
    }

    private boolean isSelf() {
        // userId must be non-null, since equals is called on it.
        return userId.equals(profile.getProfile().getUid());
    }

    @Override
    public void loadProfile() {
        // The own profile is requested with uid alone, while another user's profile is requested
        // with the logged-in uid plus to_uid.
        if (isSelf()) {
            RequestBody params = new RequestBodyBuilder().put("uid", userId).build();
            RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSelf(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UserSelfModule>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(UserSelfModule module) {
                            // Both profile branches pass the module on without a status check and
                            // ignore errors, which leaves the view as it was.
                            view.showProfile(module);
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            RequestBody params = new RequestBodyBuilder()
                    .put("uid", profile.getProfile().getUid())
                    .put("to_uid", userId)
                    .build();
            RetrofitNetwork.retrofitAPI.create(API.UserApi.class).profile(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UserProfileModule>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(UserProfileModule module) {
                            view.showProfile(module);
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
    public void follow(String userId, boolean follow) {
        RequestBody params = new RequestBodyBuilder()
                .put("uid", profile.getProfile().getUid())
                .put("follow_uid", userId)
                .build();

        (follow ? RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followAdd(params)
                : RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followDel(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BaseModule module) {
                        // Only a successful status changes anything; failed or erroring follow
                        // requests post no events and leave the view untouched.
                        if (HttpStatusHelp.isSuccess(module)) {
                            if (follow) {
                                // task
                                LocalDataHelper.updateTaskProgress(18, 10, 1, 0, String.valueOf(userId));
                                // The flag is stored before the event is tracked, so the
                                // first-follow event is sent only while the stored flag is still
                                // false.
                                if (!PowerConfig.getInstance().IsFollow()) {
                                    PowerConfig.getInstance().putIsFollow(true);
                                    AdjustUtils.trackEvent(AdjustUtils.firstFollowHost);
                                }
                            }
                            // Two events carrying the user id and the new state are posted before
                            // the view is told, so every registered subscriber learns of the
                            // change.
                            EventBus.getDefault().post(new TextToggle(userId, follow));
                            EventBus.getDefault().post(new TextFlagHolder(userId, follow));
                            view.onFollowChanged();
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
    public void loadVideoList() {
        // The list is requested for to_uid as seen by the logged-in uid, and it is shown only when
        // the status is a success.
        RequestBody params = new RequestBodyBuilder()
                .put("to_uid", userId)
                .put("uid", profile.getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).videoList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VideoListModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(VideoListModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            view.showVideoList(module);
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
    public void blockUser(String userId, int type) {
        // type is sent with the request and handed back to onBlocked on success, so the view
        // learns which type took effect.
        RequestBody params = new RequestBodyBuilder()
                .put("uid", profile.getProfile().getUid())
                .put("type", type)
                .put("black_uid", userId)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).blackAdd(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            view.onBlocked(type);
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
    public void unblockUser(String userId) {
        RequestBody params = new RequestBodyBuilder()
                .put("uid", profile.getProfile().getUid())
                .put("black_uid", userId)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).blackDel(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            // Block and unblock report only successful statuses; failures leave
                            // the view unchanged.
                            view.onUnblocked();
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
    public void onUpdateUserProfile(ModulePositionHolder event) {
        // Only position 2 is handled here, and other positions are ignored.
        switch (event.getPosition()) {
            case 2:
                view.showSelected(event.getSelected());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUpdate(TextFlagPayload event) {
        // A TextFlagPayload event triggers the same view refresh as a successful follow request.
        view.onFollowChanged();
    }

    /**
     * With no threadMode given, EventBus calls this on the posting thread, so goEdit may run off
     * the main thread.
     */
    @Subscribe
    public void onGoEditEventReceive(PlaceholderDelta event) {
        view.goEdit();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Clearing disposes the tracked requests; the block and unblock requests are not added, so
        // they are not cancelled here.
        disposables.clear();
        EventBus.getDefault().unregister(this);
    }

}
