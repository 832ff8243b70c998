/*
 * Backs a recommended-clubs list. loadClubs fetches the recommendations for the signed-in user,
 * and toggleFollow follows or unfollows one club. Both go through the Retrofit user API on the io
 * scheduler and report on the main thread to the ModuleIndexCallback view. The constructor gives
 * the view this presenter. The CompositeDisposable is created on ON_CREATE and cleared on
 * ON_DESTROY, and loadClubs adds to it, so it expects ON_CREATE to have run first.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ClubRecommendModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import app.contract.ModuleIndexCallback;
import app.contract.SeatCallback;

public class ClubRecommendedPresenter implements SeatCallback {
    /**
     * Receives the follow results and recommendation lists.
     */
    private ModuleIndexCallback view;
    /**
     * Null until ON_CREATE; loadClubs adds its request here so ON_DESTROY can dispose it.
     */
    private CompositeDisposable disposables;
    private ProfileSource profileSource;

    public ClubRecommendedPresenter(ModuleIndexCallback view, ProfileSource profileSource) {
        this.view = view;
        this.profileSource = profileSource;
        view.setPresenter(this);
    }

    @Override
    public void toggleFollow(boolean isFollowed,int id,int position) {
        RequestBodyBuilder builder = new RequestBodyBuilder();
        RequestBody requestBody = builder.put("family_id",id)
                .put("uid",profileSource.getProfile().getUid())
                .build();

        Observable<EmptyModule> observable = null;

        if(isFollowed){
            observable = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubFollowDel(requestBody);
        }else{
            observable = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubFollowAdd(requestBody);
        }
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule module) {
                       // The position is passed back unchanged, so the view can update the row
                       // that was tapped.
                       view.showFollowResult(module,position);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void loadClubs(LoadType loadType) {
        RequestBodyBuilder builder = new RequestBodyBuilder();
        RequestBody requestBody = builder.put("uid",profileSource.getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubRecommendList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClubRecommendModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ClubRecommendModule module) {
                       view.showRecommended(module,loadType);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe(){
        // Creates the container that loadClubs adds to.
        disposables = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe(){
        // Disposes any recommendation request still pending.
        disposables.clear();
    }
}
