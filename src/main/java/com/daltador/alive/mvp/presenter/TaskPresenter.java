/*
 * Loads the current user's task list and reports task completion to the server. On ON_CREATE,
 * subscribe fetches the user's own record, stores its task list in the HPTaskHelper singleton and
 * builds the list shown to the view. Types 2 and 3 get their completion from progress kept locally
 * by LocalDataHelper, type 7 is always marked complete, and other types are left out. completeTask
 * posts a task id. On success it tells the view which row finished and broadcasts the returned
 * user record and gift pack list on the default EventBus. The session supplies the uid for both
 * requests and is exposed through getUserProfile.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.help_classes.HPTaskHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.TaskInfo;
import com.daltador.alive.common.retrofit.module.TaskAddModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.help_classes.LocalDataHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import events.ChatRoomUserList;

import okhttp3.RequestBody;

import app.contract.AccountCallback;
import app.contract.ListSelectCallback;

public class TaskPresenter implements AccountCallback {
    /**
     * The view both receives the task list and is told which row position finished.
     */
    private ListSelectCallback view;
    private ProfileSource session;

    public TaskPresenter(ListSelectCallback view, ProfileSource session) {
        this.view = view;
        this.session = session;

        this.view.setPresenter(this);
    }

    /**
     * position is not sent to the server; it only travels back to the view so the matching row can
     * be updated.
     */
    @Override
    public void completeTask(int taskId, int position) {
        RequestBody params = new RequestBodyBuilder()
                .put("task_id", taskId)
                .put("uid", session.getProfile().getId2())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).taskAdd(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TaskAddModule>() {
                               @Override
                               public void onSubscribe(Disposable d) {


                               }

                               @Override
                               public void onNext(TaskAddModule taskAddModule) {
                                   if (HttpStatusHelp.isSuccess(taskAddModule)) {

                                       view.onTaskCompleted(position);
                                       // Posted after the view update, on the main thread, to any
                                       // EventBus subscriber of ChatRoomUserList.
                                       EventBus.getDefault().post(new ChatRoomUserList(taskAddModule.getSelf(), taskAddModule.getGift_pack_list()));

                                   }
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

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        RequestBody params = new RequestBodyBuilder()
                .put("uid", session.getProfile().getId2())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSelf(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {


                    }

                    @Override
                    public void onNext(UserSelfModule userSelfModule) {

                        if (!HttpStatusHelp.isSuccess(userSelfModule)) {
                            return;
                        }


                        // The singleton is overwritten with the fresh list, which is then read
                        // back from it for filtering.
                        HPTaskHelper.getInstance().setTaskInfos(userSelfModule.getSelf().getTask_list());
                        if (HPTaskHelper.getInstance().getTaskInfos() != null && !HPTaskHelper.getInstance().getTaskInfos().isEmpty()) {
                            List<TaskInfo> result = new ArrayList<>();
                            for (TaskInfo taskInfo : HPTaskHelper.getInstance().getTaskInfos()) {
                                // Example with task_number 5: stored progress 3 marks the task
                                // incomplete, and progress 5 or more marks it complete. A stored
                                // progress of 0 always counts as incomplete, even when task_number
                                // is 0 or less.
                                if (taskInfo.getTask_type() == 2 || taskInfo.getTask_type() == 3) {
                                    int taskProgress = LocalDataHelper.getTaskProgress(session.getProfile().getId2(),
                                            taskInfo.getTask_type());
                                    if (taskProgress == 0 || taskProgress < taskInfo.getTask_number()) {
                                        taskInfo.setIs_complete(false);
                                    } else {
                                        taskInfo.setIs_complete(true);
                                    }
                                    result.add(taskInfo);
                                }
                                // A separate if, not an else branch; a type cannot be both 2 or 3
                                // and 7, so each task is added at most once.
                                if (taskInfo.getTask_type() == 7) {
                                    taskInfo.setIs_complete(true);
                                    result.add(taskInfo);
                                }
                            }


                            // Reached whenever the stored list is non-empty, so if it holds none
                            // of types 2, 3 or 7 the view gets an empty list; a null or empty task
                            // list leaves the view untouched.
                            view.showTasks(result);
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

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
    }

    @Override
    public UserSessionContext getUserProfile() {
        return session.getSession();
    }
}
