package com.daltador.alive.mvvm;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.LiveSettleDateModule;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Handles the settlement-date reply and then loads the club's coin list for one date range from
 * it.
 */
class ClubGetCoinViewModel$1 implements Observer<LiveSettleDateModule> {
    final ClubCoinListViewModel coinListViewModel;
    final int type;
    final int clubId;
    final LoadType loadType;

    ClubGetCoinViewModel$1(ClubCoinListViewModel coinListViewModel, int type, int clubId, LoadType loadType) {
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
            // Type 1 uses the first entry and type 2 the second. Any other type, a failed status,
            // or a list too short for that index loads nothing; for example, type 2 with a
            // one-entry list does nothing.
            if (type == 1 &&
                    module.getList() != null && module.getList().size() >= 1 ) {
                // Both range ends pass through StringUtils.subTimeString before the list is
                // loaded.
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
