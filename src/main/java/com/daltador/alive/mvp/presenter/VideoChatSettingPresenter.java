/*
 * Loads the current user's own data and switches video chat on or off for the uid given at
 * construction, and reports the results to the VideoChatEditView it registers itself with. Each
 * request sends a uid-keyed body, runs on the io scheduler, delivers on the main thread, and
 * stores its Disposable in one CompositeDisposable. At ON_CREATE the presenter registers on the
 * default EventBus so allow-close events reach the view. At ON_DESTROY it cancels pending requests
 * and unregisters. Responses reach the view only when HttpStatusHelp reports success.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.retrofit.module.VideoChatEditModule;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import events.VideoChatAllowCloseEvent;

import okhttp3.RequestBody;

import app.contract.LiveToggleView;
import app.contract.VideoChatEditView;

public class VideoChatSettingPresenter implements LiveToggleView {
    private VideoChatEditView view;
    private String uid;
    /**
     * Holds every request subscription so unsubscribe can cancel them together; clear leaves the
     * container usable afterward.
     */
    private CompositeDisposable disposables;

    public VideoChatSettingPresenter(VideoChatEditView view, String uid) {
        this.view = view;
        this.uid = uid;
        this.disposables = new CompositeDisposable();
        // The view gets its presenter back during construction, so the fields above must be set
        // before this call.
        this.view.setPresenter(this);
    }

    /**
     * Called from doOnSubscribe; a subscription already disposed by then shows no spinner.
     */
    private void showLoading(Disposable disposable) {
        if (!disposable.isDisposed())
            view.setLoadingVisible(true);
    }

    private void hideLoading() {
        view.setLoadingVisible(false);
    }

    @Override
    public void fetchUserSelf() {
        RequestBody body = new RequestBodyBuilder().put("uid", uid).build();
        // doFinally hides the spinner after completion, error or disposal, so cancelling the
        // request on destroy also takes the spinner down.
        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .userSelf(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showLoading)
                .doFinally(this::hideLoading)
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        VideoChatSettingPresenter.this.disposables.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule selfRComm) {
                        // A response that fails the status check is dropped without telling the
                        // view.
                        if (HttpStatusHelp.isSuccess(selfRComm)) view.onUserSelfLoaded(selfRComm);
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
     * Runs on the main thread because it touches the view, and is delivered only between subscribe
     * and unsubscribe.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveVideoChatAllowClose(VideoChatAllowCloseEvent event) {
        view.onVideoChatAllowClose();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Clearing first disposes pending requests so no response callback reaches the view after
        // destroy.
        this.disposables.clear();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 打开 、关闭 视频聊天
     *
     * @param isEnable true 表示打开, 反之 关闭
     */
    @Override
    public void updateVideoChatEnabled(boolean isEnable) {
        // is_open and is_video carry the same flag, so enabling sends both true and disabling
        // sends both false.
        RequestBodyBuilder builder = new RequestBodyBuilder().put("uid", uid)
                .put("is_open", isEnable)
                .put("is_video", isEnable);
        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .videoChatEdit(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VideoChatEditModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        VideoChatSettingPresenter.this.disposables.add(d);
                    }

                    @Override
                    public void onNext(VideoChatEditModule videoChatEditModule) {
                        // isEnable is the captured argument, which tells the view which state the
                        // server accepted.
                        if (HttpStatusHelp.isSuccess(videoChatEditModule))
                            view.onVideoChatEdited(videoChatEditModule, isEnable);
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
