/*
 * Deletes a video on the server by its position in the shared VideoPlayerHelper list and, once the
 * server confirms, tells the VideoGalleryView to remove that item. The view calls onResult with
 * the chosen position. The request body pairs the profile uid with the ListBean id found at that
 * position. Requests run on the io scheduler and answer on the main thread. The presenter
 * subscribes to no events, so its ON_CREATE hook does nothing.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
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

import okhttp3.RequestBody;

import app.contract.IntCallback;
import app.contract.VideoGalleryView;

public class VideoGalleryPresenter implements IntCallback {
    private VideoGalleryView view;
    private ProfileSource user;
    private CompositeDisposable disposables;

    public VideoGalleryPresenter(VideoGalleryView view, ProfileSource user) {
        this.view = view;
        this.user = user;
        this.disposables = new CompositeDisposable();
        // Hands this presenter to the view so the view can start a deletion by calling onResult
        // with a position.
        view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
    }

    @Override
    public void onResult(int position) {
        // Nothing is sent when the list is null or the position is out of range, for example
        // position 5 in a list of 5 items.
        if (null != VideoPlayerHelper.getInstance().getVideoList()) {
            if (position >= 0 && position < VideoPlayerHelper.getInstance().getVideoList().size()) {
                // The cast requires the list entry at that position to be a
                // VideoListModule.ListBean.
                RequestBody body = new RequestBodyBuilder().put("uid", this.user.getProfile().getUid())
                        .put("id", ((VideoListModule.ListBean) VideoPlayerHelper.getInstance().getVideoList().get(position)).getId())
                        .build();
                RetrofitNetwork.retrofitAPI
                        .create(API.UserApi.class)
                        .videoDel(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<EmptyModule>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(EmptyModule emptyModule) {
                                // A failed status leaves the item in the list.
                                if (HttpStatusHelp.isSuccess(emptyModule)) {
                                    // position is the index captured when onResult was called.
                                    // The view removes that index only after the server reports
                                    // success.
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
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        this.disposables.clear();
    }
}
