package com.daltador.alive.mvvm;

import androidx.lifecycle.q_2;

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
import com.daltador.alive.entities.profile.SessionHelper2;

import vk.RequestParams;

/**
 * Loads the game list, game code, rank list and the user's own data. The holders are private and
 * are read through the getters.
 */
public class AssetViewModel extends BaseViewModel {

    private final q_2<GameListModule> gameListLiveData;

    private final q_2<LiveRankListModule> rankListLiveData;

    private final q_2<UserSelfModule> userSelfLiveData;

    private final q_2<BsGameCodeModule> gameBsCodeLiveData;

    public AssetViewModel() {
        this.gameListLiveData = new q_2<>();
        this.rankListLiveData = new q_2<>();
        this.userSelfLiveData = new q_2<>();
        this.gameBsCodeLiveData = new q_2<>();
    }

    /**
     * Each on* handler forwards a module only when HttpStatusHelp reports success. Anything else
     * is dropped.
     */
    private void onGameBsCode(BsGameCodeModule module) {
        if (HttpStatusHelp.isSuccess(module)) {
            gameBsCodeLiveData.n(module);
        }
    }

    private void onGameList(GameListModule module) {
        if (HttpStatusHelp.isSuccess(module)) {
            // Sorted in place before publishing, so observers only ever see the sorted list.
            module.sortList();
            gameListLiveData.n(module);
        }
    }

    /**
     * The message can be null. Errors are only logged, and nothing is published.
     */
    private static void logError(Throwable e) {
        LogUtils.verbose("error", e.getMessage());
    }

    private void onRankList(LiveRankListModule module) {
        if (HttpStatusHelp.isSuccess(module)) {
            rankListLiveData.n(module);
        }
    }

    private void onUserSelf(UserSelfModule module) {
        if (HttpStatusHelp.isSuccess(module)) {
            userSelfLiveData.n(module);
        }
    }

    public void loadGameBsCode() {
        RequestParams params =
                new RequestBodyBuilder()
                        .put("uid", SessionHelper2.getInstance().getProfile().getUid())
                        .build();
        // Only loadGameList passes an error handler. The other requests here pass the call,
        // addDisposable and a success handler.
        HttpRepo.request(RetrofitNetwork.retrofitNewAPI
                        .create(API.AssetApi.class)
                        .gameBsCode(params)
                , this::addDisposable
                , module -> this.onGameBsCode(module));
    }

    public q_2<BsGameCodeModule> getGameBsCodeLiveData() {
        return gameBsCodeLiveData;
    }

    public q_2<GameListModule> getGameListLiveData() {
        return gameListLiveData;
    }

    public void loadGameList() {
        RequestParams params = new RequestBodyBuilder()
                .put("uid", SessionHelper2.getInstance().getProfile().getUid())
                .build();

        HttpRepo.request(RetrofitNetwork.retrofitNewAPI
                        .create(API.AssetApi.class)
                        .gameList(params)
                , this::addDisposable
                , module -> onGameList(module)
                , e -> logError(e));
    }

    public q_2<LiveRankListModule> getRankListLiveData() {
        return rankListLiveData;
    }

    /**
     * type is fixed at 5. liveUid is sent as live_uid alongside the current user's uid.
     */
    public void loadRankList(String liveUid) {
        RequestParams params = new RequestBodyBuilder()
                .put("live_uid", liveUid)
                .put("uid", SessionHelper2.getInstance().getProfile().getUid())
                .put("type", 5)
                .build();
        HttpRepo.request(RetrofitNetwork.retrofitAPI
                        .create(API.LiveApi.class)
                        .rankList2(params)
                , this::addDisposable
                , module -> onRankList(module));
    }

    /**
     * Same userSelf request as UserSelfViewModel, but the result goes into this class's own
     * holder.
     */
    public void loadUserSelf() {
        RequestParams params = new RequestBodyBuilder()
                .put("uid", SessionHelper2.getInstance().getProfile().getUid())
                .build();

        HttpRepo.request(RetrofitNetwork.retrofitAPI
                        .create(API.UserApi.class)
                        .userSelf(params)
                , this::addDisposable
                , module -> onUserSelf(module));
    }

    public q_2<UserSelfModule> getUserSelfLiveData() {
        return userSelfLiveData;
    }
}
