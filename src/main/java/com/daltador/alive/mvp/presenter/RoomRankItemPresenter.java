/*
 * Loads the ranking for one rank tag and describes the sub list the user is looking at.
 * loadRankList chooses a sub list, posts the tag id, sub id and user id to the rank list endpoint
 * on an IO thread, and hands the result or a failure to the view on the main thread. The getters
 * and claimReward work on the same tag and user. Every request's disposable goes into one
 * CompositeDisposable, which is disposed on ON_DESTROY.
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

import app.contract.ModuleErrorCallback;
import app.contract.UrlCallback;

/**
 * Presenter for one rank tag. subIndex records the sub list last requested, and getUrl,
 * getPrizeFormat, getValueFormat and claimReward all read from that entry.
 */
public class RoomRankItemPresenter implements UrlCallback {

    private ModuleErrorCallback view;
    private RankModule.ListBean listBean;
    private ProfileSource userSource;
    private CompositeDisposable disposables;
    /**
     * Starts at 0 as an int field, so calls made before any loadRankList read the first sub list.
     */
    private int subIndex;

    public RoomRankItemPresenter(ModuleErrorCallback view, RankModule.ListBean listBean, ProfileSource userSource) {
        this.view = view;
        this.listBean = listBean;
        this.userSource = userSource;
        disposables = new CompositeDisposable();

        // Registers with the view inside the constructor, so the view can call back as soon as the
        // presenter exists.
        this.view.setPresenter(this);
    }

    @Override
    public void loadRankList(int index) {
        // With no sub lists there is nothing to request, and subIndex is left as it was.
        if (listBean.getSub_list().isEmpty()) {
            return;
        }
        // Out-of-range indexes fall back to the first sub list
        if (index >= listBean.getSub_list().size() || index < 0) {
            // For example, with 3 sub lists, index 3 or -1 becomes 0, and index 2 is kept.
            index = 0;
        }
        // Stored before the request is sent, so the getters switch to the new sub list even if the
        // request later fails.
        this.subIndex = index;
        RequestBody params = new RequestBodyBuilder()
                .put("tag_id", listBean.getId())
                .put("sub_id", listBean.getSub_list().get(index).getId())
                .put("uid", userSource.getProfile().getUid()).build();
        // The request runs on an IO thread, and the result is delivered on the main thread so the
        // view can update its widgets directly.
        RetrofitNetwork.retrofitAPI.create(API.RankApi.class).rankPartyList(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RankListModule>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Kept so that unsubscribe can cancel a request still in flight when the
                        // screen is destroyed.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(RankListModule rankListModule) {
                        view.showRankList(rankListModule);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The view gets no detail about the failure, only the signal that one
                        // happened.
                        view.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public List getSubItems() {
        // Each call clears every sub list's selection and marks only the first one, whatever
        // subIndex currently points at; subIndex itself is not changed.
        if (listBean != null && listBean.getSub_list().size() > 0) {
            for (RankModule.ListBean.SubListBean bean : listBean.getSub_list()) {
                bean.setIs_select(false);
            }
            listBean.getSub_list().get(0).setIs_select(true);
            return listBean.getSub_list();
        }
        // A fresh empty list is returned when there is no tag or it has no sub lists.
        return new ArrayList();
    }

    @Override
    public String getPrizeFormat() {
        // Used when listBean is null or the prize type is neither 1 nor 2.
        String tip = ContextHelper.getString(R.string.empty_format);
        if (listBean != null) {
            // Reads the sub list at subIndex: prize type 1 gives reward_format, 2 gives
            // reward_charm_format, and any other value keeps the empty format.
            switch (listBean.getSub_list().get(subIndex).getPrize_type()) {
                case 1: {
                    tip = ContextHelper.getString(R.string.reward_format);
                }
                break;
                case 2: {
                    tip = ContextHelper.getString(R.string.reward_charm_format);
                }
                break;
            }
        }
        return tip;
    }

    @Override
    public String getUrl() {
        // Reads the sub list at subIndex with no checks, so the tag must have a sub list at that
        // index.
        return listBean.getSub_list().get(subIndex).getUrl();
    }

    @Override
    public String getValueFormat() {
        // Kept for any type outside 1 to 8 and when listBean is null.
        String tip = ContextHelper.getString(R.string.empty_format);
        if (listBean != null) {
            // Types 2 and 6 map to the same charm_format; for example, a sub list of type 6 shows
            // the same label as type 2.
            switch (listBean.getSub_list().get(subIndex).getType()) {
                case 1: {
                    tip = ContextHelper.getString(R.string.wealth_format);
                }
                break;
                case 2: {
                    tip = ContextHelper.getString(R.string.charm_format);
                }
                break;
                case 3: {
                    tip = ContextHelper.getString(R.string.earn_format);
                }
                break;
                case 4: {
                    tip = ContextHelper.getString(R.string.blessing_format);
                }
                break;
                case 5: {
                    tip = ContextHelper.getString(R.string.wins_format);
                }
                break;
                case 6: {
                    tip = ContextHelper.getString(R.string.charm_format);
                }
                break;
                case 7: {
                    tip = ContextHelper.getString(R.string.awesome_points_received_colon_format);
                }
                break;
                case 8: {
                    tip = ContextHelper.getString(R.string.charm_water_earning_format);
                }
                break;
            }
        }
        return tip;
    }

    @Override
    public void claimReward() {
        // With no tag or no sub lists, no claim is sent.
        if (listBean == null || listBean.getSub_list().isEmpty()) {
            return;
        }
        RequestBody params = new RequestBodyBuilder()
                .put("uid", userSource.getProfile().getUid())
                .put("tag_id", listBean.getId())
                .put("sub_id", listBean.getSub_list().get(subIndex).getId()).build();
        // Claims the prize for the sub list at subIndex, so it targets the last sub list
        // loadRankList accepted.
        RetrofitNetwork.retrofitAPI.create(API.RankApi.class).rankPrizeReceive(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        // The view is told only when the response reports success; a failed status
                        // leaves the view unchanged.
                        if (HttpStatusHelp.isSuccess(module)) {
                            view.onPrizeReceived();
                        }
                    }

                    // Network errors on a claim are dropped, so the view gets no callback in that
                    // case.
                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // dispose, unlike clear, leaves the container disposed, so any request started after this
        // point is cancelled as soon as it subscribes.
        disposables.dispose();
    }
}
