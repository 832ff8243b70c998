/*
 * Requests the previous day's club earnings for the uid given at construction and shows the
 * result. The set created on ON_CREATE holds the request so that ON_DESTROY cancels it.
 * loadYesterdayEarnings must therefore run after ON_CREATE.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ClubSettleModule;
import com.daltador.alive.help_classes.TimeFormatter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;

import okhttp3.RequestBody;

import contract.DailyEarningsLoader;
import contract.DailyEarningsView;

public class ClubDailyEarningsPresenter implements DailyEarningsLoader {
    private DailyEarningsView view;
    private String uid;
    private CompositeDisposable disposables;

    public ClubDailyEarningsPresenter(DailyEarningsView view, String uid) {
        this.view = view;
        this.uid = uid;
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
    public void loadYesterdayEarnings() {
        String yesterday;
        try {
            // Subtracting one from DAY_OF_YEAR lets Calendar roll over month and year ends, so the
            // first day of a year yields the last day of the previous year; the current moment
            // comes from the default time zone.
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date());
            cal.add(Calendar.DAY_OF_YEAR, -1);
            // Any exception while building or formatting the date is caught, and the fixed
            // fallback date below is sent instead, so a request always goes out.
            yesterday = TimeFormatter.formatIsoUtc(cal.getTime());
        } catch (Exception e) {
            yesterday = "1970-01-01";
        }

        // The body carries only the date and uid. The result goes to showEarnings, and neither
        // errors nor completion are reported to the view.
        RequestBody params = new RequestBodyBuilder()
                .put("date", yesterday)
                .put("uid", uid)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .familyEarnings(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClubSettleModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ClubSettleModule clubSettleModule) {
                        view.showEarnings(clubSettleModule);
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
