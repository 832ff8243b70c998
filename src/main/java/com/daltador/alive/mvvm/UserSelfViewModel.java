/*
 * Fetches the current user's own record and publishes it to userSelfLiveData, working the same way
 * as the user-self load in AssetViewModel but held in a view model of its own.
 */
package com.daltador.alive.mvvm;

import androidx.lifecycle.MutableLiveData;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpRepo;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.CurrentSession;

import com.daltador.alive.rest.request.RequestParams;

public class UserSelfViewModel extends BaseViewModel {

    private final MutableLiveData<UserSelfModule> userSelfLiveData;

    public UserSelfViewModel() {
        this.userSelfLiveData = new MutableLiveData<>();
    }

    /**
     * Only responses accepted by HttpStatusHelp.isSuccess reach observers; a rejected one leaves
     * the last value showing.
     */
    private void onUserSelf(UserSelfModule module) {
        if (HttpStatusHelp.isSuccess(module)) {
            userSelfLiveData.setValue(module);
        }
    }

    /**
     * Needs a current session with a profile, since the uid is read without checks; no error
     * callback is passed to HttpRepo.request here.
     */
    public void loadUserSelf() {
        RequestParams params = new RequestBodyBuilder()
                .put("uid", CurrentSession.getInstance().getProfile().getUid())
                .build();

        HttpRepo.request(RetrofitNetwork.retrofitAPI
                        .create(API.UserApi.class)
                        .userSelf(params)
                , this::addDisposable
                , module -> onUserSelf(module));
    }

    public MutableLiveData<UserSelfModule> getUserSelfLiveData() {
        return userSelfLiveData;
    }
}
