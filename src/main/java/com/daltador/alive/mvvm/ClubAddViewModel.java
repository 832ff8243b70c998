/*
 * Lets the user apply to join a club by invite code and cancel an application, and loads the
 * user's own profile and a list of recommended clubs. Each method sends one request through
 * RetrofitNetwork.retrofitAPI and posts the response to its matching MutableLiveData on the
 * Android main thread. Some calls take the uid from CurrentSession's profile and others from
 * IMHelp's login user. On a failed request the matching LiveData is left unchanged.
 */
package com.daltador.alive.mvvm;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ClubAddModule;
import com.daltador.alive.common.retrofit.module.ClubRecommendModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.CurrentSession;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.daltador.alive.rest.request.RequestParams;

public class ClubAddViewModel extends BaseViewModel {
    /**
     * Holds the ClubAddModule returned by applyToClub.
     */
    public MutableLiveData applyResult = new MutableLiveData();

    /**
     * Sends the invite code and the current session uid with type 1. The Context argument is not
     * read in this method.
     */
    public void applyToClub(Context context, String inviteCode) {
        RequestParams param = new RequestBodyBuilder()
                .put("invite_code", inviteCode)
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("type",1)//固定传1
                .build();
        // Runs on a new thread per call, while the other requests here use the io scheduler. The
        // result is still delivered on the main thread so setValue can be used.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubApply(param)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClubAddModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(ClubAddModule clubAddModule) {
                        applyResult.setValue(clubAddModule);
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
     * Holds the EmptyModule returned by cancelApply, posted whatever status it carries.
     */
    public MutableLiveData applyCancelResult = new MutableLiveData();
    /**
     * Cancels the application identified by familyId and id for the current session uid, sending
     * type 2 where applyToClub sends 1.
     */
    public void cancelApply(String familyId, String id){
        RequestParams param = new RequestBodyBuilder()
                .put("family_id", familyId)
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("id", id)
                .put("type",2)//固定传2
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubApplyCancel(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        applyCancelResult.setValue(emptyModule);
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
     * Holds the UserSelfModule loaded by loadUserSelf.
     */
    public MutableLiveData userSelf = new MutableLiveData();
    public void loadUserSelf() {
        // Takes the uid from IMHelp's login user, not from CurrentSession, so it depends on the IM
        // login being in place.
        RequestParams param = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getLoginUser())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSelf(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(UserSelfModule userSelfModule) {
                        userSelf.setValue(userSelfModule);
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
     * Holds the ClubRecommendModule loaded by loadRecommendClubs.
     */
    public MutableLiveData recommendList = new MutableLiveData();
    public void loadRecommendClubs() {
        // Also keyed by IMHelp's login user, like loadUserSelf.
        RequestParams param = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getLoginUser())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubRecommendList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClubRecommendModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(ClubRecommendModule clubRecommendModule) {
                        recommendList.setValue(clubRecommendModule);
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
