/*
 * Fetches four independent pieces of account data for the current user (a game list, a game code,
 * a live rank list and the user's own record) and publishes each into its own LiveData. Every load
 * builds a request body carrying the session uid. It then hands the Retrofit call to
 * HttpRepo.request together with addDisposable and a success callback. The callback publishes a
 * response only when HttpStatusHelp.isSuccess accepts it, so a rejected response leaves the
 * previous value in place. The loads share no state and can be called in any order.
 */
package com.daltador.alive.mvvm;

import androidx.lifecycle.MutableLiveData;

import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpRepo;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.BsGameCodeModule;
import com.daltador.alive.common.retrofit.module.GameListModule;
import com.daltador.alive.common.retrofit.module.LiveRankListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.CurrentSession;

import com.daltador.alive.rest.request.RequestParams;

public class AssetViewModel extends BaseViewModel {

    private final MutableLiveData<GameListModule> gameListLiveData;

    private final MutableLiveData<LiveRankListModule> rankListLiveData;

    private final MutableLiveData<UserSelfModule> userSelfLiveData;

    private final MutableLiveData<BsGameCodeModule> gameBsCodeLiveData;

    public AssetViewModel() {
        this.gameListLiveData = new MutableLiveData<>();
        this.rankListLiveData = new MutableLiveData<>();
        this.userSelfLiveData = new MutableLiveData<>();
        this.gameBsCodeLiveData = new MutableLiveData<>();
    }

    /**
     * Published only on success; a rejected response is dropped silently because loadGameBsCode
     * passes no error callback.
     */
    private void onGameBsCode(BsGameCodeModule module) {
        if (HttpStatusHelp.isSuccess(module)) {
            gameBsCodeLiveData.setValue(module);
        }
    }

    private void onGameList(GameListModule module) {
        if (HttpStatusHelp.isSuccess(module)) {
            // Sorting happens before setValue so observers never receive the list in the order the
            // server sent it.
            module.sortList();
            gameListLiveData.setValue(module);
        }
    }

    /**
     * Used only by loadGameList; it writes just the throwable's message at verbose level, not the
     * stack trace.
     */
    private static void logError(Throwable e) {
        LogUtils.verbose("error", e.getMessage());
    }

    private void onRankList(LiveRankListModule module) {
        if (HttpStatusHelp.isSuccess(module)) {
            rankListLiveData.setValue(module);
        }
    }

    private void onUserSelf(UserSelfModule module) {
        if (HttpStatusHelp.isSuccess(module)) {
            userSelfLiveData.setValue(module);
        }
    }

    /**
     * Requires a current session with a profile, since the uid is read without any null check;
     * this call goes to retrofitNewAPI, as loadGameList does, while the rank and user loads use
     * retrofitAPI.
     */
    public void loadGameBsCode() {
        RequestParams params =
                new RequestBodyBuilder()
                        .put("uid", CurrentSession.getInstance().getProfile().getUid())
                        .build();
        HttpRepo.request(RetrofitNetwork.retrofitNewAPI
                        .create(API.AssetApi.class)
                        .gameBsCode(params)
                , this::addDisposable
                , module -> this.onGameBsCode(module));
    }

    /**
     * Returns the mutable instance itself, so a caller can also set values on it.
     */
    public MutableLiveData<BsGameCodeModule> getGameBsCodeLiveData() {
        return gameBsCodeLiveData;
    }

    public MutableLiveData<GameListModule> getGameListLiveData() {
        return gameListLiveData;
    }

    public void loadGameList() {
        RequestParams params = new RequestBodyBuilder()
                .put("uid", CurrentSession.getInstance().getProfile().getUid())
                .build();

        HttpRepo.request(RetrofitNetwork.retrofitNewAPI
                        .create(API.AssetApi.class)
                        .gameList(params)
                , this::addDisposable
                , module -> onGameList(module)
                , e -> logError(e));
    }

    public MutableLiveData<LiveRankListModule> getRankListLiveData() {
        return rankListLiveData;
    }

    /**
     * Sends liveUid as live_uid alongside the caller's own uid and a fixed type of 5; only the
     * latest successful response is kept in rankListLiveData.
     */
    public void loadRankList(String liveUid) {
        RequestParams params = new RequestBodyBuilder()
                .put("live_uid", liveUid)
                .put("uid", CurrentSession.getInstance().getProfile().getUid())
                .put("type", 5)
                .build();
        HttpRepo.request(RetrofitNetwork.retrofitAPI
                        .create(API.LiveApi.class)
                        .rankList2(params)
                , this::addDisposable
                , module -> onRankList(module));
    }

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
