/*
 * Caches user profiles by uid in a lazily created shared instance. fetchUserInfo answers
 * synchronously from the cache when it can. Otherwise it returns null, requests the profile on the
 * io scheduler, then stores the reply and passes it to the callback on the main thread. Callers
 * must therefore handle both the direct return and the later callback.
 */
package com.daltador.alive.common.data;

import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserInfoModule;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

// 缓存用户信息
public class UserInfoCache {
    private static UserInfoCache instance;
    private Map userInfoMap;

    UserInfoCache() {
        this.userInfoMap = new HashMap();
    }

    public static UserInfoCache getInstance() {
        if (instance == null) {
            instance = new UserInfoCache();
        }

        return instance;
    }

    public UserInfoModule fetchUserInfo(String uid, RequestCallback callback) {
        // A cache hit returns the profile without calling the callback. Two calls made before the
        // first reply arrives each send their own request.
        if (this.userInfoMap.containsKey(uid)) {
            return (UserInfoModule) this.userInfoMap.get(uid);
        }

        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getLoginUser())
                .put("to_uid", uid)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userInfo(requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserInfoModule>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserInfoModule value) {
                if (value != null && value.getInfo() != null) {
                    // The reply is stored under its own uid converted to a string, so a later call
                    // hits only when its uid string matches that value exactly.
                    userInfoMap.put(String.valueOf(value.getInfo().getUid()), value);
                }

                if (callback != null) {
                    // Exceptions thrown by the callback are swallowed here and do not reach the
                    // subscriber. A failed request never calls the callback.
                    try {
                        callback.onSuccess(value);
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        return null;
    }
}
