/*
 * Presenter for the interests screen: it binds itself to the view on construction, forwards back,
 * edit and account events to the view, and uploads an edited interest list. Requests go out on the
 * io scheduler and results come back on the main thread. Each subscription is added to the shared
 * CompositeDisposable, which subscribe creates on ON_CREATE and unsubscribe clears on ON_DESTROY.
 * That order matters, because a request started before ON_CREATE would find the disposable set
 * null.
 */
package com.daltador.alive.ui.personal_center.mvp.present;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.entities.profile.UserProfileData;

import app.profile.view.AccountView;
import app.profile.view.UserInfoView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONArray;

import okhttp3.RequestBody;

public class PersonalInterestPresenter implements AccountView {
    /**
     * Session passed in by the caller; it is handed unchanged to the view together with each
     * account shown.
     */
    private UserSessionContext profileSource;

    private CompositeDisposable disposables;
    private UserInfoView view;

    public PersonalInterestPresenter(UserInfoView view, UserSessionContext source) {
        this.view = view;
        this.profileSource=source;
        // Registering here lets the view call back into the presenter as soon as construction
        // finishes.
        view.setPresenter(this);
    }

    public void onBackClick() {
        view.onReady();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        disposables=new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void showAccount(UserProfileData account) {
        view.showUserInfo(profileSource,account);
    }

    public void onEditClick() {
        view.onRefresh();
    }

    @Override
    public void showProfile(ProfileUpdate update) {
        RequestBodyBuilder requestBodyBuilder=new RequestBodyBuilder();
        requestBodyBuilder
                .put("uid",update.getUid());
        JSONArray tagArray=new JSONArray();
        // Each tag is copied into a JSON array, and the array's string form becomes the hobby
        // field, so tags music and art are sent as ["music","art"] and an empty list sends [].
        for(String tag:(List<String>) update.getInterestsArray()) {
            tagArray.put(tag);
        }
        requestBodyBuilder
                .put("hobby",tagArray.toString());
        RequestBody params=requestBodyBuilder.build();

        API.UserApi api= RetrofitNetwork.retrofitAPI.create(API.UserApi.class);
        Observable<EmptyModule> User_if_chat=api.edit(params);
        User_if_chat.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                               @Override
                               public void onSubscribe(Disposable d) {
                                   // Tracked so that ON_DESTROY disposes a request still in
                                   // flight; neither the response nor any error is used
                                   // afterwards.
                                   disposables.add(d);
                               }

                               @Override
                               public void onNext(EmptyModule socialChatModule) {

                               }

                               @Override
                               public void onError(Throwable e) {

                               }

                               @Override
                               public void onComplete() {

                               }
                           }
                );
    }
}
