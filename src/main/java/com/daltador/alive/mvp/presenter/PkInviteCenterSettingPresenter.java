/*
 * Reads and updates the live mic invitation settings of one user, whose uid is fixed at
 * construction and sent with both requests. updateInviteSettings posts the two invite flags, and
 * loadUser fetches the user's own record and shows it on success. Both requests run on the io
 * scheduler, report on the main thread and are tracked in one CompositeDisposable that the
 * ON_DESTROY handler clears.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.contract.FlagView;
import app.contract.SelfInfoView;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.PkInviteCenterSettingModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class PkInviteCenterSettingPresenter implements FlagView
{
    private SelfInfoView view;
    private CompositeDisposable disposables;
    /**
     * Sent as uid in both requests and never changed after construction.
     */
    private String uid;

    private PkInviteCenterSettingPresenter(SelfInfoView view, String uid)
    {
        this.view = view;
        this.uid = uid;
        this.disposables = new CompositeDisposable();

        this.view.setPresenter(this);
    }

    /**
     * The constructor is private, so instances come only from this factory, which also registers
     * the presenter with the view.
     */
    public static PkInviteCenterSettingPresenter newInstance(SelfInfoView view, String uid)
    {
        return new PkInviteCenterSettingPresenter(view, uid);
    }

    @Override
    public void updateInviteSettings(boolean byAll, boolean byFriend)
    {
        // Both flags are sent together, so a caller changing one must pass the current value of
        // the other.
        RequestBody params = new RequestBodyBuilder()
                .put("is_live_mike_invite_by_all", byAll)
                .put("is_live_mike_invite_by_friend", byFriend)
                .put("uid", uid)
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .inviteSettingInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PkInviteCenterSettingModule>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        // Tracked so ON_DESTROY can cancel an update still in flight.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(PkInviteCenterSettingModule module)
                    {
                        // Nothing from this response reaches the view, whether the update succeeds
                        // or not.
                        HttpStatusHelp.isSuccess(module);
                    }

                    @Override
                    public void onError(Throwable e)
                    {

                    }

                    @Override
                    public void onComplete()
                    {

                    }
                });
    }

    @Override
    public void loadUser()
    {
        RequestBody params = new RequestBodyBuilder()
                .put("uid", uid)
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .userSelf(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> checkDisposed(d))
                .subscribe(new Observer<UserSelfModule>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule module)
                    {
                        // Only a successful response reaches showUserSelf; a failed status or a
                        // network error leaves the view as it was.
                        if (HttpStatusHelp.isSuccess(module))
                        {
                            view.showUserSelf(module);
                        }
                    }

                    @Override
                    public void onError(Throwable t)
                    {

                    }

                    @Override
                    public void onComplete()
                    {

                    }
                });
    }

    private static void checkDisposed(Disposable disposable)
    {
        disposable.isDisposed();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe()
    {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe()
    {
        // clear cancels pending requests while leaving the composite open for later calls.
        disposables.clear();
    }
}
