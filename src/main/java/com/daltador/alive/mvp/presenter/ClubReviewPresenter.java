/*
 * Drives a club application review screen. loadData pages through the application list for the
 * configured type, while approve, decline and approveAll send decisions on behalf of the signed-in
 * user. Each call builds a form body, calls the Retrofit user API on the io scheduler and passes
 * the raw reply to ClubReviewView on the main thread, and the view interprets the result. The
 * constructor links the view to this presenter. The CompositeDisposable is created on ON_CREATE
 * and cleared on ON_DESTROY, and every request adds to it, so ON_CREATE must come first.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ClubApplysModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import app.contract.ClubReviewView;
import app.contract.PositionCallback;

public class ClubReviewPresenter implements PositionCallback {
    /**
     * Receives every reply, with the row position where one applies.
     */
    private ClubReviewView view;
    /**
     * Null until ON_CREATE; each request adds its Disposable here.
     */
    private CompositeDisposable disposables;
    private ProfileSource profileSource;
    /**
     * Sent as type in the application list query; approveAll ignores it and always sends 1.
     */
    private int type;
    /**
     * Page counter for loadData: refresh or none gives 1, and each other load adds 1.
     */
    private int pageIndex;
    public ClubReviewPresenter(ClubReviewView view, ProfileSource profileSource,int type) {
        this.view = view;
        this.profileSource = profileSource;
        this.type = type;
        view.setPresenter(this);
    }

    @Override
    public void approve(int id,int position) {
        RequestBodyBuilder builder = new RequestBodyBuilder();
        RequestBody requestBody = builder.put("id",id)
                .put("uid",profileSource.getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubReviewApprove(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                      // The position is echoed so the view can update the matching row.
                      view.showApproveResult(module,position);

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
    public void decline(int id,int position){
        RequestBodyBuilder builder = new RequestBodyBuilder();
        RequestBody requestBody = builder.put("id",id)
                .put("uid",profileSource.getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubReviewDecline(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                      view.showDeclineResult(module,position);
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
    public void approveAll() {
        RequestBodyBuilder builder = new RequestBodyBuilder();
        RequestBody requestBody = builder.put("type",1)
                .put("uid",profileSource.getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubReviewApproveAll(requestBody)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                      view.showApproveAll(emptyModule);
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
    public void loadData(LoadType loadType) {
        if(loadType==LoadType.TYPE_REFRESH||loadType==LoadType.TYPE_NONE){
            pageIndex = 1;
        }else{
            pageIndex++;
        }
        RequestBodyBuilder builder = new RequestBodyBuilder();
        // Combines the screen's type, the signed-in uid and the current page.
        RequestBody requestBody = builder.put("type",type)
                .put("uid",profileSource.getProfile().getUid())
                .put("pageindex",pageIndex)

                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubApplyList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClubApplysModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ClubApplysModule module) {

                       // The caller's LoadType goes back with the page.
                       view.showApplies(module,loadType);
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
        // Must run before any request, because every observer adds to this container.
        disposables = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe(){
        // Disposes pending requests; the container stays reusable.
        disposables.clear();
    }

}
