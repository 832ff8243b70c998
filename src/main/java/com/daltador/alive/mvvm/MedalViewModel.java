/*
 * Loads medal data for the current session's user and passes each reply to its own live data
 * field, one request per public call. Each method builds a request body around the session uid,
 * runs the request on a new thread and observes on the main thread, then sets the reply in onNext
 * whatever its ret. Errors are dropped, so a failed request leaves its field unchanged.
 * loadRedStatus also reads MainViewModel's login info, so its result depends on whether that view
 * model received login info first.
 */
package com.daltador.alive.mvvm;

import androidx.lifecycle.MutableLiveData;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.MedalWearAllListModule;
import com.daltador.alive.common.retrofit.module.MedalWearListModule;
import com.daltador.alive.common.retrofit.module.UserLoginInfoModule;
import com.daltador.alive.entities.profile.CurrentSession;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class MedalViewModel extends BaseViewModel {
    /**
     * userMedalData, medalListData, medalDetailData and redStatusData share MedalWearListModule,
     * so an observer must know which call fills which field rather than rely on the reply type.
     */
    public MutableLiveData<MedalWearListModule> userMedalData = new MutableLiveData<>();
    public MutableLiveData<MedalWearListModule> medalListData = new MutableLiveData<>();
    public MutableLiveData<MedalWearListModule> medalDetailData = new MutableLiveData<>();
    public MutableLiveData<MedalWearAllListModule> medalAllListData = new MutableLiveData<>();
    public MutableLiveData<EmptyModule> updateUserMedalData = new MutableLiveData<>();
    public MutableLiveData<MedalWearListModule> redStatusData = new MutableLiveData<>();


    /**
     * Fetches the detail of one medal and passes the reply to medalDetailData.
     */
    public void loadMedalDetail(int medalId) {
        // The uid is read through the session holder and its profile with no null check, so a
        // session with a profile must exist before this or any other call in this class.
        RequestBody headMap = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("medalId", medalId)
                .build();
        // observeOn the main thread is needed because onNext calls setValue, which LiveData allows
        // only on the main thread; the request itself runs on a new thread.
        RetrofitNetwork.retrofitNewAPI.create(API.MedalApi.class).getMedalDetail(headMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MedalWearListModule>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MedalWearListModule t) {
                // Unlike MainViewModel, no ret check is made here, so replies with a non-zero ret
                // also reach medalDetailData and observers must check ret themselves.
                medalDetailData.setValue(t);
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
     * Fetches the medal list of the given type and passes the reply to medalListData.
     */
    public void loadMedalList(int type) {
        // type goes into the body as given, with no range check on this side.
        RequestBody headMap = new RequestBodyBuilder()
                .put("type", type)
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.MedalApi.class).getMedalList(headMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MedalWearListModule>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MedalWearListModule t) {
                medalListData.setValue(t);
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
     * Fetches the medal red-dot status and passes the reply to redStatusData.
     */
    public void loadRedStatus() {
        // showLevel is 1 once the cached login info reports a previous login
        int showLevel = 0;
        // ViewModelHelper supplies the MainViewModel instance; its userLoginInfoData is set only
        // after loadUserLoginInfo or loadUserLoginInfoWithCallback gets ret 0, so calling this
        // earlier sends showLevel 0.
        MainViewModel mainViewModel = (MainViewModel) ViewModelHelper.getInstance().get(MainViewModel.class);
        if (mainViewModel != null && mainViewModel.userLoginInfoData.getValue() != null) {
            int loginCount = mainViewModel.userLoginInfoData.getValue().getData().getLoginCount();
            // For example, a loginCount of 3 sends showLevel 1, while 0, a negative count or a
            // missing MainViewModel leaves it at 0.
            if (loginCount > 0) {
                showLevel = 1;
            }
        }
        RequestBody headMap = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("showLevel", showLevel)
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.MedalApi.class).getRedStatus(headMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MedalWearListModule>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MedalWearListModule t) {
                // Replies are published in the order they arrive, so if this is called twice the
                // reply that lands last wins, not the one from the later request.
                redStatusData.setValue(t);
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
     * Fetches the medals of the current user and passes the reply to userMedalData.
     */
    public void loadUserMedal() {
        RequestBody headMap = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.MedalApi.class).getUserMedal(headMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MedalWearListModule>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MedalWearListModule t) {
                // Each reply overwrites userMedalData; earlier values are not kept anywhere.
                userMedalData.setValue(t);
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
     * Fetches the full medal list and passes the reply to medalAllListData.
     */
    public void loadAllMedals() {
        RequestBody headMap = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.MedalApi.class).getMedalAllList(headMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MedalWearAllListModule>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MedalWearAllListModule t) {
                // medalAllListData is the only field typed MedalWearAllListModule, so this is the
                // only method whose reply shape differs from the other list calls.
                medalAllListData.setValue(t);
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
     * Updates the user's medal with the given type, medalId and live_uid, and passes the reply to
     * updateUserMedalData. It goes through retrofitAPI, while every other medal call here uses retrofitNewAPI.
     */
    public void updateUserMedal(int type, int medalId, int liveUid) {
        // The caller's liveUid goes out under the key live_uid, alongside uid, type and medalId in
        // one body.
        RequestBody headMap = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("type", type)
                .put("medalId", medalId)
                .put("live_uid", liveUid)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.MedalApi.class).getUpdateUserMedal(headMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EmptyModule>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(EmptyModule t) {
                // Every reply reaches updateUserMedalData whatever its ret, so a new value signals
                // that a reply came back, not that the update succeeded.
                updateUserMedalData.setValue(t);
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
