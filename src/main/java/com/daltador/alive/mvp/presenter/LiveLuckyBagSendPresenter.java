/*
 * Fetches a lucky-bag configuration and the current user's gold balance through Retrofit with
 * RxJava, running each request on the io scheduler and delivering results to the LuckyBagView on
 * the Android main thread. Gold reaches the view only through setGold, which is fed either by a
 * successful user lookup or by a TimestampFlagHolder event from EventBus. The lifecycle owner must
 * trigger subscribe on ON_CREATE so the event handler is registered, and unsubscribe on
 * ON_DESTROY, which cancels pending requests and unregisters. Failed requests and non-success
 * responses are dropped, leaving the view unchanged.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.contract.LuckyBagView;
import app.presenter.LifecycleView;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LuckyBagConfigModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

import events.TimestampFlagHolder;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import okhttp3.RequestBody;

public class LiveLuckyBagSendPresenter implements LifecycleView {

    private LuckyBagView view;
    /**
     * Stored only to be read back through getType; nothing in this class branches on it.
     */
    private int type;
    /**
     * Static, so one value is shared by every instance and by any other class that reads it; it
     * holds whichever balance was last passed to setGold by any presenter.
     */
    public static long gold;

    /**
     * Each request adds its Disposable here in onSubscribe, so unsubscribe can cancel in-flight
     * calls before their callbacks reach a destroyed view.
     */
    private CompositeDisposable disposables;

    public LiveLuckyBagSendPresenter(LuckyBagView view, int type){
        this.view = view;
        this.type = type;

        disposables = new CompositeDisposable();
    }

    private static void checkDisposed(Disposable disposable) {
        disposable.isDisposed();
    }

    public void loadLuckyBagConfig(){
        RequestBody params = new RequestBodyBuilder().build();
        // Uses retrofitNewAPI, while loadUserGold uses retrofitAPI; the config reaches the view
        // only when HttpStatusHelp reports success.
        RetrofitNetwork.retrofitNewAPI
                .create(API.LiveApi.class)
                .luckBagConfig(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> checkDisposed(disposable))
                .subscribe(new Observer<LuckyBagConfigModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(LuckyBagConfigModule result) {
                        if (HttpStatusHelp.isSuccess(result)) {
                            view.showLuckyBagConfig(result);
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

    public void loadUserGold(String uid){
        RequestBody params = new RequestBodyBuilder()
                .put("uid", uid)
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .userSelf(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule result) {
                        if (HttpStatusHelp.isSuccess(result)) {
                            // A successful lookup hands getSelf().getGold() to setGold, which
                            // updates the shared static field and refreshes the view in one step.
                            setGold(result.getSelf().getGold());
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

    private void setGold(long gold){
        this.gold = gold;
        view.showGold(gold);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // clear, rather than dispose, cancels the pending requests while leaving the composite
        // usable, so requests made after a later ON_CREATE are still tracked.
        disposables.clear();
        EventBus.getDefault().unregister(this);

    }

    public int getType() {
        return type;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateGold(TimestampFlagHolder event){
        // Only events whose enabled flag is false are applied, and their timestamp value becomes
        // the gold amount; an event carrying 500 with enabled false shows 500, while the same
        // event with enabled true is ignored.
        if (!event.getEnabled()) {
            setGold(event.getTimestamp());
        }
    }

}
