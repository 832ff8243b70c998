/*
 * Serves a club search screen. searchClubs pages through the results for a keyword,
 * loadRecommended fetches the recommended list each time the lifecycle reaches ON_RESUME, and
 * changeFollow follows or unfollows a club. Each call goes through the Retrofit user API on the io
 * scheduler and reports on the main thread to the ModuleRoomCallback view. The CompositeDisposable
 * is created on ON_CREATE, before ON_RESUME, so it exists when the resume-triggered load
 * subscribes, and ON_DESTROY clears it.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ClubRecommendModule;
import com.daltador.alive.common.retrofit.module.ClubSearchModule;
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

import app.contract.LiveMessageCallback;
import app.contract.ModuleRoomCallback;

public class ClubSearchPresenter implements LiveMessageCallback {
    /**
     * Receives the search results, recommendations and follow replies.
     */
    private ModuleRoomCallback view;
    /**
     * Null until ON_CREATE; every request adds its Disposable here.
     */
    private CompositeDisposable disposables;
    private ProfileSource profileSource;
    /**
     * One counter shared by all keywords: a further load after a new keyword continues from the
     * old count unless the caller passes TYPE_REFRESH or TYPE_NONE.
     */
    private int pageIndex;
    public ClubSearchPresenter(ModuleRoomCallback view, ProfileSource profileSource) {
        this.view = view;
        this.profileSource = profileSource;
        view.setPresenter(this);
    }

    @Override
    public void changeFollow(boolean isFollowed, int id,int position) {
        RequestBodyBuilder builder = new RequestBodyBuilder();
        RequestBody requestBody = builder.put("family_id",id)
                .put("uid",profileSource.getProfile().getUid())
                .build();

       // Declared final and assigned exactly once in each branch below.
       final Observable<EmptyModule> observable ;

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
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        view.showFollowResult(emptyModule,position);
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
     * Fetches the signed-in user's recommended clubs with no paging; called from onResume.
     */
    public void loadRecommended() {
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
                       view.showRecommended(module);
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
    public void searchClubs(LoadType loadtType,String keyword) {
        if(loadtType==LoadType.TYPE_REFRESH||loadtType==LoadType.TYPE_NONE){
            pageIndex = 1;
        }else{
            pageIndex++;
        }
        RequestBodyBuilder builder = new RequestBodyBuilder();
        // The body holds the uid, the keyword and the page.
        RequestBody requestBody = builder
                .put("uid",profileSource.getProfile().getUid())
                .put("keyword",keyword)
                .put("pageindex",pageIndex)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubSearch(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClubSearchModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ClubSearchModule module) {
                      // The caller's LoadType goes back with the results.
                      view.showSearchResult(module,loadtType);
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
        // Must precede every request, including the one onResume starts.
        disposables = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe(){
        // Disposes pending requests; the container stays reusable.
        disposables.clear();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(){
        loadRecommended();
    }

}
