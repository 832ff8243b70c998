/*
 * Drives the lucky-number flow for an id sent under the liveId key, together with the current
 * session's uid. Each call runs on a thread from Schedulers.newThread and handles its reply on the
 * main thread, registering the subscription through addDisposable. Info and record replies are
 * published to LiveData for the view. Joining and opening publish nothing. When info, record or
 * open fails, the server's msg is shown as a short toast, while transport errors produce nothing
 * in any method.
 */
package com.daltador.alive.mvvm;

import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LuckyNumInfoModule;
import com.daltador.alive.common.retrofit.module.LuckyNumOpenModule;
import com.daltador.alive.common.retrofit.module.LuckyNumRecordModule;
import com.daltador.alive.entities.profile.CurrentSession;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.daltador.alive.rest.request.RequestParams;

public class LuckyNumViewModel extends BaseViewModel {
    /**
     * Holds only the inner Data of the info reply, and is set only when ret is 0 and data is
     * non-null.
     */
    public MutableLiveData<LuckyNumInfoModule.Data> luckyNumInfo = new MutableLiveData<>();
    /**
     * Holds the whole record reply, including its ret and msg.
     */
    public MutableLiveData<LuckyNumRecordModule> luckyNumRecord = new MutableLiveData<>();

    /**
     * Fetches the lucky-number info for the given id into luckyNumInfo.
     */
    public void loadLuckyNumInfo(long luckyNumId) {
        RequestParams requestParams = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("liveId", luckyNumId)
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.LiveApi.class)
                .getLuckyNum(requestParams)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LuckyNumInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(LuckyNumInfoModule result) {
                        // A ret of 0 with null data also falls to the toast branch, so the toast
                        // shows whatever msg the server sent and luckyNumInfo is left unchanged.
                        if (result.getRet() == 0
                                && result.getData() != null) {
                            LuckyNumInfoModule.Data data = result.getData();
                            luckyNumInfo.setValue(data);
                        }else{
                            ContextHelper.showToast(result.getMsg(), Toast.LENGTH_SHORT);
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
     * Fetches the record list for the given id. On a non-zero ret it shows the server msg and
     * leaves luckyNumRecord unchanged.
     */
    public void loadLuckyNumRecord(long luckyNumId) {
        RequestParams requestParams = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("liveId", luckyNumId)
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.LiveApi.class)
                .getLuckyNumRecord(requestParams)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LuckyNumRecordModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(LuckyNumRecordModule result) {
                        if (result.getRet() == 0) {
                            luckyNumRecord.setValue(result);
                        }else{
                            ContextHelper.showToast(result.getMsg(), Toast.LENGTH_SHORT);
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
     * Sends a join request for the given id. No LiveData or toast reports the outcome of joining.
     */
    public void joinLuckyNum(long luckyNumId) {
        RequestParams requestParams = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("liveId", luckyNumId)
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.LiveApi.class)
                .joinLuckyNum(requestParams)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LuckyNumOpenModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(LuckyNumOpenModule result) {
                        result.getRet();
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
     * Starts a round, sending rangType under the rangeType key and type under the gameType key. A
     * successful open is not published anywhere; only a non-zero ret produces a toast with the
     * server msg.
     */
    public void openLuckyNum(long luckyNumId, int rangType, int type) {
        RequestParams requestParams = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("liveId", luckyNumId)
                .put("rangeType", rangType)
                .put("gameType", type)
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.LiveApi.class)
                .openLuckyNum(requestParams)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LuckyNumOpenModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(LuckyNumOpenModule result) {
                        if (result.getRet() != 0) {
                            ContextHelper.showToast(result.getMsg(),Toast.LENGTH_SHORT);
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
