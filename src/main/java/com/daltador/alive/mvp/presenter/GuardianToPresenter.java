/*
 * Loads the guardFromList result for the current session's user and reloads it whenever a
 * GuardianInfoHolder event is posted on the default EventBus. The constructor creates the
 * disposable set before linking presenter and view. ON_CREATE registers for events, and ON_DESTROY
 * cancels pending requests and then unregisters. Each load posts only the session uid and shows
 * the list when HttpStatusHelp reports success.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.GuardianListModule;
import com.daltador.alive.entities.profile.CurrentSession;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import events.GuardianInfoHolder;

import okhttp3.RequestBody;

import app.contract.GuardianToPresenterContract;
import app.contract.GuardianToView;

public class GuardianToPresenter implements GuardianToPresenterContract {

    private GuardianToView view;

    /**
     * Created in the constructor, so loads started before ON_CREATE are still tracked.
     */
    private CompositeDisposable disposables;

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // Events reach onUpdateGuardian only between ON_CREATE and ON_DESTROY.
        EventBus.getDefault().register(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Cancels requests still in flight, so none of them reaches the view after destruction.
        disposables.clear();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateGuardian(GuardianInfoHolder holder) {
        loadGuardianList();
    }

    public GuardianToPresenter(GuardianToView view) {
        this.view = view;
        disposables = new CompositeDisposable();
        // setPresenter runs last, so the set already exists if the view starts a load from inside
        // it.
        this.view.setPresenter(this);
    }

    @Override
    public void loadGuardianList() {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).guardFromList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GuardianListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(GuardianListModule base) {
                        // Failed statuses are dropped and onError does nothing, so the view only
                        // hears about successful responses.
                        if (HttpStatusHelp.isSuccess(base)) {
                            GuardianListModule guardianListModule = base;
                            view.showGuardFromList(guardianListModule);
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
