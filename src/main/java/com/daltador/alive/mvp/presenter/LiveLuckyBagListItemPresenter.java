/*
 * Backs a single lucky-bag entry. It can request the bag's lucky users, open the bag, and run a
 * once-per-second countdown, reporting each result to the view. Requests carry the uid, the live
 * uid and the bag id; they run on an IO thread and are handled on the main thread. Every
 * subscription, including the timer, goes into the inherited disposables container. startTime is
 * fixed at the first countdown start, so later restarts measure from that same moment.
 */
package com.daltador.alive.mvp.presenter;

import android.util.Log;

import app.contract.ErrorCallback;
import app.presenter.LifecycleView;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.LuckyBagInfo;
import com.daltador.alive.common.retrofit.module.LuckyBagLuckyUsersModule;
import com.daltador.alive.common.retrofit.module.LuckyBagOpenModule;
import com.daltador.alive.help_classes.LogHelper;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import org.reactivestreams.Subscription;

public class LiveLuckyBagListItemPresenter extends BaseLifecyclePresenter implements LifecycleView
{
    private ErrorCallback view;
    private String uid;
    private int liveUid;
    private int bagType;
    private LuckyBagInfo bagInfo;

    /**
     * Seconds left, computed again on each startCountdown call. The tick handler reads it.
     */
    private long remainingSeconds;
    /**
     * Time in milliseconds of the first startCountdown call. A value of zero means no countdown
     * has started yet.
     */
    private long startTime;
    public boolean selected;

    /**
     * The ticker currently running. It is disposed before a new one replaces it.
     */
    private Disposable timerDisposable;



    public LiveLuckyBagListItemPresenter(ErrorCallback view, String uid, int liveUid, int bagType, LuckyBagInfo bagInfo)
    {
        this.view = view;
        this.uid = uid;
        this.liveUid = liveUid;
        this.bagType = bagType;
        this.bagInfo = bagInfo;

        // The disposables container is created here because this constructor does not call
        // setPresenter on the view.
        this.disposables = new CompositeDisposable();


    }

    private static void checkSubscription(Disposable disposable) {
        if(!disposable.isDisposed()){

        }
    }

    private static void checkOpenSubscription(Disposable disposable) {
        if(!disposable.isDisposed()){

        }
    }

    public LuckyBagInfo getLuckyBagInfo(){
        return bagInfo;
    }

    public void requestLuckyUsers(){
        RequestBody params = new RequestBodyBuilder()
                .put("luckyBagId", bagInfo.getLuckyBagId())
                .put("uid",uid)
                .put("liveUId",liveUid)
                .build();
        RetrofitNetwork.retrofitNewAPI
                .create(API.LiveApi.class)
                .luckyBagLuckyUsers(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((Disposable d) -> checkSubscription(d))
                .subscribe(new Observer<LuckyBagLuckyUsersModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(LuckyBagLuckyUsersModule module) {
                        if(HttpStatusHelp.isSuccess(module)){
                            // Only successful responses show the users to the view.
                            view.showLuckyUsers(module.getData());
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

    public void openLuckyBag(){
        RequestBody params = new RequestBodyBuilder()
                .put("uid", this.uid)
                .put("liveUId", this.liveUid)
                .put("luckyBagId", this.bagInfo.getLuckyBagId())
                .build();
        RetrofitNetwork.retrofitNewAPI
                .create(API.LiveApi.class)
                .luckyBagOpen(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((Disposable d) -> checkOpenSubscription(d))
                .subscribe(new Observer<LuckyBagOpenModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(LuckyBagOpenModule luckyBagOpenModule) {
                        if(HttpStatusHelp.isSuccess(luckyBagOpenModule)){
                            // On success, the view receives the numeric result carried in
                            // getData() as an int.
                            view.onLuckyBagOpened(luckyBagOpenModule.getData().intValue());
                        }
                        else{
                            // On a non-success response, the server's ret code and message go to
                            // the view's onError.
                            view.onError(luckyBagOpenModule.getRet(),luckyBagOpenModule.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void startCountdown(long seconds){
        // Disposing the old ticker keeps two timers from calling the view at the same time.
        if(timerDisposable != null && !timerDisposable.isDisposed()){
            timerDisposable.dispose();
        }

        if(startTime == 0){
            startTime = System.currentTimeMillis();
        }
        // Worked example: with seconds 60 and a restart 25,400 ms after startTime, the integer
        // division gives 25 elapsed seconds, so remainingSeconds is 35.
        long elapsedSeconds = System.currentTimeMillis() - startTime;
        elapsedSeconds = elapsedSeconds / 1000;
        remainingSeconds = seconds - elapsedSeconds;

        // A deadline that has already passed finishes at once without starting a timer.
        if(remainingSeconds <= 0) {
            view.onCountdownFinished();
            return;
        }
        Log.d("BagListItem","startTimer " + remainingSeconds);

        // Emits 0 through remainingSeconds, with the first value immediately and then one per
        // second. For remaining 3, l runs 0, 1, 2, 3, giving ticks of 3, 2 and 1, and then
        // finished at l = 3.
        timerDisposable = Flowable.intervalRange( 0,remainingSeconds + 1 , 0, 1,TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((Subscription s) -> {

                })
                .subscribe((Long l) -> {
                    long secondsLeft = remainingSeconds - l;
                    if(secondsLeft <= 0){
                        view.onCountdownFinished();
                    }
                    else{
                        view.onCountdownTick(secondsLeft);
                    }
                }, LogHelper::error);

        disposables.add(timerDisposable);
    }





}
