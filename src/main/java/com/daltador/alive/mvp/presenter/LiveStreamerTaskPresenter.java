/*
 * Loads and changes the streamer's missions. loadMissions chains two requests: mission info first,
 * then the mission list only if the info succeeded, and the view gets both results together.
 * checkMission and addMission each post one request and report the outcome to the view. Every
 * request reads the uid from the current session holder when it is built. All subscriptions,
 * including the inner stage of the chain, go into one composite that ON_DESTROY clears.
 */
package com.daltador.alive.mvp.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.LiveMission;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.MissionInfoModule;
import com.daltador.alive.common.retrofit.module.MissionListModule;
import com.daltador.alive.entities.profile.BaseChatHolder;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import app.contract.MissionView;
import contract.MissionListView;

public class LiveStreamerTaskPresenter implements MissionView {

    private MissionListView view;
    /**
     * Made in the constructor, so calls can run before ON_CREATE. It holds both stages of
     * loadMissions, and clearing it cancels whichever stage is running.
     */
    private CompositeDisposable disposables;

    public LiveStreamerTaskPresenter(MissionListView view) {
        this.view = view;
        this.disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    @Override
    public void loadMissions() {
        // The uid is read each time, so it follows the current session.
        RequestBody requestParams = new RequestBodyBuilder()
                .put("uid", BaseChatHolder.getCurrentSessionHolder().getProfile().getUid())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .missionInfo(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MissionInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(MissionInfoModule missionInfoModule) {

                        // If the info request fails, the list is not asked for and the view is not
                        // told.
                        if (HttpStatusHelp.isSuccess(missionInfoModule)) {

                            //获取任务列表
                            RequestBody requestParams = new RequestBodyBuilder()
                                    .put("uid", BaseChatHolder.getCurrentSessionHolder().getProfile().getUid())
                                    .build();

                            // The second request starts from inside the first one's callback, so
                            // the two run one after another and never at the same time.
                            RetrofitNetwork.retrofitAPI.create(API.MissionApi.class)
                                    .getList(requestParams)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<MissionListModule>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            // The inner subscription joins the same composite, so
                                            // destroy also cancels the list request.
                                            disposables.add(d);
                                        }

                                        @Override
                                        public void onNext(MissionListModule module) {

                                            if (HttpStatusHelp.isSuccess(module)) {
                                                // The info from the outer response is paired with
                                                // this list. The view gets nothing unless both
                                                // succeeded.
                                                view.showMissions(missionInfoModule.getInfo(), module);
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

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void checkMission(int position, int mission_id) {
        // position is not sent; it is handed back to the view so it can find the row.
        RequestBody requestParams = new RequestBodyBuilder()
                .put("uid", BaseChatHolder.getCurrentSessionHolder().getProfile().getUid())
                .put("mission_id", mission_id)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .checkMission(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {

                        if (HttpStatusHelp.isSuccess(module)) {
                            // On success the server's message goes back with the row position, and
                            // the method stops here.
                            view.onMissionChecked(position, module.getMsg());
                            return;
                        }
                        // Of the failures, only ret 2 with a non-empty message is shown; ret 2
                        // with an empty message, or any other code, shows nothing.
                        if (module.getRet() == 2 && !TextUtils.isEmpty(module.getMsg()))
                            view.showMissionMessage(module.getMsg());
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
    public void addMission(LiveMission.Mission mission) {
        RequestBody requestParams = new RequestBodyBuilder()
                .put("uid", BaseChatHolder.getCurrentSessionHolder().getProfile().getUid())
                .put("mission_id", mission.getId())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .addMission(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            // The view gets back the mission object the caller passed in, not data
                            // from the response.
                            view.onMissionAdded(mission);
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

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Cancels any mission request still running, so its callbacks no longer reach the view.
        disposables.clear();
    }
}
