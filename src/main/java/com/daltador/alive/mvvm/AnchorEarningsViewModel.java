/*
 * Loads an anchor's earnings data from the backend and publishes each response into its own
 * LiveData field for the view layer to observe. Each load method builds a request body with the
 * session uid plus its own fields, picks a Retrofit API and a background scheduler, and subscribes
 * an anonymous Observer. That Observer passes its Disposable to addDisposable and calls setValue
 * on one field. The two earning-record loaders share one page counter, so their calls interleave
 * on it. The two income loaders likewise share one LiveData.
 */
package com.daltador.alive.mvvm;

import androidx.lifecycle.MutableLiveData;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.AnchorEarningsModule;
import com.daltador.alive.common.retrofit.module.AnchorEarningsRecordModule;
import com.daltador.alive.common.retrofit.module.AnchorLevelModule;
import com.daltador.alive.common.retrofit.module.LiveCheckModule;
import com.daltador.alive.common.retrofit.module.LiveSettleDateModule;
import com.daltador.alive.common.retrofit.module.UserIncomeModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * All requests send the uid of the current session's profile, so every method needs an active
 * session. Results are handed back on the main thread. A failed request leaves its field
 * unchanged, except a failed page of earning records, which gives its page back and sets
 * earningRecords to null.
 */
public class AnchorEarningsViewModel extends BaseViewModel {

    /**
     * One-based page number of the latest earning-records request. loadEarningRecords and
     * loadEarningRecordsByRange both advance and reset this same counter.
     */
    private int pageIndex;
    /**
     * Set both by loadEarningStatis and by AnchorEarningsObserver, in the same way.
     */
    public MutableLiveData<AnchorEarningsModule> earnings = new MutableLiveData<>();
    /**
     * Each value carries the type given to loadSettleDate, stamped on before it is published.
     */
    public MutableLiveData<LiveSettleDateModule> settleDate = new MutableLiveData<>();
    public MutableLiveData<UserSelfModule> familyStatus = new MutableLiveData<>();
    public MutableLiveData<LiveCheckModule> liveCheck = new MutableLiveData<>();
    public MutableLiveData<AnchorLevelModule> levelChange = new MutableLiveData<>();
    /**
     * Fed by both record loaders. A null value follows a failed page, so observers must check for
     * null before reading it.
     */
    public MutableLiveData<AnchorEarningsRecordModule> earningRecords = new MutableLiveData<>();
    /**
     * Fed by both income loaders, so an observer cannot tell a date result from a range result;
     * whichever response arrives last wins.
     */
    public MutableLiveData<UserIncomeModule> userIncome = new MutableLiveData<>();

    /**
     * Fetches the earnings summary for one date. The date string goes to the server unchanged, and
     * the response lands in earnings.
     */
    public void loadEarningStatis(String date) {
        RequestBody body = new RequestBodyBuilder()
                .put("date", date)
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .build();
        // Schedulers.newThread starts a new thread for each call, while checkFamily and checkLive
        // use the pooled io scheduler. Either way the network call runs off the main thread.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .aEarningStatis(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AnchorEarningsModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(AnchorEarningsModule anchorEarningsModule) {
                        // The observeOn(mainThread) above puts this callback on the main thread,
                        // which setValue requires.
                        earnings.setValue(anchorEarningsModule);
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
     * Asks the server for the user's family status with a fixed type of 1, and publishes the
     * UserSelfModule reply to familyStatus.
     */
    public void checkFamily() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("type", 1)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .userFamilyCheck(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(UserSelfModule userSelfModule) {
                        familyStatus.setValue(userSelfModule);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Loads the anchor's level change through retrofitNewAPI, a different Retrofit instance from
     * the retrofitAPI used by most loaders here, and publishes the result to levelChange.
     */
    public void loadLevelChange() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class)
                .getLevelChange(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AnchorLevelModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(AnchorLevelModule anchorLevelModule) {
                        levelChange.setValue(anchorLevelModule);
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
     * The type argument is never sent to the server. It only tags the response, so observers of
     * settleDate know which call it answers.
     */
    public void loadSettleDate(int type) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .settleDate(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveSettleDateModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(LiveSettleDateModule liveSettleDateModule) {
                        // Each subscriber captures its own call's type. With two overlapping
                        // calls, say type 1 then type 2, each response is tagged with the type of
                        // the call that produced it, whatever order they arrive in.
                        liveSettleDateModule.setType(type);
                        settleDate.setValue(liveSettleDateModule);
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
     * Runs the live check for the session user with is_party set to false, and publishes the reply
     * to liveCheck.
     */
    public void checkLive() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("is_party", Boolean.FALSE)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .check(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveCheckModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(LiveCheckModule liveCheckModule) {
                        liveCheck.setValue(liveCheckModule);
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
     * Loads one page of 50 earning records for a date. TYPE_REFRESH and TYPE_NONE restart at page
     * 1; any other load type asks for the next page. Example: a refresh asks for page 1, then two
     * load-mores ask for pages 2 and 3.
     */
    public void loadEarningRecords(LoadType loadType, String date) {
        if (loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE) {
            pageIndex = 1;
        } else {
            // The counter moves before the request is sent. A failed load-more gives its page
            // back, so the next load-more asks for it again.
            pageIndex += 1;
        }
        // Captured per call, so the error handler can tell whether pageIndex has moved since this
        // request was sent.
        final int requestedPage = pageIndex;

        // pageindex and pageSize set the window of records; type is fixed at 11 for every record
        // request.
        RequestBody body = new RequestBodyBuilder()
                .put("date", date)
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("pageindex", pageIndex)
                .put("pageSize", 50)
                .put("type", 11)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .aEarningRecord(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AnchorEarningsRecordModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(AnchorEarningsRecordModule anchorEarningsRecordModule) {
                        // Each page replaces the previous LiveData value rather than being
                        // appended here.
                        earningRecords.setValue(anchorEarningsRecordModule);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A null value tells the observer the load failed.
                        if (loadType != LoadType.TYPE_NONE && loadType != LoadType.TYPE_REFRESH
                                && pageIndex == requestedPage) {
                            // Only a failed load-more steps back, and only if no later call has
                            // moved pageIndex. Example: page 3 fails while pageIndex is still 3,
                            // so it drops to 2 and the next load-more asks for 3 again. If a
                            // refresh had reset pageIndex to 1 first, 1 differs from 3 and the
                            // refresh's page stays.
                            pageIndex = requestedPage - 1;
                        }
                        // setValue reaches observers synchronously after the rollback, so a
                        // load-more started from an observer's reaction to null already asks for
                        // the failed page again.
                        earningRecords.setValue(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same paging, endpoint and failure handling as loadEarningRecords, but filtered by
     * dateline_from and dateline_to instead of a single date. Because pageIndex is shared, a
     * load-more here after a refresh of loadEarningRecords asks for page 2 of the range.
     */
    public void loadEarningRecordsByRange(LoadType loadType, String timeFrom, String timeTo) {
        if (loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE) {
            pageIndex = 1;
        } else {
            pageIndex += 1;
        }
        // Captured for the same stale-failure check in onError as in loadEarningRecords.
        final int requestedPage = pageIndex;
        RequestBody body = new RequestBodyBuilder()
                .put("dateline_from", timeFrom)
                .put("dateline_to", timeTo)
                .put("type", 11)
                .put("pageindex", pageIndex)
                .put("pageSize", 50)
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .aEarningRecord(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AnchorEarningsRecordModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(AnchorEarningsRecordModule anchorEarningsRecordModule) {
                        earningRecords.setValue(anchorEarningsRecordModule);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A null value tells the observer the load failed.
                        if (loadType != LoadType.TYPE_NONE && loadType != LoadType.TYPE_REFRESH
                                && pageIndex == requestedPage) {
                            // Same rollback rule: a failed load-more gives its page back only
                            // while pageIndex still equals requestedPage.
                            pageIndex = requestedPage - 1;
                        }
                        earningRecords.setValue(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches user income for one date through GetUserIncome on retrofitNewAPI, and publishes the
     * result to userIncome.
     */
    public void loadUserIncome(String date) {
        RequestBody body = new RequestBodyBuilder()
                .put("date", date)
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class)
                .GetUserIncome(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserIncomeModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(UserIncomeModule userIncomeModule) {
                        userIncome.setValue(userIncomeModule);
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
     * Same endpoint as loadUserIncome, but the body carries dateline_from and dateline_to instead
     * of date; no type or paging fields are sent.
     */
    public void loadUserIncomeByRange(String timeFrom, String timeTo) {
        RequestBody body = new RequestBodyBuilder()
                .put("dateline_from", timeFrom)
                .put("dateline_to", timeTo)
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class)
                .GetUserIncome(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserIncomeModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(UserIncomeModule userIncomeModule) {
                        userIncome.setValue(userIncomeModule);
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
