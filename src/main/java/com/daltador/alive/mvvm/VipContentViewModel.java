/*
 * Fetches the role list for the current user and publishes it to vipListLiveData. The call runs on
 * a new thread and delivers on the Android main thread, which setValue requires. Only responses
 * whose ret is 0 are published, and errors are ignored.
 */
package com.daltador.alive.mvvm;

import androidx.lifecycle.MutableLiveData;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserVipListModule;
import com.daltador.alive.entities.profile.CurrentSession;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.daltador.alive.rest.request.RequestParams;

public class VipContentViewModel extends BaseViewModel {


    /**
     * Public and mutable, so screens observe it directly; it keeps the last successful list until
     * the next one arrives.
     */
    public MutableLiveData<UserVipListModule> vipListLiveData = new MutableLiveData<>();


    /**
     * Reads the uid without null checks, so a current session with a profile must exist before
     * this is called.
     */
    public void loadVipList() {
        RequestParams params =
                new RequestBodyBuilder()
                        .put("uid", CurrentSession.getInstance().getProfile().getUid())
                        .build();
        RetrofitNetwork.retrofitAPI.create(API.RoleApi.class)
                .roleList(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserVipListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserVipListModule module) {
                        if (module.getRet() == 0) {
                            vipListLiveData.setValue(module);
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
