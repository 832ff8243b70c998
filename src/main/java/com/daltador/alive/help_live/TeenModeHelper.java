/*
 * Checks the user's teen-mode status with the server and drives the teen-mode screens from the
 * reply. One shared instance keeps the prompt dialog and a countdown timer. check sends the uid.
 * With no info, it shows the dialog after 800 ms when the display flag is set. With info, a
 * countdown of 0 opens the settings screen at once. Otherwise it starts a timer for that many
 * seconds, which later opens the settings screen, and shows the list screen now. finishTeen
 * cancels that timer.
 */
package com.daltador.alive.help_live;

import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.TeenModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.ui.activities.ActivityTeenList;
import com.daltador.alive.ui.activities.ActivityTeenSetting;
import com.daltador.alive.ui.dialogs.TeenModeDialog;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

public class TeenModeHelper {

    /**
     * Holds the single pending countdown, kept on the instance so finishTeen can cancel it and
     * countDown can refuse to start a second one.
     */
    private Disposable timer;
    private TeenModeDialog dialog;
    private static TeenModeHelper INSTANCE;

    /**
     * Creates the instance on first call, and every later call returns that same object.
     */
    public static TeenModeHelper getInstance() {
        if(INSTANCE == null)
            INSTANCE = new TeenModeHelper();
        return INSTANCE;
    }

    /**
     * Reuses one dialog instance across calls and only creates it the first time.
     */
    private void showDialog(FragmentManager supportFragmentManager){
        if(dialog == null)
            dialog = TeenModeDialog.newInstance();

        FragmentAddUtils.addFragmentDialog(supportFragmentManager, dialog, "dialog_teens_mode");
    }

    public void check(AppCompatActivity activity, ProfileSource profileSource) {
        RequestBody params = new RequestBodyBuilder()
                .put("uid", profileSource.getProfile().getUid())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.TeenApi.class).check(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TeenModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TeenModule teenModule) {
                        if(HttpStatusHelp.isSuccess(teenModule)) {
                            if(teenModule.getInfo() == null){
                                // The 800 ms delay defers showing the dialog, and nothing happens
                                // when the display flag is false.
                                if(teenModule.isDisplay())
                                    new Handler().postDelayed(() -> showDialog(activity.getSupportFragmentManager()), 800);
                            }
                            else {
                                // A countdown of 0 opens the settings screen with argument 4 right
                                // away and skips the timer and the list screen.
                                if(teenModule.getInfo().getCountdown() == 0){
                                    ContextHelper.getContext().startActivity(ActivityTeenSetting.newIntent(ContextHelper.getContext(), 4));
                                    return;
                                }
                                // The timer starts before the list screen opens, and its later
                                // firing opens the settings screen with argument 4.
                                countDown(teenModule.getInfo().getCountdown());
                                activity.startActivity(ActivityTeenList.newIntent(activity));
                            }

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
     * Does nothing while an earlier timer is still live, so repeated calls keep the first deadline
     * rather than restarting it. Errors go to LogHelper.
     */
    public void countDown(int second){
        if(this.timer != null && !this.timer.isDisposed())
            return;
        this.timer = Flowable.timer(second, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> ContextHelper.getContext().startActivity(ActivityTeenSetting.newIntent(ContextHelper.getContext(), 4)),
                        LogHelper::error);
    }

    /**
     * Cancels a pending countdown so the settings screen is not opened. With no live timer, it
     * does nothing.
     */
    public void finishTeen(){

        if (this.timer != null && !this.timer.isDisposed())
            this.timer.dispose();
    }
}
