/*
 * Loads the club ranking for this week and for last week, and follows or unfollows a club. Both
 * ranking loads send the session uid with type 27 to the new API base, subscribe on a new thread
 * and deliver on the main thread. Before publishing, each entry gets the value gap to the entry
 * ranked above it, and the result goes into its own LiveData. Follow changes report back through a
 * callback together with the list position they came from.
 */
package com.daltador.alive.mvvm;

import androidx.lifecycle.MutableLiveData;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.RankClubModule;
import com.daltador.alive.entities.profile.CurrentSession;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import com.daltador.alive.rest.request.RequestParams;

public class RankClubViewModel extends BaseViewModel {

    /**
     * Current ranking, set only after a ret 0 response with data and after the gaps are filled in.
     */
    public MutableLiveData<RankClubModule.DataBean> rankClub = new MutableLiveData<>();
    /**
     * Previous week's ranking, filled the same way by loadLastWeekRankClub.
     */
    public MutableLiveData<RankClubModule.DataBean> lastWeekRankClub = new MutableLiveData<>();

    /**
     * hasFollowed picks the direction: true calls clubFollowDel, false calls clubFollowAdd. The
     * uid argument is sent as family_id and the session user's uid as uid. position is not sent;
     * it is handed back to action so the caller can update that row.
     */
    public void setClubFollow(boolean hasFollowed, int uid, int position, final Functions.IAction2<BaseModule, Integer> action) {
        RequestParams requestParams = new RequestBodyBuilder()
                .put("family_id", uid)
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .build();
        Observable<EmptyModule> observable;
        if (hasFollowed) {
            observable = RetrofitNetwork.retrofitAPI
                    .create(API.UserApi.class).clubFollowDel(requestParams);
        } else {
            observable = RetrofitNetwork.retrofitAPI
                    .create(API.UserApi.class).clubFollowAdd(requestParams);
        }
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // action only runs on a successful response; failed responses and request
                        // errors are silent, so the caller's follow state stays as it was.
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            if (action != null) {
                                action.invoke(emptyModule, position);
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
    }

    /**
     * Loads last week's club ranking through getLastWeekRankClubList and publishes it to
     * lastWeekRankClub. Nothing is published when ret is nonzero, data is null or the request
     * fails.
     */
    public void loadLastWeekRankClub() {
        RequestParams requestParams = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("type", 27)
                .build();

        RetrofitNetwork.retrofitNewAPI
                .create(API.LiveApi.class)
                .getLastWeekRankClubList(requestParams)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RankClubModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RankClubModule rankClubModule) {
                        if (rankClubModule.getRet() == 0 && rankClubModule.getData() != null) {
                            RankClubModule.DataBean dataBean = rankClubModule.getData();
                            // A missing list is replaced by an empty one, so the loop below and
                            // observers of the LiveData can rely on a non-null list.
                            if (dataBean.getList() == null) {
                                dataBean.setList(new ArrayList<RankClubModule.ListBean>());
                            }
                            // each entry needs the gap to the entry ranked above it
                            RankClubModule.ListBean lastListBean = null;
                            // Example: values 500, 320, 300 give entry 1 a gap of 180 and entry 2
                            // a gap of 20. Entry 0 has nothing above it and its nextNeedNum is not
                            // set. Gaps are only positive when the list arrives sorted from
                            // highest value down.
                            for (int x = 0; x < dataBean.getList().size(); x++) {
                                RankClubModule.ListBean listBean = dataBean.getList().get(x);
                                if (lastListBean != null) {
                                    listBean.setNextNeedNum(lastListBean.getValue() - listBean.getValue());
                                }
                                lastListBean = listBean;
                            }
                            // Published only from inside the success branch; other responses leave
                            // the previous ranking in place.
                            lastWeekRankClub.setValue(dataBean);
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

    /**
     * Same steps as loadLastWeekRankClub, but calls getRankClubList and publishes the current
     * ranking to rankClub.
     */
    public void loadRankClub() {
        RequestParams requestParams = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("type", 27)
                .build();

        RetrofitNetwork.retrofitNewAPI
                .create(API.LiveApi.class)
                .getRankClubList(requestParams)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RankClubModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RankClubModule rankClubModule) {
                        if (rankClubModule.getRet() == 0 && rankClubModule.getData() != null) {
                            RankClubModule.DataBean dataBean = rankClubModule.getData();
                            if (dataBean.getList() == null) {
                                dataBean.setList(new ArrayList<RankClubModule.ListBean>());
                            }
                            // each entry needs the gap to the entry ranked above it
                            RankClubModule.ListBean lastListBean = null;
                            for (int x = 0; x < dataBean.getList().size(); x++) {
                                RankClubModule.ListBean listBean = dataBean.getList().get(x);
                                if (lastListBean != null) {
                                    // The entry above minus this entry, so the result is how far
                                    // this club is behind the next place up.
                                    listBean.setNextNeedNum(lastListBean.getValue() - listBean.getValue());
                                }
                                lastListBean = listBean;
                            }
                            rankClub.setValue(dataBean);
                            return;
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
