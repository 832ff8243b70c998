/*
 * Reports a viewed video to the server by its position in the shared VideoPlayerHelper list. It
 * also reloads its ReloadCallback view whenever a VideoDeleteEvent is posted. The uid comes from
 * the ProfileSource given at construction, and the video id comes from the ListBean at that
 * position. EventBus registration follows ON_CREATE and is undone at ON_DESTROY, which also
 * cancels the request subscriptions collected in the CompositeDisposable.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.VideoListModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.help_classes.VideoPlayerHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import events.VideoDeleteEvent;

import okhttp3.RequestBody;

import app.contract.ReloadCallback;
import app.contract.IndexCallback;

public class VideoGalleryItemPresenter implements IndexCallback {
    private ReloadCallback view;
    private ProfileSource user;
    private CompositeDisposable disposables;

    public VideoGalleryItemPresenter(ReloadCallback view, ProfileSource user) {
        this.view = view;
        this.user = user;
        this.disposables = new CompositeDisposable();
        // Hands this presenter to the view during construction, so user and disposables are set
        // first.
        view.setPresenter(this);
    }

    /**
     * Any deleted video makes the view reload, without checking which video it was; main-thread
     * mode keeps the view call on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoDel(VideoDeleteEvent event) {
        view.reload();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void loadVideoInfo(int position) {
        // A null list or an index outside it sends nothing; with three videos, positions 0 to 2
        // send a request, while -1 or 3 are ignored.
        if (null != VideoPlayerHelper.getInstance().getVideoList()) {
            if (position >= 0 && position < VideoPlayerHelper.getInstance().getVideoList().size()) {
                // The element is cast to VideoListModule.ListBean, so the shared list must hold
                // that type at this index.
                RequestBody body = new RequestBodyBuilder().put("uid", this.user.getProfile().getUid())
                        .put("id", ((VideoListModule.ListBean) VideoPlayerHelper.getInstance().getVideoList().get(position)).getId())
                        .build();
                RetrofitNetwork.retrofitAPI
                        .create(API.UserApi.class)
                        .videoInfo(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<EmptyModule>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Tracked so unsubscribe can cancel a request still in flight.
                                VideoGalleryItemPresenter.this.disposables.add(d);
                            }

                            @Override
                            public void onNext(EmptyModule emptyModule) {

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

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Unregistering stops reloads after destroy; clearing then cancels any open request.
        EventBus.getDefault().unregister(this);
        this.disposables.clear();
    }
}
