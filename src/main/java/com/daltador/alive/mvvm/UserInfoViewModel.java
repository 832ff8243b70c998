package com.daltador.alive.mvvm;

import androidx.lifecycle.MutableLiveData;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpRepo;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserInfoModule;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.rest.request.RequestParams;

/**
 * Looks up the user that an entered id names.
 */
public class UserInfoViewModel extends BaseViewModel {

    private final MutableLiveData<UserInfoModule> userInfo = new MutableLiveData<>();

    public MutableLiveData<UserInfoModule> getUserInfo() {
        return userInfo;
    }

    /**
     * The type tells the server whether the text is a user id (1) or another number of the user
     * (0). An empty text sends nothing; only a successful reply is published.
     */
    public void searchUser(boolean byUid, String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        RequestParams params = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("to_uid", text)
                .put("type", byUid ? 1 : 0)
                .build();
        HttpRepo.request(RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userInfo(params),
                this::addDisposable,
                module -> {
                    if (HttpStatusHelp.isSuccess(module)) {
                        userInfo.setValue(module);
                    }
                });
    }
}
