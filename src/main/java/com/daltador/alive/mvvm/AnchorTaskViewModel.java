/*
 * Handles anchor tasks. It loads the task rules and the task list for a period, submits a new
 * task, and asks the server to initialise tasks and the power list. Each method posts a body keyed
 * by the session uid, runs the request on a new thread and handles the reply on the main thread. A
 * reply counts only when its ret is 0. Successful replies go to LiveData fields, except the power
 * list, which goes to PowerConfig. Network errors are dropped, apart from a log line in
 * loadTaskList.
 */
package com.daltador.alive.mvvm;

import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ClubAddModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.PowerListModule;
import com.daltador.alive.common.retrofit.module.TaskListNewModule;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_live.PowerConfig;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class AnchorTaskViewModel extends BaseViewModel {

    /**
     * Holds only the DataBean of a successful task-list reply. Failed or data-less replies never
     * reach it, so this class never posts null to it.
     */
    public MutableLiveData<TaskListNewModule.DataBean> taskList = new MutableLiveData<>();
    /**
     * Only ever set to TRUE. A rejected addTask shows a toast instead of posting false.
     */
    public MutableLiveData<Boolean> addTaskResult = new MutableLiveData<>();
    /**
     * Task rules arrive as a ClubAddModule and are published only when ret is 0.
     */
    public MutableLiveData<ClubAddModule> taskRule = new MutableLiveData<>();

    public void loadTaskRule() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class)
                .getTaskRule(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClubAddModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ClubAddModule clubAddModule) {
                        // A non-zero ret leaves taskRule untouched and shows nothing.
                        if (clubAddModule.getRet() == 0) {
                            taskRule.setValue(clubAddModule);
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
     * Fire-and-forget: asks the server to initialise tasks for the session uid. The reply and any
     * error are ignored, and nothing is published.
     */
    public void initTask() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .build();

        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class)
                .initTask(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule baseModule) {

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
     * Unlike the other methods here, this one uses retrofitAPI and stores its result in the
     * PowerConfig singleton instead of a LiveData field.
     */
    public void initPowerList() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .initlistPower(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PowerListModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PowerListModule powerListModule) {
                        // A non-zero ret, or a null or empty list, means nothing is written to
                        // PowerConfig.
                        if (powerListModule.getRet() == 0 &&
                                powerListModule.getList() != null &&
                                !powerListModule.getList().isEmpty()) {
                            PowerConfig.getInstance().putModel(powerListModule.getList());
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
     * The type argument is sent under the url key.
     */
    public void addTask(String type) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("url", type)
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class)
                .taskAddIns(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(EmptyModule baseModule) {
                        // ret 0 means the task was accepted. Any other ret shows the server's
                        // message as a long toast and leaves addTaskResult unchanged.
                        if (baseModule.getRet() == 0) {
                            addTaskResult.setValue(Boolean.TRUE);
                        } else {
                            ContextHelper.showToast(baseModule.getMsg(), Toast.LENGTH_LONG);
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
     * Loads the tasks for one period, sending type as periodType.
     */
    public void loadTaskList(int type) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("periodType", type)
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class)
                .taskList(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TaskListNewModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TaskListNewModule taskListModule) {
                        // Both checks are needed before setValue: ret 0 marks success, and null
                        // data is skipped so taskList observers never receive null from here.
                        if (taskListModule.getRet() == 0
                                && taskListModule.getData() != null) {
                            taskList.setValue(taskListModule.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures are only logged; taskList keeps its last value.
                        Log.e("错误","=111=="+e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
