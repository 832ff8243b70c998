package com.daltador.alive.mvvm;

import androidx.lifecycle.MutableLiveData;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpRepo;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ClubStreamersModule;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.rest.request.RequestParams;

/**
 * Finds a streamer of a club by the user id that is entered.
 */
public class ClubStreamerSearchViewModel extends BaseViewModel {

    private final MutableLiveData<ClubStreamersModule> streamers = new MutableLiveData<>();

    public MutableLiveData<ClubStreamersModule> getStreamers() {
        return streamers;
    }

    /**
     * Only a successful reply is published.
     */
    public void search(int clubId, String userId) {
        RequestParams params = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("family_id", clubId)
                .put("to_uid", userId)
                .put("pageindex", 1)
                .build();
        HttpRepo.request(RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubLiveList(params),
                this::addDisposable,
                module -> {
                    if (HttpStatusHelp.isSuccess(module)) {
                        streamers.setValue(module);
                    }
                });
    }
}
