/*
 * Sends club membership requests for the profile given at construction: apply, cancel an
 * application and remove an application. Each of the three calls builds a body with the club id,
 * the user's uid and type 2, then subscribes on the io scheduler. On a success response it posts a
 * GroupEmptyHolder on EventBus instead of calling the view. The subscription set is created in the
 * constructor, but none of the three requests is added to it, so destroy does not cancel them.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ClubAddModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.ProfileSource;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import events.GroupEmptyHolder;

import okhttp3.RequestBody;

import app.contract.LiveProgressView;
import contract.ClubDetailInfoView;

public class ClubDetailInfoPresenter implements LiveProgressView {
    private ClubDetailInfoView view;
    private CompositeDisposable disposables;
    private ProfileSource userProfile;

    public ClubDetailInfoPresenter(ClubDetailInfoView view, ProfileSource userProfile) {
        this.view = view;
        this.userProfile = userProfile;
        // Created here rather than on ON_CREATE, which leaves subscribe with nothing to do and
        // lets unsubscribe find a set at any time.
        disposables = new CompositeDisposable();
        view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }

    /**
     * Uses the clubApply endpoint; only a response that HttpStatusHelp.isSuccess accepts posts the
     * event, so failures and errors reach no one.
     */
    @Override
    public void applyToClub(int id, int amount) {
        RequestBody params = new RequestBodyBuilder()
                .put("family_id", id)
                .put("uid", userProfile.getProfile().getUid())
                .put("type", 2)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .clubApply(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClubAddModule>() {
                    // The Disposable is dropped, so this request cannot be cancelled through the
                    // presenter.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ClubAddModule emptyModule) {
                        // Listeners of GroupEmptyHolder learn of the change only through EventBus;
                        // this presenter never calls the view for these requests.
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            EventBus.getDefault().post(new GroupEmptyHolder());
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
     * Same body as an application plus the application's own id, sent to clubApplyCancel.
     */
    @Override
    public void cancelClubApply(int id, int applyId) {
        RequestBody params = new RequestBodyBuilder()
                .put("family_id", id)
                .put("uid", userProfile.getProfile().getUid())
                .put("id", applyId)
                .put("type", 2)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .clubApplyCancel(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // Non-success responses and errors post nothing.
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            EventBus.getDefault().post(new GroupEmptyHolder());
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
     * Same body as cancelClubApply but sent to clubApplyDel; the outcome is reported the same way,
     * through a GroupEmptyHolder on success.
     */
    @Override
    public void removeClubApply(int id, int applyId) {
        RequestBody params = new RequestBodyBuilder()
                .put("family_id", id)
                .put("uid", userProfile.getProfile().getUid())
                .put("id", applyId)
                .put("type", 2)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .clubApplyDel(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            EventBus.getDefault().post(new GroupEmptyHolder());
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
