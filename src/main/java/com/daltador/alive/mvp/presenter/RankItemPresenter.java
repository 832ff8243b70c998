/*
 * Drives one rank tab by loading the ranking for a chosen sub list of a RankModule.ListBean and
 * answering the view's questions about that same sub list. selectedIndex is the shared state:
 * loadRankList sets it, and getRewardFormat, getUnitLabel, getUrl and claimReward all read the sub
 * list at that index, so before the first load they refer to sub list 0. Both network calls run on
 * the io scheduler, deliver on the Android main thread and register their Disposable in one
 * container that ON_DESTROY disposes.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.RankListModule;
import com.daltador.alive.common.retrofit.module.RankModule;
import com.daltador.alive.entities.profile.ProfileSource;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import app.contract.UrlPageCallback;
import app.contract.ErrorModuleCallback;

public class RankItemPresenter implements UrlPageCallback {

    private ErrorModuleCallback view;

    private CompositeDisposable disposables;
    private RankModule.ListBean rankBean;
    private int selectedIndex;
    private ProfileSource userSession;

    public RankItemPresenter(ErrorModuleCallback view, RankModule.ListBean rankBean, ProfileSource userSession) {
        this.view = view;
        this.rankBean = rankBean;
        this.userSession = userSession;
        // The container is created before view.setPresenter(this), so it already exists when the
        // view first gets this presenter.
        disposables = new CompositeDisposable();
        view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // dispose, unlike clear, leaves the container disposed for good, so a Disposable that a
        // later loadRankList or claimReward call adds is disposed at once.
        disposables.dispose();
    }

    @Override
    public void loadRankList(int index) {
        // With no sub lists there is no sub_id to send, so nothing is requested and selectedIndex
        // keeps its previous value.
        if (rankBean.getSub_list().isEmpty()) {
            return;
        }
        // Out-of-range indices fall back to the first sub list
        selectedIndex = index >= rankBean.getSub_list().size() || index < 0 ? 0 : index;
        // The clamp runs before the request so the getters and claimReward match the loaded sub
        // list. With 3 sub lists, index 3 or -1 selects 0.
        RequestBodyBuilder builder = new RequestBodyBuilder();
        // The body names the tab (tag_id), the selected sub list (sub_id) and the current user
        // (uid from the profile).
        RequestBody params = builder.put("tag_id",rankBean.getId()).put("sub_id", rankBean.getSub_list().get(selectedIndex).getId())
                .put("uid", userSession.getProfile().getUid()).build();
        RetrofitNetwork.retrofitAPI
                .create(API.RankApi.class)
                .rankList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RankListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(RankListModule listModule) {
                        view.showRankList(listModule);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is not passed on, so the view only learns that the load
                        // failed.
                        view.onError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public List getSubList() {
        // Clears every is_select flag and sets only the first, so sub list 0 is marked whatever
        // selectedIndex holds.
        if(null != rankBean && rankBean.getSub_list().size() > 0){
            for (RankModule.ListBean.SubListBean subBean : rankBean.getSub_list())
                subBean.setIs_select(false);
            rankBean.getSub_list().get(0).setIs_select(true);
            return rankBean.getSub_list();
        }
        // A null ListBean or an empty sub list yields a new empty list rather than null.
        return new ArrayList<>();
    }

    @Override
    public String getRewardFormat() {
        if(null != rankBean){
            // prize_type 1 and 2 pick the two reward formats, and any other value falls through to
            // empty_format; the sub list must contain selectedIndex for this lookup.
            switch (rankBean.getSub_list().get(selectedIndex).getPrize_type()){
                case 1:
                    return ContextHelper.getString(R.string.reward_format);
                case 2:
                    return ContextHelper.getString(R.string.reward_charm_format);
            }
        }
        return ContextHelper.getString(R.string.empty_format);
    }

    @Override
    public void claimReward() {
        if(null != rankBean && !rankBean.getSub_list().isEmpty()){
            RequestBodyBuilder builder = new RequestBodyBuilder();
            // Sends the same three ids as the list request, taken from the sub list that
            // loadRankList last selected.
            RequestBody params = builder.put("uid", userSession.getProfile().getUid())
                    .put("tag_id", rankBean.getId())
                    .put("sub_id", rankBean.getSub_list().get(selectedIndex).getId())
                    .build();
            RetrofitNetwork.retrofitAPI
                    .create(API.RankApi.class)
                    .rankPrizeReceive(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(EmptyModule emptyModule) {
                            // Only a response that passes the HttpStatusHelp success check
                            // notifies the view.
                            if(HttpStatusHelp.isSuccess(emptyModule))
                                view.onPrizeReceived();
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

    @Override
    public String getUnitLabel() {
        if(null != rankBean){
            // unit_type 1 to 5 map to the wealth, charm, earn, blessing and wins labels, so
            // unit_type 3 yields earn_format; any other value, or a null rank bean, gives
            // empty_format.
            switch (rankBean.getSub_list().get(selectedIndex).getUnit_type()){
                case 1:
                    return ContextHelper.getString(R.string.wealth_format);
                case 2:
                    return ContextHelper.getString(R.string.charm_format);
                case 3:
                    return ContextHelper.getString(R.string.earn_format);
                case 4:
                    return ContextHelper.getString(R.string.blessing_format);
                case 5:
                    return ContextHelper.getString(R.string.wins_format);
            }
        }
        return ContextHelper.getString(R.string.empty_format);
    }

    @Override
    public void onSelectedChanged(int index) {

    }

    @Override
    public String getUrl() {
        // Requires a rank bean whose sub list contains selectedIndex, which stays 0 until
        // loadRankList clamps a new index.
        return rankBean.getSub_list().get(selectedIndex).getUrl();
    }
}
