/*
 * Loads a club's coin list page by page for a date range and publishes each successful page with a
 * marker telling observers whether it replaces or extends what they show. The page counter lives
 * in the view model, so refresh and load-more calls must go through the same instance to stay in
 * step. SettleDateObserver is the entry point when the range is not known yet: it receives a
 * LiveSettleDateModule response and starts loadCoinList with the first or second period listed
 * there.
 */
package com.daltador.alive.mvvm;

import androidx.lifecycle.MutableLiveData;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpRepo;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ClubGetCoinListModule;
import com.daltador.alive.common.retrofit.module.LiveSettleDateModule;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.ui.view.live.LoadType;

import com.daltador.alive.rest.request.RequestParams;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ClubCoinListViewModel extends BaseViewModel {

    private final MutableLiveData<ClubGetCoinListModule> coinListLiveData;

    /**
     * One-based page index sent as pageindex; reset by refresh or none, advanced by load-more.
     */
    private int page;

    private String dateFrom;
    private String dateTo;

    private int pageSize;

    public ClubCoinListViewModel() {
        this.coinListLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<ClubGetCoinListModule> getCoinListLiveData() {
        return coinListLiveData;
    }

    /**
     * Maps the load type to the integer the module carries: none 0, refresh 1, load 2. Any other
     * value leaves the module's load type untouched.
     */
    private void applyLoadType(ClubGetCoinListModule module, LoadType loadType) {
        if (loadType == LoadType.TYPE_NONE) {
            module.setLoadType(0);
        } else if (loadType == LoadType.TYPE_REFRESH) {
            module.setLoadType(1);
        } else if (loadType == LoadType.TYPE_LOAD) {
            module.setLoadType(2);
        }
    }

    private void onCoinList(LoadType loadType, ClubGetCoinListModule module) {
        if (HttpStatusHelp.isSuccess(module)) {
            applyLoadType(module, loadType);
            coinListLiveData.setValue(module);
        }
    }

    /**
     * Example: a refresh sends page 1, then two TYPE_LOAD calls send pages 2 and 3. The counter
     * moves before the request is made, and every request asks for 20 rows per page.
     */
    public void loadCoinList(int familyId, LoadType loadType, String dateFrom, String dateTo) {
        if (loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE) {
            page = 1;
        } else {
            page++;
        }
        pageSize = 2;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        RequestParams params = new RequestBodyBuilder()
                .put("uid", CurrentSession.getInstance().getProfile().getUid())
                .put("dateline_from", dateFrom)
                .put("dateline_to", dateTo)
                .put("family_id", familyId)
                .put("pageindex", page)
                .put("pagesize", 20)
                .build();
        HttpRepo.request(RetrofitNetwork.retrofitAPI
                        .create(API.UserApi.class)
                        .clubGetCoinList(params)
                , this::addDisposable
                , module -> onCoinList(loadType, module));
    }

    /**
     * Picks a date range from a response and starts loadCoinList with it, passing both bounds
     * through StringUtils.subTimeString: type 1 uses the first entry and needs at least one, type
     * 2 uses the second and needs at least two. Any other type, a null or too-short list, a failed
     * response or an error starts nothing.
     */
    static class SettleDateObserver implements Observer<LiveSettleDateModule> {
        final ClubCoinListViewModel coinListViewModel;
        final int type;
        final int clubId;
        final LoadType loadType;

        SettleDateObserver(ClubCoinListViewModel coinListViewModel, int type, int clubId, LoadType loadType) {
            this.coinListViewModel = coinListViewModel;
            this.type = type;
            this.clubId = clubId;
            this.loadType = loadType;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
        }

        @Override
        public void onNext(LiveSettleDateModule module) {
            if (HttpStatusHelp.isSuccess(module)) {
                if (type == 1 &&
                        module.getList() != null && module.getList().size() >= 1 ) {
                    coinListViewModel.loadCoinList(clubId, loadType,
                            StringUtils.subTimeString(module.getList().get(0).getDateline_from()),
                            StringUtils.subTimeString(module.getList().get(0).getDateline_to()));
                } else if (type == 2 &&
                        module.getList() != null && module.getList().size() >= 2 ) {
                    coinListViewModel.loadCoinList(clubId, loadType,
                            StringUtils.subTimeString(module.getList().get(1).getDateline_from()),
                            StringUtils.subTimeString(module.getList().get(1).getDateline_to()));
                }
            }
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    }
}
