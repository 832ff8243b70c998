/*
 * Opens the mic for the room given by liveUid as two chained requests: liveVoiceSettingEdit first,
 * then videoChatEdit only after that succeeds. Progress is mirrored in the shared
 * HPMicStatusHelper singleton. Its closed flag is set before the first request, and every onNext
 * and onError of either request sets it back to false. Subscriptions from here and from
 * EmptyResultObserver and RetryOpenMicObserver go into one CompositeDisposable, which ON_DESTROY
 * clears. Results reach the view on the Android main thread, and a reply carrying live_multi is
 * also posted on EventBus.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.entities.event.VideoChatActionReceiveEvent;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LiveMicSettingModule;
import com.daltador.alive.common.retrofit.module.VideoChatEditModule;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import events.RoomRewardHolder;

import okhttp3.RequestBody;

import app.presenter.LifecycleView;

import contract.VideoChatMainView;

public class VideoChatMainPresenter implements LifecycleView {
    /**
     * The screen this presenter reports to; the observers in this package reach it through
     * getView.
     */
    private VideoChatMainView view;
    /**
     * Shared by the requests started here and by the package observers through getDisposables, so
     * one clear() disposes them all.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Sent as uid in both request bodies of requestOpenMic.
     */
    private int liveUid;

    // Accessors for the observers in this package
    static VideoChatMainView getView(VideoChatMainPresenter presenter) {
        return presenter.view;
    }

    static CompositeDisposable getDisposables(VideoChatMainPresenter presenter) {
        return presenter.disposables;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // clear() disposes every pending request but leaves the container usable, so later
        // additions still work.
        disposables.clear();
    }

    public void requestOpenMic(){
        // Marks the mic closed before any network call. Every onNext and onError below sets it
        // back to false, including the success branch after it marks connecting and recording.
        HPMicStatusHelper.getInstance().setClosed(true);
        // First request: is_open and is_dismiss both false for liveUid, sent to
        // liveVoiceSettingEdit.
        RequestBody params = new RequestBodyBuilder()
                .put("uid", liveUid)
                .put("is_open", false)
                .put("is_dismiss", false)
                .build();

        // Network work runs on the io scheduler and callbacks on the main thread, so the view
        // calls and EventBus posts below happen on the UI thread.
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .liveVoiceSettingEdit(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveMicSettingModule>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Tracked so ON_DESTROY can cancel the chain before the second request is
                        // made.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(LiveMicSettingModule module) {
                        // The second request is sent only when the setting edit passes
                        // HttpStatusHelp.isSuccess; otherwise the flow stops at the reset in the
                        // else branch.
                        if (HttpStatusHelp.isSuccess(module)) {
                            // Second request: the same liveUid with is_open now true, this time
                            // sent to videoChatEdit.
                            RequestBody params = new RequestBodyBuilder()
                                    .put("uid", liveUid)
                                    .put("is_open", true)
                                    .build();

                            RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                                    .videoChatEdit(params)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<VideoChatEditModule>() {
                                        @Override
                                        public void onSubscribe(Disposable disposable) {
                                            // Tracked in the same set, so clearing it also cancels
                                            // this nested call.
                                            disposables.add(disposable);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // A failed second request only restores the closed
                                            // flag; connecting and recording are left as they
                                            // were.
                                            HPMicStatusHelper.getInstance().setClosed(false);
                                        }

                                        @Override
                                        public void onNext(VideoChatEditModule module) {
                                            // This reply is judged by getRet() directly rather
                                            // than by HttpStatusHelp. Any non-zero ret resets the
                                            // flag and still goes to the view, so the view has to
                                            // check ret itself.
                                            if (module.getRet() != 0) {
                                                HPMicStatusHelper.getInstance().setClosed(false);
                                                view.onVideoChatEditResult(module);
                                            } else {
                                                // With ret 0, a non-null live_multi sets connecting
                                                // and recording, clears closed, and posts a
                                                // VideoChatActionReceiveEvent carrying live_multi
                                                // plus a RoomRewardHolder. A null live_multi only
                                                // clears closed.
                                                if (module.getLive_multi() != null) {
                                                    HPMicStatusHelper.getInstance().setConnecting(true);
                                                    HPMicStatusHelper.getInstance().setRecording(true);
                                                    HPMicStatusHelper.getInstance().setClosed(false);
                                                    EventBus.getDefault().post(new VideoChatActionReceiveEvent(2, module.getLive_multi()));
                                                    EventBus.getDefault().post(new RoomRewardHolder(12));
                                                }else {
                                                    HPMicStatusHelper.getInstance().setClosed(false);
                                                }
                                                // Together with the ret != 0 branch, the view
                                                // receives each videoChatEdit reply, after the flags
                                                // and events have been set.
                                                view.onVideoChatEditResult(module);
                                            }

                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                        } else {
                            HPMicStatusHelper.getInstance().setClosed(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed first request never reaches videoChatEdit, so only the closed
                        // flag needs undoing.
                        HPMicStatusHelper.getInstance().setClosed(false);
                    }


                });
    }
}
