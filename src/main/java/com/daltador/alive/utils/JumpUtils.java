/*
 * Routes a notification payload to a screen: with no payload or no logged-in user the app is
 * started through the splash activity; otherwise the action code opens an in-app browser, or asks
 * the backend for a live room and announces it on the EventBus.
 */
package com.daltador.alive.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.daltador.alive.common.entities.event.RoomEnterEvent;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.PushValueModule;
import com.daltador.alive.common.retrofit.module.UserLiveInfo2Module;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.ui.activities.ActivitySimpleBrowser;
import com.daltador.alive.ui.activities.ActivitySplash;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import okhttp3.RequestBody;

public abstract class JumpUtils {

    public static void jumpByPushExt(int action, PushValueModule.PushExtBean pushExt, Context context) {

        Intent intent;
        // FLAG_ACTIVITY_NEW_TASK is set on every start here, which is required when context is not
        // an activity.
        if (pushExt == null) {
            intent = new Intent(context, ActivitySplash.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }

        String url = HPChatContextHelper.getInstance().buildRechargeUrl(pushExt.getParam());
        url = HPChatContextHelper.getInstance().buildRechargeUrl(pushExt.getParam());

        if (!IMHelp.getInstance().isLoggedIn()) {
            // 未登录时先经过启动页
            intent = new Intent(context, ActivitySplash.class);
            // The splash activity receives the action code, plus param as Result and the activity
            // title as Title, each only when non-null and non-empty.
            intent.putExtra("Action", action);
            if (pushExt.getParam() != null && !pushExt.getParam().isEmpty()) {
                intent.putExtra("Result", pushExt.getParam());
            }
            if (pushExt.getActivityTitle() != null && !pushExt.getActivityTitle().isEmpty()) {
                intent.putExtra("Title", pushExt.getActivityTitle());
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            handleAction(action, pushExt.getParam(), pushExt.getActivityTitle(), context);
        }
    }

    /**
     * Action 0 opens the browser on the URL built from result; action 1 enters the live room whose
     * user id is result. A null result, or any other action code, does nothing.
     */
    public static void handleAction(int action, String result, String title, Context context) {
        switch (action) {
            case 0:
                if (result == null) {
                    return;
                }

                String url = HPChatContextHelper.getInstance().buildRechargeUrl(result);

                Intent intent = new Intent(context, ActivitySimpleBrowser.class);
                intent.putExtra("Uri", url);
                // Only null is skipped, so an empty title is still passed.
                if (title != null) {
                    intent.putExtra("Title", title);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 1:
                if (result == null) {
                    return;
                }


                // No room is entered when there is no current activity or when the current one's
                // class name contains ActivityLivePush.
                Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
                if (activity != null) {
                    if (!activity.getLocalClassName().contains("ActivityLivePush")) {
                        enterLiveRoom(result);
                    }
                }


                break;
        }
    }

    /**
     * Looks up the room for the given live_uid; only ret 0 leads to a RoomEnterEvent posted on the
     * default EventBus from the main thread, while other codes and network errors are dropped.
     */
    private static void enterLiveRoom(String liveUid) {
        RequestBody params = new RequestBodyBuilder().put("live_uid", liveUid).build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .getUserLiveInfo2(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserLiveInfo2Module>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserLiveInfo2Module module) {
                        if (module.getRet() == 0) {
                            EventBus.getDefault().post(new RoomEnterEvent(module.getLiveListData()));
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
