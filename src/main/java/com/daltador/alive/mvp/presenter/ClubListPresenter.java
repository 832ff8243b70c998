/*
 * Runs the club list screen: it fetches recommended clubs, the user's own record and a family
 * check, each on the io scheduler, with the answer shown through a ModuleListView on the main
 * thread. ON_CREATE creates the CompositeDisposable and registers with EventBus, ON_RESUME then
 * reloads the recommendations, and ON_DESTROY unregisters and clears. Lifecycle order puts
 * ON_CREATE before ON_RESUME, so disposables exists when the resume load subscribes. LevelHolder
 * events posted elsewhere trigger a reload of the user's own record.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.contract.LiveStateView;
import app.contract.ModuleListView;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ClubRecommendModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.ProfileSource;

import events.LevelHolder;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClubListPresenter implements LiveStateView {
    /**
     * Package-private so FollowResultObserver in this package can reach onFollowResult.
     */
    ModuleListView view;
    private ProfileSource profile;
    /**
     * Created in ON_CREATE; the recommendation and user-record requests add their subscriptions
     * here, requestJoinClub's does not.
     */
    private CompositeDisposable disposables;

    public ClubListPresenter(ModuleListView view, ProfileSource profile) {
        this.view = view;
        this.profile = profile;

        view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // Registering here and unregistering in ON_DESTROY limits LevelHolder delivery to the
        // screen's lifetime.
        disposables = new CompositeDisposable();
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        disposables.clear();
    }

    @Override
    public void loadClubRecommend() {
        RequestBody params = new RequestBodyBuilder()
                .put("uid", profile.getProfile().getUid())
                .build();
        // The module reaches showRecommended without a status check.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .clubRecommendList(params)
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
    public void loadUserSelf() {
        RequestBody params = new RequestBodyBuilder()
                .put("uid", profile.getProfile().getUid())
                .build();
        // Also run for LevelHolder events; the answer goes to showUserSelf without a status check.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .userSelf(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule module) {
                        view.showUserSelf(module);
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
    public void requestJoinClub() {
        // type 1 is sent to userFamilyCheck; onNext below filters the answer before the view sees
        // it.
        RequestBody params = new RequestBodyBuilder()
                .put("uid", profile.getProfile().getUid())
                .put("type", 1)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .userFamilyCheck(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserSelfModule module) {
                        // Only the apply flag and the family name, id and apply id reach the view,
                        // not the whole module, and only when the server answers the check.
                        if (HttpStatusHelp.isSuccess(module))
                            view.showFamilyCheck(module.getApply(),
                                module.getFamily_name(),
                                module.getFamily_id(),
                                module.getFamily_apply_id());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Runs on every resume, including the first after ON_CREATE, so the list is fetched again
        // each time the screen returns to the front.
        loadClubRecommend();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateClubList(LevelHolder levelHolder) {
        // Levels 1, 2 and 3 all reload the user's record, the case 2 branch doing the same as 1
        // and 3; any other level is ignored.
        switch (levelHolder.getLevel()) {
            case 1:
            case 3:
                loadUserSelf();
                break;
            case 2:
                loadUserSelf();
                break;
            default:
                break;
        }
    }
}
