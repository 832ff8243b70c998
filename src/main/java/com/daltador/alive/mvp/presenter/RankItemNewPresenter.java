/*
 * Drives one rank-list page: it builds the day, week and month sub-tabs from the given rank types,
 * remembers the selected tab, and fetches that tab's ranking for the view. The reward and unit
 * label formats are chosen from the selected tab's prize and unit types.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LiveRankListModule;
import com.daltador.alive.common.retrofit.module.RankModule;
import com.daltador.alive.entities.profile.ProfileSource;

import app.contract.ErrorModuleCallback;
import app.contract.UrlPageCallback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import com.daltador.alive.rest.request.RequestParams;

/**
 * 排行榜页面中单项的处理
 */
@SuppressWarnings("ResultOfMethodCallIgnored")
public class RankItemNewPresenter implements UrlPageCallback {


    /**
     * Set only by loadRankList after range clamping, and read by the label methods.
     */
    private int selectedIndex; //当前选中项目
    private ErrorModuleCallback view;
    private ProfileSource userSession;
    /**
     * One rank type per sub-tab, paired by position with the three titles built in getSubList.
     */
    private int[] rankTypes;
    /**
     * While null, getRewardFormat returns the empty format.
     */
    private RankModule.ListBean rankItem;
    private CompositeDisposable disposables;
    /**
     * Built once on first request and reused, so the tab selection flags live on these shared
     * objects.
     */
    private List subItems = null;//每个条目都一致，可以复用

    public RankItemNewPresenter(ErrorModuleCallback view, int[] rankType, ProfileSource userSession) {
        this.view = view;
        this.rankTypes = rankType;
        this.userSession = userSession;
        disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    @Override
    public void claimReward() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // dispose, unlike clear, leaves the container unusable, so any request subscribed after
        // destroy is disposed at once.
        disposables.dispose();
    }


    @Override
    public void onSelectedChanged(int position) {
    }

    @Override
    public List getSubList() {
        if (subItems == null) {
            String[] titles = {ContextHelper.getString(R.string.live_rank_title_day),
                    ContextHelper.getString(R.string.live_rank_title_week),
                    ContextHelper.getString(R.string.live_rank_title_month),
            };
            subItems = new ArrayList<>();
            for (int i = 0; i < rankTypes.length; i++) {
                RankModule.ListBean.SubListBean subListBean = new RankModule.ListBean.SubListBean(rankTypes[i], false, titles[i]);
                subItems.add(subListBean);
            }
            ((RankModule.ListBean.SubListBean)subItems.get(0)).setIs_select(true);

        }
        return subItems;
    }

    @Override
    public String getRewardFormat() { //根据选中状态和排行榜奖励类型进行显示
        if (rankItem != null) {
            // Prize type 1 gives the reward format and 2 the charm format; any other type falls
            // through to the empty format.
            int type = rankItem.getSub_list().get(selectedIndex).getPrize_type();
            switch (type) {
                case 1:
                    return ContextHelper.getString(R.string.reward_format);
                case 2:
                    return ContextHelper.getString(R.string.reward_charm_format);
            }
        }
        return ContextHelper.getString(R.string.empty_format);
    }

    @Override
    public String getUnitLabel() { //根据选中状态和排行榜单位类型进行显示
        // Reads the unit type of the locally built tab at selectedIndex, building the tab list
        // first if needed.
        int type = ((RankModule.ListBean.SubListBean)getSubList().get(selectedIndex)).getUnit_type();
        switch (type) {
            //1富豪,2魅力,3赚币,4赐福,5比赛胜利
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
        return ContextHelper.getString(R.string.empty_format);
    }

    @Override
    public String getUrl() {
        return "";
    }

    /**
     * Out-of-range indexes fall back to the first tab; for example, with three types, both 5 and
     * -1 become 0 before the request is sent with live_uid 0.
     */
    @Override
    public void loadRankList(int selectedIndex) {
        //加载当前的排行种类
        if (selectedIndex >= rankTypes.length || selectedIndex < 0) {
            selectedIndex = 0;
        }
        this.selectedIndex = selectedIndex;
        RequestParams param =
                new RequestBodyBuilder().put("live_uid", 0)
                        .put("uid", userSession.getProfile().getUid())
                        .put("type", rankTypes[selectedIndex]).build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).rankList2(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//回到主线程去处理请求结果
                .subscribe(new Observer<LiveRankListModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull LiveRankListModule liveRankListModule) {
                        // Every response reaches the view without a status check; only a transport
                        // error goes to onError.
                        view.showRankList(liveRankListModule);
                        return;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                        view.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
