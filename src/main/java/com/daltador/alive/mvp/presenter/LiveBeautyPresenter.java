/*
 * Keeps the beauty slider values that a settings view edits, and turns each change into a
 * ScaleValue event for the renderer. The values come from BeautyConfig as a saved string decoded
 * to int[][]; this class reads and writes only row 0. onProgressChanged updates that row and posts
 * an event only when the value differs from the last one posted. reset and unsubscribe or
 * saveBeautyConfig restore and persist the array. closeUserVideo is a separate server request
 * whose success is reported to the view.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.help_live.BeautyConfig;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import events.ScaleValue;
import events.ClearBeautyEvent;

import okhttp3.RequestBody;

import app.contract.LiveBeautyView;
import app.contract.SeekBarView;

public class LiveBeautyPresenter implements SeekBarView {

    private LiveBeautyView view;
    /**
     * The last progress posted per parameter index. All 24 entries start at zero, so an initial
     * move to 0 posts no event.
     */
    private int[] last;
    /**
     * Decoded from the saved config. Row 0 holds the progress per parameter, and the whole array
     * is encoded back on save.
     */
    private int[][] slider;

    public LiveBeautyPresenter(LiveBeautyView refreshView) {
        this.view = refreshView;
        // The config is given the application context before getInstance is used to read the saved
        // value.
        BeautyConfig.with(ContextHelper.getContext());
        BeautyConfig beautyConfig = BeautyConfig.getInstance();
        slider = BeautyConfig.convertStringToArray(beautyConfig.getValue());
        // Indices passed to onProgressChanged must be below 24 and also valid for slider[0] and
        // BeautyConfig.mBeautyParam.
        last = new int[24];
        this.view.setPresenter(this);
    }

    @Override
    public int getProgress(int index) {
        for (int value : slider[0]) {

        }
        // Returns the stored progress for index; an index outside row 0 throws.
        return slider[0][index];
    }

    @Override
    public void onProgressChanged(int mBeautyParam, int progress) {
        // The value is stored even when unchanged, so a later save persists whatever the view last
        // reported.
        this.slider[0][mBeautyParam] = progress;
        if (progress != last[mBeautyParam]) {
            last[mBeautyParam] = progress;
            // Progress is scaled by 100 as a float, so 35 becomes 0.35f, and is sent with the
            // parameter key at the same index.
            EventBus.getDefault().post(new ScaleValue(BeautyConfig.mBeautyParam[mBeautyParam], ((float) progress / 100)));
        }
    }

    @Override
    public void reset() {
        // Clears the saved config, reloads the slider from the cleared value, posts every
        // parameter so the renderer matches, then asks the view to redraw its bars.
        BeautyConfig.getInstance().clear();
        this.slider = BeautyConfig.convertStringToArray(BeautyConfig.getInstance().getValue());
        this.last = new int[24];
        for (int i = 0; i < slider[0].length; i++) {
            EventBus.getDefault().post(new ScaleValue(BeautyConfig.mBeautyParam[i], ((float) slider[0][i] / 100)));
        }
        this.view.refreshProgress();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // On destroy the renderer is told to drop beauty effects, and the current sliders are
        // written back to the config.
        EventBus.getDefault().post(new ClearBeautyEvent());
        BeautyConfig.getInstance().putValue(BeautyConfig.convertArrayToString(this.slider));
    }

    @Override
    public void closeUserVideo(int uid, int to_uid) {
        RequestBodyBuilder bodyBuilder = new RequestBodyBuilder();
        // The request runs on the io scheduler and its result is observed on the main thread. The
        // view hears only of a successful status, and errors produce no callback.
        RequestBody body = bodyBuilder.put("uid", uid).put("to_uid", uid).put("live_uid", to_uid).build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .videoChatUserVideoClose(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            view.onUserVideoClosed();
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
    public void saveBeautyConfig() {
        // Uses the same encoding as unsubscribe, so values can be saved without waiting for
        // destroy.
        BeautyConfig.getInstance().putValue(BeautyConfig.convertArrayToString(this.slider));
    }
}
