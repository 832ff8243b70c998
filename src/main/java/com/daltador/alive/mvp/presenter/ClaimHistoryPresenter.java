/*
 * Loads paged gift history lists for the profile given through setUserProfile and hands each page,
 * or null on failure, to the view. The constructor fixes the filter values and the mode. Lifecycle
 * callbacks create and clear the subscription set. loadGifts picks one of two list endpoints by
 * mode, tracks the page number and adds each request to the set so destroy cancels it.
 * setUserProfile and ON_CREATE must both come before loadGifts, since it reads the uid and the
 * subscription set.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserGiftModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import app.contract.ProfileCallback;
import app.contract.BaseModuleRoomCallback;

public class ClaimHistoryPresenter implements ProfileCallback {
    private BaseModuleRoomCallback view;
    private ProfileSource userProfile;
    private CompositeDisposable disposables;
    private int pageIndex;
    /**
     * Selects the endpoint in loadGifts; after the constructor it is never 5.
     */
    private int mode;
    private int giftType;
    /**
     * Gift type sent only to the trade list endpoint and set through setTradeGiftType; the
     * constructor's giftType serves the other modes.
     */
    private int tradeGiftType;
    private String date;
    private String datelineFrom;
    private String datelineTo;

    public ClaimHistoryPresenter(BaseModuleRoomCallback view, int mode, int giftType, String date,
                                 String datelineFrom, String datelineTo) {
        this.view = view;
        this.date = date;
        this.giftType = giftType;
        this.datelineFrom = datelineFrom;
        this.datelineTo = datelineTo;
        // Mode 5 is stored as 1, so it requests the same list as mode 1; mode 6 is kept and later
        // sent to the server as 5.
        this.mode = (mode == 5) ? 1 : mode;
        view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        disposables = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void setTradeGiftType(int giftType) {
        this.tradeGiftType = giftType;
    }

    @Override
    public void loadGifts(final LoadType loadType) {
        // Example: a refresh sets pageIndex to 1, then two load-more calls request pages 2 and 3.
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        // Snapshot of the page this call asks for; onError compares it with pageIndex to tell
        // whether a later call has moved the counter.
        final int requestedPage = pageIndex;

        Observable<UserGiftModule> call;
        switch (mode) {
            case 1:
            case 2:
            case 3:
            case 4:
            // Modes 1 to 4 and 6 use giftToList with the date filters, and stored mode 6 goes out
            // as 5; any other stored mode, such as 0 or 7, falls to the trade list below.
            case 6: {
                RequestBody params = new RequestBodyBuilder()
                        .put("pageindex", pageIndex)
                        .put("mode", (mode == 6) ? 5 : mode)
                        .put("gift_type", giftType)
                        .put("date", date)
                        .put("dateline_from", datelineFrom)
                        .put("dateline_to", datelineTo)
                        .put("uid", userProfile.getProfile().getUid())
                        .build();
                call = RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                        .giftToList(params);
                break;
            }
            // The trade list body sends only page, tradeGiftType and uid; neither the mode nor the
            // date filters are included.
            default: {
                RequestBody params = new RequestBodyBuilder()
                        .put("pageindex", pageIndex)
                        .put("gift_type", tradeGiftType)
                        .put("uid", userProfile.getProfile().getUid())
                        .build();
                call = RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                        .tradeGiftToList(params);
                break;
            }
        }

        // The request runs on the io scheduler and results arrive on the main thread, so the view
        // is called there.
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserGiftModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added to the set so unsubscribe cancels a request still in flight.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserGiftModule userGiftModule) {
                        view.showGifts(userGiftModule, loadType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more gives its page back, unless a refresh has reset the
                        // count meanwhile; a null module tells the view the load failed.
                        if (loadType != LoadType.TYPE_NONE && loadType != LoadType.TYPE_REFRESH
                                && pageIndex == requestedPage) {
                            pageIndex = requestedPage - 1;
                        }
                        view.showGifts(null, loadType);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setUserProfile(ProfileSource userProfile) {
        this.userProfile = userProfile;
    }

    /**
     * Builds a new array of five localized labels on every call, always in the same order.
     */
    @Override
    public String[] getGiftTypeLabels() {
        return new String[]{
                ContextHelper.getString(R.string.all),
                ContextHelper.getString(R.string.livestream_gift),
                ContextHelper.getString(R.string.moment_gift),
                ContextHelper.getString(R.string.chat_gift),
                ContextHelper.getString(R.string.party_gift)
        };
    }
}
