/*
 * Loads the mic application list for the uid given at construction, lets the logged-in user
 * withdraw an application, and relays mic-related EventBus events to the MicApplyView. Requests
 * run on the io scheduler and report on the main thread, and results reach the view only when
 * HttpStatusHelp reports success. Withdrawing triggers a fresh list load and a
 * UserMicCancelRequestEvent, which this presenter itself receives while registered and turns into
 * apply state 0. Two static nested observers reach the presenter's disposables and view through
 * package-level accessors and report a list position captured when they were created.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.contract.IndexView;
import app.contract.MicApplyView;

import com.daltador.alive.common.entities.event.ExitLiveMicEvent;
import com.daltador.alive.common.entities.event.UserMicActionReceiveEvent;
import com.daltador.alive.common.entities.event.UserMicApplyRequestEvent;
import com.daltador.alive.common.entities.event.UserMicCancelRequestEvent;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.LiveMicApplyListModule;

import events.ClearMicEvent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import okhttp3.RequestBody;

public class LiveMicListPresenter implements IndexView {

    private MicApplyView view;

    /**
     * Sent as uid by loadApplyList; cancelMicApply does not use it and sends the login user
     * instead.
     */
    private String uid;

    private CompositeDisposable disposables;

    public LiveMicListPresenter(MicApplyView view, String uid){
        this.view = view;
        this.uid = uid;

        disposables = new CompositeDisposable();
        // The view receives its back-reference at construction, before ON_CREATE registers this
        // presenter with EventBus.
        this.view.setPresenter(this);
    }

    // Accessors for the observers declared below
    static CompositeDisposable getDisposables(LiveMicListPresenter presenter) {
        // Returns the live composite itself, so disposables added through it are cancelled by
        // unsubscribe.
        return presenter.disposables;
    }

    static MicApplyView getView(LiveMicListPresenter presenter) {
        return presenter.view;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        // Clearing cancels every request whose observer added its disposable to the composite.
        disposables.clear();
    }

    @Override
    public void cancelMicApply(int liveUid) {
        // The request names the login user as both uid and to_uid within room liveUid.
        RequestBody params = new RequestBodyBuilder()
                .put("live_uid", liveUid)
                .put("to_uid", IMHelp.getInstance().getLoginUser())
                .put("uid", IMHelp.getInstance().getLoginUser())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .videoChatApplyDel(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule result) {
                        if (HttpStatusHelp.isSuccess(result)) {
                            // On success the list is reloaded, then the posted event reaches
                            // onCancelRequest, which sets apply state 0 here and in any other
                            // subscriber to that event.
                            loadApplyList();
                            EventBus.getDefault().post(new UserMicCancelRequestEvent());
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
     * Public so it can be called from outside as well as after a successful cancel; each call adds
     * another request to the composite.
     */
    public void loadApplyList() {
        RequestBody params = new RequestBodyBuilder()
                .put("uid", uid)
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .liveVoiceApplyList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveMicApplyListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(LiveMicApplyListModule result) {
                        if (HttpStatusHelp.isSuccess(result)) {
                            view.showApplyList(result);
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
    public void onApplyRequest(UserMicApplyRequestEvent event) {
        // Any apply-request event sets state 1 and any cancel event sets state 0, so the state
        // reflects whichever of the two arrived last.
        view.setApplyState(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequest(UserMicCancelRequestEvent event) {
        view.setApplyState(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestClear(ClearMicEvent event) {
        view.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserMicActionReceive(UserMicActionReceiveEvent event) {
        // Only outer type 1 is handled, and within it only data types -2, 204 and 205 reach the
        // view, each with its send value; for example, data type 204 calls onMicAction(204, send),
        // while 203 does nothing.
        if (event.getType() == 1) {
            if (event.getData().getType() == -2) {
                view.onMicAction(event.getData().getType(), event.getData().getSend());
            } else if (event.getData().getType() == 204) {

                view.onMicAction(event.getData().getType(), event.getData().getSend());


            } else if (event.getData().getType() == 205) {
                view.onMicAction(event.getData().getType(), event.getData().getSend());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitLiveMic(ExitLiveMicEvent event) {
        // Exit events are forwarded unconditionally; the view decides what leaving the mic means.
        view.onExitMic();
    }

    /**
     * Static nested observer that holds the presenter and a list position explicitly, because it
     * has no implicit outer instance.
     */
    static class MicApplyRemovalObserver implements Observer<EmptyModule> {
        final LiveMicListPresenter presenter;
        final int position;

        MicApplyRemovalObserver(LiveMicListPresenter presenter, int position) {
            this.presenter = presenter;
            this.position = position;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Joining the presenter's composite lets ON_DESTROY cancel this request along with the
            // others.
            LiveMicListPresenter.getDisposables(this.presenter).add(d);
        }

        @Override
        public void onNext(EmptyModule result) {
            if (HttpStatusHelp.isSuccess(result)) {
                // The position is fixed at construction and is not checked against the current
                // list, so if rows shift before the reply arrives, the view receives the old
                // index.
                LiveMicListPresenter.getView(this.presenter).onMicApplyStateChanged(this.position);
            }
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * Twin of MicApplyRemovalObserver: on success it removes the row whose position was captured when
     * the request started.
     */
    static class MicApplyRemovalTwinObserver implements Observer<EmptyModule> {
        /**
         * Same fields, subscription handling and success path as MicApplyRemovalObserver; the two
         * behave identically.
         */
        final LiveMicListPresenter presenter;
        final int position;

        MicApplyRemovalTwinObserver(LiveMicListPresenter presenter, int position) {
            this.presenter = presenter;
            this.position = position;
        }

        @Override
        public void onSubscribe(Disposable d) {
            LiveMicListPresenter.getDisposables(this.presenter).add(d);
        }

        @Override
        public void onNext(EmptyModule result) {
            if (HttpStatusHelp.isSuccess(result)) {
                // Only a success response reaches the view; errors and completion are ignored.
                LiveMicListPresenter.getView(this.presenter).onMicApplyStateChanged(this.position);
            }
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    }
}
