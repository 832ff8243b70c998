/*
 * Sends a new-club form for the current session user and posts the server's reply to createResult
 * only when it reports success. The optional BD invite code is added to the request only when it
 * has text. A failed reply is shown as a toast instead, if it carries a message.
 */
package com.daltador.alive.mvvm;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.CurrentSession;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.daltador.alive.rest.request.RequestParams;

public class ClubCreateViewModel extends BaseViewModel {
    /**
     * Receives the EmptyModule only for successful creates; a failure never sets it, so observers
     * see no change.
     */
    public final MutableLiveData createResult = new MutableLiveData();

    /**
     * Form fields are renamed for the server: phoneNumber is sent as whatsApp, anchorCount as
     * club_size and nickname as name.
     */
    public void createClub(String nickname,
                           String phoneNumber,
                           String anchorCount,
                           String cooperationPlatform,
                           String avatar,
                           String bdInviteCode){
        RequestBodyBuilder builder = new RequestBodyBuilder();

        // TextUtils.isEmpty is true for both null and "", so in either case the bdInviteCode key
        // is left out of the request entirely.
        if(!TextUtils.isEmpty(bdInviteCode)) {
            builder.put("bdInviteCode", bdInviteCode);
        }
        // Continues on the same builder, so the optional bdInviteCode entry set above is kept in
        // the final params.
        RequestParams param = builder.put("avatar", avatar)
                .put("whatsApp", phoneNumber)
                .put("name", nickname)
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("cooperation_platform", cooperationPlatform)
                .put("club_size", anchorCount)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubAdd(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Passes the subscription to BaseViewModel's addDisposable.
                        addDisposable(d);
                    }
                    @Override
                    public void onNext(EmptyModule module) {
                        // Three outcomes: success posts the module; failure with a message shows
                        // it as a toast; failure with an empty or null message does nothing
                        // visible.
                        if(HttpStatusHelp.isSuccess(module)) {
                            createResult.setValue(module);
                        } else if(!TextUtils.isEmpty(module.getMsg())){
                            ContextHelper.showToast(module.getMsg(), Toast.LENGTH_SHORT);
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
