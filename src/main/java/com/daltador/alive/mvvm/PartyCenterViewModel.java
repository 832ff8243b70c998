/*
 * Fetches the party page's audio tags, checks whether the signed-in user may open a party room,
 * and loads pages of the live-room list with rooms of blocked hosts removed. Each request builds
 * its body with RequestBodyBuilder, runs on the io scheduler and delivers on the main thread, and
 * its subscription is handed to addDisposable from BaseViewModel. Results reach the screen either
 * through the LiveData fields or through caller-supplied callbacks. requestLiveList chains two
 * calls: the room page is fetched first, then the block list, and the success callback only runs
 * once the second call answers.
 */
package com.daltador.alive.mvvm;

import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.BlockAllListModule;
import com.daltador.alive.common.retrofit.module.HomeSingleModule;
import com.daltador.alive.common.retrofit.module.HomeTagModule;
import com.daltador.alive.common.retrofit.module.LiveCheckModule;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.daltador.alive.rest.request.RequestParams;

public class PartyCenterViewModel extends BaseViewModel {
    /**
     * Latest response from loadAudioTag; it is set whatever the ret code, so observers also
     * receive failed responses.
     */
    public MutableLiveData<HomeTagModule> audioTags;
    public MutableLiveData<HomeSingleModule> partyList;
    /**
     * Set by checkLive only when the server answers ret 0; other answers show a toast and leave
     * the previous value.
     */
    public MutableLiveData<LiveCheckModule> liveCheck;

    /**
     * All holders start empty, so a screen can observe them before any request has been made.
     */
    public PartyCenterViewModel() {
        this.audioTags = new MutableLiveData<>();
        this.partyList = new MutableLiveData<>();
        this.liveCheck = new MutableLiveData();
    }

    /**
     * Requests tags for the session user's uid. errorAction may be null and runs only when the
     * request itself fails, not when the server returns a nonzero ret.
     */
    public void loadAudioTag(final Functions.IAction errorAction) {
        RequestParams requestParams = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.HomeApi.class)
                .getAudioTag(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeTagModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the base view model so it is tracked
                        // together with the other requests.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(HomeTagModule homeTagModule) {
                        // The value is posted before the ret check, so observers see error
                        // responses too; a nonzero ret additionally shows the server message as a
                        // short toast.
                        audioTags.setValue(homeTagModule);
                        if (homeTagModule.getRet() != 0) {
                            ContextHelper.showToast(homeTagModule.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (errorAction != null) {
                            errorAction.run();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Asks the live API whether the session user may start a room, with is_party set to true. The
     * answer is only visible through liveCheck; there is no callback.
     */
    public void checkLive() {
        RequestParams requestParams = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("is_party", true)
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .check(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveCheckModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(LiveCheckModule liveCheckModule) {
                        // ret 0 publishes the result; any other ret shows a long toast only when
                        // the message is non-empty, so a failure with an empty message changes
                        // nothing on screen.
                        if (liveCheckModule != null && liveCheckModule.getRet() == 0) {
                            liveCheck.setValue(liveCheckModule);
                        } else if (liveCheckModule.getRet() != 0 && !liveCheckModule.getMsg().isEmpty()) {
                            ContextHelper.showToast(liveCheckModule.getMsg(), Toast.LENGTH_LONG);
                        }
                    }

                    // Request failures are dropped here, and liveCheck keeps whatever value it
                    // had.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads one page of rooms of the given type. loadType is not sent; it is passed back to
     * successAction unchanged so the caller knows which kind of load finished. The uid here comes
     * from IMHelp rather than from CurrentSession.
     */
    public void requestLiveList(
            final LoadType loadType,
            int type,
            int pageIndex,
            final Functions.IAction2<HomeSingleModule, LoadType> successAction,
            final Functions.IAction errorAction) {
        RequestParams requestParams = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getLoginUser())
                .put("type", type)
                .put("pageindex", pageIndex)
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.HomeApi.class)
                .getAudioList(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeSingleModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(HomeSingleModule homeSingleModule) {
                        // Started only after the room page has arrived: fetches the ids of users
                        // the current user has blocked, so their rooms can be removed from this
                        // page.
                        RequestParams requestParams = new RequestBodyBuilder()
                                .put("uid", IMHelp.getInstance().getLoginUser())
                                .build();
                        RetrofitNetwork.retrofitAPI
                                .create(API.UserApi.class)
                                .blackAllList(requestParams)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<BlockAllListModule>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        addDisposable(d);
                                    }

                                    @Override
                                    public void onNext(BlockAllListModule blockAllListModule) {
                                        // When the block list call is not a success, filtering is
                                        // skipped and the page is passed on unfiltered;
                                        // successAction still runs below.
                                        if (HttpStatusHelp.isSuccess(blockAllListModule)) {
                                            HomeSingleModule.InfoBean info = homeSingleModule.getInfo();
                                            if (info != null && info.getLive_list() != null) {
                                                // drop rooms hosted by blocked users
                                                for (int x = info.getLive_list().size() - 1; x >= 0; x--) {
                                                    for (Integer y : blockAllListModule.getList()) {
                                                        if (((LiveListData) info.getLive_list().get(x)).getUid() == y) {
                                                            info.getLive_list().remove(x);
                                                            // Stops scanning block ids once the room is gone;
                                                            // continuing would read get(x) for a different room,
                                                            // or past the end when x was the last index.
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // The same module instance is returned, filtered in place,
                                        // so the caller sees the reduced live_list.
                                        if (successAction != null) {
                                            successAction.invoke(homeSingleModule, loadType);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A failed block list request reports through the same
                                        // errorAction as a failed page request, and in that case
                                        // the fetched page is not delivered.
                                        if (errorAction != null) {
                                            errorAction.run();
                                        }
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }

                    // The page request failed, so the block list request is never made.
                    @Override
                    public void onError(Throwable e) {
                        if (errorAction != null) {
                            errorAction.run();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
