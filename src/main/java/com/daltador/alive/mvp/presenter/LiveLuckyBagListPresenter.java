/*
 * Fetches the lucky-bag list for a live room on behalf of a user and passes the data to the view
 * when the server reports success. It uses the retrofitNewAPI instance, sends the request on an IO
 * thread and handles the result on the main thread. The subscription is added to the inherited
 * disposables container. liveUid and uid are public and are read only when a request is built.
 */
package com.daltador.alive.mvp.presenter;

import app.contract.LiveLuckyBagListView;
import app.presenter.LifecycleView;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LuckyBagListModule;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class LiveLuckyBagListPresenter extends BaseLifecyclePresenter implements LifecycleView
{

    /**
     * Both public fields are read on each loadLuckyBagList call, so changing them affects the next
     * request.
     */
    public int liveUid;
    public String uid;

    private LiveLuckyBagListView view;

    public LiveLuckyBagListPresenter(LiveLuckyBagListView view, int liveUid, String uid)
    {
        this.view = view;
        this.liveUid = liveUid;
        this.uid = uid;
    }

    private static void checkSubscription(Disposable disposable) {
        if(!disposable.isDisposed()){

        }
    }

    public void loadLuckyBagList(){
        // The body carries the user's uid and the room id under the key liveUId.
        RequestBody params = new RequestBodyBuilder().put("uid",uid).put("liveUId",liveUid).build();
        RetrofitNetwork.retrofitNewAPI
                .create(API.LiveApi.class)
                .luckyBagList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((Disposable d) -> checkSubscription(d))
                .subscribe(new Observer<LuckyBagListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracking the subscription in the inherited container lets it be disposed
                        // along with the presenter's other work.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(LuckyBagListModule module) {
                        // A response that HttpStatusHelp rejects does not reach the view.
                        if(HttpStatusHelp.isSuccess(module)){
                            view.onItems(module.getData());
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
