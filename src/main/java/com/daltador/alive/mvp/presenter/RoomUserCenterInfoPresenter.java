/*
 * Loads the signed-in user's party and settlement data for a LiveSettleView. Each load method
 * builds a request body with the session user's uid, plus dates where given, and sends it through
 * a Retrofit service on the io scheduler. The parsed module is then handed to the view on the main
 * thread. Every request's Disposable goes into one CompositeDisposable, which the ON_DESTROY
 * callback clears, so responses that arrive later are no longer delivered. Errors and completion
 * are ignored, so a failed request leaves the view as it was.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.LiveSettleDateModule;
import com.daltador.alive.common.retrofit.module.LiveSettleLastModule;
import com.daltador.alive.common.retrofit.module.RoomInfoModule;
import com.daltador.alive.entities.profile.ProfileSource;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import app.contract.LiveSettleView;
import contract.IRoomUserCenterInfoPresenter;

public class RoomUserCenterInfoPresenter implements IRoomUserCenterInfoPresenter {

    /**
     * Receives every result; all calls on it happen on the main thread because of observeOn.
     */
    private LiveSettleView view;
    /**
     * Created in the constructor rather than at ON_CREATE, so the load methods can subscribe as
     * soon as the presenter exists.
     */
    private CompositeDisposable disposables;
    /**
     * Read again on every request, so the uid sent is whichever profile is current at call time.
     */
    private ProfileSource userSession;

    /**
     * setPresenter is called last, after all fields are assigned, so the view can call straight
     * back into a fully built presenter.
     */
    public RoomUserCenterInfoPresenter(LiveSettleView view, ProfileSource userSession) {
        this.view = view;
        this.userSession = userSession;
        this.disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    @Override
    public void loadPartyCheck() {
        RequestBody params = new RequestBodyBuilder().put("uid", userSession.getProfile().getUid()).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).partyCheck(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        // Unlike the other loads, this passes the module on without a
                        // HttpStatusHelp.isSuccess check, so the view also receives failure
                        // responses and must read their status itself.
                        view.showPartyCheck(module);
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
    public void loadMyParty() {
        RequestBody params = new RequestBodyBuilder().put("uid", userSession.getProfile().getUid()).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).partyMy(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RoomInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(RoomInfoModule module) {
                        // Only a successful status reaches the view; a failed status is dropped
                        // silently, just like a transport error.
                        if (HttpStatusHelp.isSuccess(module)) {
                            view.showMyParty(module);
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
    public void loadSettleStatisRange(String dateFrom, String dateTo) {
        RequestBody params = new RequestBodyBuilder()
                .put("uid", userSession.getProfile().getUid())
                .put("dateline_from", dateFrom)
                .put("dateline_to", dateTo)
                .build();
        // This uses the same roomSettleStatis endpoint and the same showSettleStatis callback as
        // loadSettleStatisDay, and only the body differs: dateline_from and dateline_to here, a
        // single date there. The view cannot tell which call a result answers, so if both are in
        // flight, the one that arrives last is shown.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).roomSettleStatis(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveSettleLastModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(LiveSettleLastModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            view.showSettleStatis(module);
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
    public void loadSettleStatisDay(String date) {
        RequestBody params = new RequestBodyBuilder()
                .put("uid", userSession.getProfile().getUid())
                .put("date", date)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).roomSettleStatis(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveSettleLastModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(LiveSettleLastModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            view.showSettleStatis(module);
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
    public void loadSettleDate(final int type) {
        // The type argument is not sent to the server. The inner observer captures it and passes
        // it back to showSettleDate, so loadSettleDate(2) ends in showSettleDate(2, module).
        RequestBody params = new RequestBodyBuilder()
                .put("uid", userSession.getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).settleDate(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveSettleDateModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(LiveSettleDateModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            view.showSettleDate(type, module);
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

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // clear disposes every pending request but keeps the composite usable, so a load started
        // later still registers and runs.
        disposables.clear();
    }

    /**
     * Nothing to set up here, because the CompositeDisposable already exists from the constructor.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    public void subscribe() {
    }
}
