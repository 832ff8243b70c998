/*
 * Saves the user's nickname on the server, claiming a reward through a separate request before the
 * first edit. saveNickname checks rewardGranted. While it is false, saveNickname posts an award
 * request, and only after a successful response does it notify the view, set the flag and chain
 * into editNickname; once it is true, it calls editNickname directly. editNickname posts the
 * nickname with the uid. On success it writes the name into the profile copy made at construction,
 * hands that copy to CurrentSession.removeItem and shows the name. Both requests run on the io
 * scheduler with results on the main thread, and their subscriptions share one CompositeDisposable
 * that is cleared on ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.entities.profile.CurrentSession;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import app.contract.NicknamePresenter;
import app.contract.NicknameView;

public class SetSpecialNamePresenter implements NicknamePresenter {
    private ProfileSource session;
    private NicknameView view;
    private CompositeDisposable disposables;
    /**
     * False until an award response passes HttpStatusHelp.isSuccess, and never reset afterwards,
     * so for this presenter's life only saves made before that success go through the award
     * request.
     */
    private boolean rewardGranted;
    private ProfileUpdate userProfileModel;

    public SetSpecialNamePresenter(NicknameView view, ProfileSource session) {
        this.view = view;
        this.session = session;

        disposables = new CompositeDisposable();

        // Profile copy built once, at construction. Each successful edit writes the new nickname
        // into it before passing it to CurrentSession.removeItem.
        userProfileModel = CurrentSession.toProfile(session.getSession());

        this.view.setPresenter(this);
    }

    @Override
    public void saveNickname(String nickname) {
        // Example: the first save sends the award request and then the edit; a second save on the
        // same presenter sends only the edit.
        if (rewardGranted) {
            editNickname(nickname);
        } else {
            // Claims the reward first; the nickname is edited once it succeeds.
            RequestBody params = new RequestBodyBuilder()
                    .put("uid", session.getProfile().getId2())
                    .put("reward_id", 4)
                    .build();
            RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                    .awardAdd(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UserSelfModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registered so that unsubscribe on ON_DESTROY disposes a request
                            // still in flight, and its callbacks stop reaching the view.
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(UserSelfModule result) {
                            // On a non-success response the flag stays false and no edit is sent,
                            // so the next save asks for the reward again.
                            if (!HttpStatusHelp.isSuccess(result)) {
                                return;
                            }

                            view.onRewardGranted();
                            rewardGranted = true;

                            editNickname(nickname);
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

    /**
     * Posts nickname and uid to the user edit endpoint; local state and the view change only after
     * the server reports success.
     */
    private void editNickname(String nickname) {
        RequestBody params = new RequestBodyBuilder()
                .put("nickname", nickname)
                .put("uid", session.getProfile().getId2())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .edit(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (!HttpStatusHelp.isSuccess(emptyModule)) {
                            return;
                        }

                        // The same profile object is mutated on every successful edit, so it holds
                        // the last nickname the server accepted.
                        userProfileModel.setNickname(nickname);
                        CurrentSession.removeItem(userProfileModel);
                        view.showNickname(nickname);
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
    public void subscribe() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }
}
