/*
 * Drives a task center with two task lists, daily and seven-day sign-in, reward claims and a
 * red-point flag, each result published into its own public LiveData. Every method sends the
 * current uid, subscribes off the main thread and observes on the Android main thread, which lets
 * callbacks call setValue directly. Task calls also send showLevel, derived from login info held
 * by MainViewModel. A successful claim or sign-in publishes its result, then reloads the list it
 * changed and the red point. Errors are ignored, and rejected claims and sign-ins toast the server
 * message when one is given.
 */
package com.daltador.alive.mvvm;

import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LiveOneModule;
import com.daltador.alive.common.retrofit.module.SignConfirmModule;
import com.daltador.alive.common.retrofit.module.SignModule;
import com.daltador.alive.common.retrofit.module.TaskCenterCompleteModule;
import com.daltador.alive.common.retrofit.module.TaskCenterRedPointModule;
import com.daltador.alive.common.retrofit.module.TaskCenterSignModule;
import com.daltador.alive.common.retrofit.module.TaskCenterTaskModule;
import com.daltador.alive.common.retrofit.module.UserLoginInfoModule;
import com.daltador.alive.entities.profile.CurrentSession;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import com.daltador.alive.rest.request.RequestParams;

public class TaskCenterViewModel extends BaseViewModel {

    /**
     * Sign list data as loaded by loadSignList, with each week and continuous entry already
     * stamped with the shared day counters.
     */
    public MutableLiveData<TaskCenterSignModule.DataBean> signListLiveData = new MutableLiveData<>();

    /**
     * Result of signIn; set before the sign list and red point reload.
     */
    public MutableLiveData<TaskCenterCompleteModule> signInLiveData = new MutableLiveData<>();


    /**
     * Result of takeSignReward, carrying the reward list the caller passed in.
     */
    public MutableLiveData<TaskCenterCompleteModule> signRewardLiveData = new MutableLiveData<>();

    /**
     * First task list, loaded with fatherTaskId 5; loadSecondTaskList fills secondTaskListLiveData
     * the same way with 6.
     */
    public MutableLiveData<TaskCenterTaskModule.DataBean> taskListLiveData = new MutableLiveData<>();

    /**
     * Result of takeTaskReward with the caller's reward list attached.
     */
    public MutableLiveData<TaskCenterCompleteModule> taskRewardLiveData = new MutableLiveData<>();


    /**
     * Filled by loadSecondTaskList on ret 0 with data present.
     */
    public MutableLiveData<TaskCenterTaskModule.DataBean> secondTaskListLiveData = new MutableLiveData<>();


    /**
     * Result of takeSecondTaskReward with the caller's reward list attached.
     */
    public MutableLiveData<TaskCenterCompleteModule> secondTaskRewardLiveData = new MutableLiveData<>();

    /**
     * Refreshed after every successful claim or sign-in, as well as on direct loadRedPoint calls.
     */
    public MutableLiveData<TaskCenterRedPointModule> redPointLiveData = new MutableLiveData<>();

    /**
     * Set by loadSignInfo only when signInStatus is not -1, so a -1 reply leaves the last value in
     * place.
     */
    public MutableLiveData<SignModule> signInfoLiveData = new MutableLiveData<>();

    /**
     * Result of confirmSignIn, set only on ret 0.
     */
    public MutableLiveData<SignConfirmModule> signConfirmLiveData = new MutableLiveData<>();

    /**
     * Set by loadTaskInto on responses HttpStatusHelp.isSuccess accepts.
     */
    public MutableLiveData<LiveOneModule> taskIntoLiveData = new MutableLiveData<>();


    /**
     * Example: with no attached activity ViewModelHelper returns null, or with no login info
     * cached yet, showLevel stays 0; cached info with a login count of 3 sends 1. The uid is read
     * without checks, so a session with a profile must exist.
     */
    public void loadTaskList() {
        MainViewModel mainViewModel = (MainViewModel) ViewModelHelper.getInstance().get(MainViewModel.class);
        // showLevel is 1 once the user has logged in at least once
        int showLevel = 0;
        // The chained checks let any missing piece, view model or cached login info, fall back to
        // 0 rather than throw.
        if (mainViewModel != null && mainViewModel.userLoginInfoData.getValue() != null && ((UserLoginInfoModule) mainViewModel.userLoginInfoData.getValue()).getData().getLoginCount() > 0) {
            showLevel = 1;
        }
        RequestParams params =
                new RequestBodyBuilder()
                        .put("uid", CurrentSession.getInstance().getProfile().getUid())
                        .put("fatherTaskId", 5)
                        .put("showLevel", showLevel)
                        .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class)
                .taskCenterTaskList(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TaskCenterTaskModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription through addDisposable ties the request to
                        // this view model's disposables.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(TaskCenterTaskModule module) {
                        // A response with ret 0 but no data is dropped, so observers keep the
                        // previous list.
                        if (module.getRet() == 0 && module.getData() != null) {
                            taskListLiveData.setValue(module.getData());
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
     * Claims the reward for one task. The list argument is not sent; it is attached to the
     * successful response so observers receive it together with the server result.
     */
    public void takeTaskReward(int sysId, List list) {
        MainViewModel mainViewModel = (MainViewModel) ViewModelHelper.getInstance().get(MainViewModel.class);
        int showLevel = 0;
        if (mainViewModel != null && mainViewModel.userLoginInfoData.getValue() != null && ((UserLoginInfoModule) mainViewModel.userLoginInfoData.getValue()).getData().getLoginCount() > 0) {
            showLevel = 1;
        }
        // The same endpoint serves both task lists; only the LiveData set and the list reloaded
        // afterwards differ between this method and takeSecondTaskReward.
        RequestParams params =
                new RequestBodyBuilder()
                        .put("uid", CurrentSession.getInstance().getProfile().getUid())
                        .put("showLevel", showLevel)
                        .put("sysId", sysId)
                        .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class)
                .taskCenterTaskGetReward(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TaskCenterCompleteModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(TaskCenterCompleteModule module) {
                        // The reward is published before loadTaskList and loadRedPoint start, and
                        // those reloads run only on success, so a refused claim leaves both the
                        // list and the red point as they were.
                        if (module.getRet() == 0) {
                            module.setRewardList(list);
                            taskRewardLiveData.setValue(module);
                            loadTaskList();
                            loadRedPoint();
                        } else if (module.getMsg() != null){
                            // A refusal with no message shows nothing, and transport errors reach
                            // onError, which does nothing.
                            ContextHelper.makeToast(ContextHelper.getContext(), module.getMsg(), Toast.LENGTH_SHORT).show();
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
     * Guards only against a missing session; unlike the other loads it uses the io scheduler and
     * goes to retrofitAPI's LiveApi rather than the user task API.
     */
    public void loadTaskInto() {
        if (CurrentSession.getInstance() == null) {
            return;
        }
        RequestParams params =
                new RequestBodyBuilder()
                        .put("uid", CurrentSession.getInstance().getProfile().getUid())
                        .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .taskInto(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveOneModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LiveOneModule module) {
                        // Uses HttpStatusHelp.isSuccess rather than checking ret directly as the
                        // other callbacks here do.
                        if (HttpStatusHelp.isSuccess(module)) {
                            taskIntoLiveData.setValue(module);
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
     * Same flow as loadTaskList, differing only in fatherTaskId 6 and the LiveData it fills.
     */
    public void loadSecondTaskList() {
        MainViewModel mainViewModel = (MainViewModel) ViewModelHelper.getInstance().get(MainViewModel.class);
        int showLevel = 0;
        if (mainViewModel != null && mainViewModel.userLoginInfoData.getValue() != null && ((UserLoginInfoModule) mainViewModel.userLoginInfoData.getValue()).getData().getLoginCount() > 0) {
            showLevel = 1;
        }
        RequestParams params =
                new RequestBodyBuilder()
                        .put("uid", CurrentSession.getInstance().getProfile().getUid())
                        .put("fatherTaskId", 6)
                        .put("showLevel", showLevel)
                        .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class)
                .taskCenterTaskList(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TaskCenterTaskModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(TaskCenterTaskModule module) {
                        if (module.getRet() == 0 && module.getData() != null) {
                            secondTaskListLiveData.setValue(module.getData());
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
     * Mirror of takeTaskReward for the second list: on success it publishes to
     * secondTaskRewardLiveData and reloads the second list instead of the first, plus the red
     * point.
     */
    public void takeSecondTaskReward(int sysId, List list) {
        MainViewModel mainViewModel = (MainViewModel) ViewModelHelper.getInstance().get(MainViewModel.class);
        int showLevel = 0;
        if (mainViewModel != null && mainViewModel.userLoginInfoData.getValue() != null && ((UserLoginInfoModule) mainViewModel.userLoginInfoData.getValue()).getData().getLoginCount() > 0) {
            showLevel = 1;
        }
        RequestParams params =
                new RequestBodyBuilder()
                        .put("uid", CurrentSession.getInstance().getProfile().getUid())
                        .put("sysId", sysId)
                        .put("showLevel", showLevel)
                        .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class)
                .taskCenterTaskGetReward(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TaskCenterCompleteModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(TaskCenterCompleteModule module) {
                        // On ret 0 the second reward is published before the second list and red
                        // point reload; a refusal only shows the server message if one is present.
                        if (module.getRet() == 0) {
                            module.setRewardList(list);
                            secondTaskRewardLiveData.setValue(module);
                            loadSecondTaskList();
                            loadRedPoint();
                        } else if (module.getMsg() != null) {
                            ContextHelper.makeToast(ContextHelper.getContext(), module.getMsg(), Toast.LENGTH_SHORT).show();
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
     * Unlike the other loads it returns quietly when there is no session or no profile, instead of
     * failing on getUid.
     */
    public void loadRedPoint() {
        if (CurrentSession.getInstance() == null) {
            return;
        }
        if (CurrentSession.getInstance().getProfile() == null) {
            return;
        }
        MainViewModel mainViewModel = (MainViewModel) ViewModelHelper.getInstance().get(MainViewModel.class);
        int showLevel = 0;
        // Computed exactly as in the task loads.
        if (mainViewModel != null && mainViewModel.userLoginInfoData.getValue() != null && ((UserLoginInfoModule) mainViewModel.userLoginInfoData.getValue()).getData().getLoginCount() > 0) {
            showLevel = 1;
        }
        RequestParams params =
                new RequestBodyBuilder()
                        .put("uid", CurrentSession.getInstance().getProfile().getUid())
                        .put("showLevel", showLevel)
                        .build();
        // The red dot endpoint is on retrofitNewAPI like the task calls and receives the same
        // showLevel.
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class)
                .getRedDot(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TaskCenterRedPointModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(TaskCenterRedPointModule model) {
                        if (model.getRet() == 0) {
                            // the module shows a red point if any entry has one
                            for (TaskCenterRedPointModule.DataBean dataBean : model.getData()) {
                                // Resetting inside the loop means the flag ends true only if a red
                                // entry is reached. Example: entries false, true, false set false,
                                // then false, then true and stop. An empty data list never enters
                                // the loop and leaves the flag as the module had it.
                                model.setRedPoint(false);
                                if (dataBean.isRedRot()) {
                                    model.setRedPoint(true);
                                    break;
                                }
                            }
                            // Published on ret 0 whether or not any entry is red, so observers can
                            // clear a dot as well as show one.
                            redPointLiveData.setValue(model);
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
     * Reloaded after signIn and takeSignReward succeed, so the stamped counters below follow the
     * latest server reply.
     */
    public void loadSignList() {
        RequestParams params =
                new RequestBodyBuilder()
                        .put("uid", CurrentSession.getInstance().getProfile().getUid())
                        .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class)
                .taskCenterSignList(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TaskCenterSignModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(TaskCenterSignModule module) {
                        // Both loops below need the data present, so ret 0 with null data
                        // publishes nothing.
                        if (module.getRet() == 0 && module.getData() != null) {
                            TaskCenterSignModule.DataBean dataBean = module.getData();
                            // Every week entry receives weekNum and every continuous entry
                            // receives signContinuousDay, so each item carries the shared counters
                            // without a reference back to the parent DataBean.
                            for (TaskCenterSignModule.WeekListBean weekListBean : dataBean.getWeekList()) {
                                weekListBean.setCurrentDay(dataBean.getWeekNum());
                            }
                            for (TaskCenterSignModule.ContinuousListBean continuousListBean : dataBean.getContinuousList()) {
                                continuousListBean.setSignContinuousDay(dataBean.getSignContinuousDay());
                            }
                            // The stamped DataBean itself is published, not the outer module.
                            signListLiveData.setValue(dataBean);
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
     * Feeds signInfoLiveData and reloads nothing else; confirmSignIn calls get7DaySignIn
     * separately.
     */
    public void loadSignInfo() {
        RequestParams params =
                new RequestBodyBuilder()
                        .put("uid", CurrentSession.getInstance().getProfile().getUid())
                        .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class)
                .get7DaySignInInfo(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SignModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(SignModule module) {
                        // A signInStatus of -1 is treated like a failure and never reaches
                        // observers.
                        if (module.getRet() == 0 && module.getData() != null && module.getData().getSignInStatus() != -1) {
                            signInfoLiveData.setValue(module);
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
     * Claims the sign-in reward for the given day; as with the task claims, the list is kept
     * locally and attached to the successful response.
     */
    public void takeSignReward(int day, List list) {
        RequestParams params =
                new RequestBodyBuilder()
                        .put("uid", CurrentSession.getInstance().getProfile().getUid())
                        .put("day", day)
                        .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class)
                .taskCenterSignGetReward(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TaskCenterCompleteModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(TaskCenterCompleteModule module) {
                        // On success the sign list and red point are reloaded after publishing,
                        // mirroring the task claims.
                        if (module.getRet() == 0) {
                            // The caller's list is attached before setValue so observers get both
                            // together.
                            module.setRewardList(list);
                            signRewardLiveData.setValue(module);
                            loadSignList();
                            loadRedPoint();
                        } else if (module.getMsg() != null) {
                            ContextHelper.makeToast(ContextHelper.getContext(), module.getMsg(), Toast.LENGTH_SHORT).show();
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
     * Performs the daily sign-in; no reward list is attached, and success reloads the sign list
     * and red point.
     */
    public void signIn() {
        RequestParams params =
                new RequestBodyBuilder()
                        .put("uid", CurrentSession.getInstance().getProfile().getUid())
                        .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class)
                .taskCenterSignIn(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TaskCenterCompleteModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(TaskCenterCompleteModule module) {
                        // Publishing comes before the reloads, so observers handle the sign-in
                        // result before the refreshed list arrives.
                        if (module.getRet() == 0) {
                            signInLiveData.setValue(module);
                            loadSignList();
                            loadRedPoint();
                        } else if (module.getMsg() != null) {
                            ContextHelper.makeToast(ContextHelper.getContext(), module.getMsg(), Toast.LENGTH_SHORT).show();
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
     * Calls get7DaySignIn and publishes the reply to signConfirmLiveData on ret 0; unlike signIn
     * it reloads nothing afterwards, so callers needing fresh sign info call loadSignInfo
     * themselves.
     */
    public void confirmSignIn() {
        RequestParams params =
                new RequestBodyBuilder()
                        .put("uid", CurrentSession.getInstance().getProfile().getUid())
                        .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class)
                .get7DaySignIn(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SignConfirmModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(SignConfirmModule module) {
                        // A refusal without a message is dropped silently.
                        if (module.getRet() == 0) {
                            signConfirmLiveData.setValue(module);
                        } else if (module.getMsg() != null) {
                            ContextHelper.makeToast(ContextHelper.getContext(), module.getMsg(), Toast.LENGTH_SHORT).show();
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
