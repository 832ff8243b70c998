/*
 * Drives camera preview and video recording through a BeautyRenderer bound to an HPGLSurfaceView,
 * which it creates and hands to the view. It also applies beauty and filter changes posted on the
 * EventBus. initPreview must run before any recording call, because the renderer is null until
 * then. Lifecycle hooks register for events at ON_CREATE, pause and resume the renderer with the
 * host, and unregister and release the renderer at ON_DESTROY. Recording results come back as
 * messages passed to the GlSurfaceCallback view.
 */
package com.daltador.alive.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.help_live.BeautyConfig;
import com.daltador.alive.help_live.FilterConfig;
import com.daltador.alive.ui.view.live.HPGLSurfaceView;

import beauty.BeautyRenderer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import events.ScaleValue;
import events.FilterChangeEvent;

import app.contract.ContextCallback;
import app.contract.GlSurfaceCallback;

/**
 * 视频录制presenter
 * 功能：
 * 启停录制
 * 改变美颜
 */

public class VideoRecordPresenter implements ContextCallback {
    private HPGLSurfaceView surfaceView;
    private GlSurfaceCallback view;
    private BeautyRenderer recorder;
    private String filter = null;

    public VideoRecordPresenter(GlSurfaceCallback view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void startRecording() {
        // The result callback is set each time recording starts; its message goes to the view
        // unchanged.
        recorder.startRecord();
        recorder.setRecordCallback(new BeautyRenderer.RecordCallback() {
            @Override
            public void onResult(String msg) {
                view.onRecordResult(msg);
            }
        });
    }

    @Override
    public void stopRecording() {
        recorder.stopRecord();
    }

    @Override
    public void initPreview(Context mContext, boolean useFrontCamera) {
        // Each call creates a new full-size surface and attaches it to the view before the
        // renderer wraps it.
        surfaceView = new HPGLSurfaceView(mContext);
        surfaceView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.attachSurfaceView(surfaceView);
        // Both configs are set up with the context before the renderer is built.
        BeautyConfig.with(mContext);
        FilterConfig.with(mContext);
        recorder = new BeautyRenderer(surfaceView);
        // Mirroring is turned off regardless of which camera is chosen.
        recorder.setMirror(false);
        recorder.setFrontCamera(useFrontCamera);
    }

    @Override
    public boolean isRecording() {
        return recorder.isRecording();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBeautyChange(ScaleValue event) {
        int index = event.getIndex();
        // Index 0 is skipped, so only events with a nonzero index change a beauty value.
        if (index != 0)
            recorder.setBeautyValue(index, event.getScale());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterChange(FilterChangeEvent filterFile) {
        // TextUtils.isEmpty is true for null or an empty string, and either one turns the filter
        // off; any other text enables the filter and is passed to the renderer as the filter.
        if (TextUtils.isEmpty(filterFile.getText())) {
            recorder.setFilterEnabled(false);
        } else {
            recorder.setFilterEnabled(true);
            recorder.setFilter(filterFile.getText());
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
        LogUtils.verbose("HPVideoRecord1", "pause");
        // The null checks let pause and resume run before initPreview has created the renderer.
        if (recorder != null)
            recorder.onPause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        LogUtils.verbose("HPVideoRecord1", "resume");
        if (recorder != null) {
            // Current beauty values from BeautyConfig are reapplied before the renderer resumes.
            recorder.applyBeautyValue(BeautyConfig.getInstance().getCurrentValue());
            recorder.onResume();
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        // Release comes after unregistering, so later beauty or filter events are not delivered to
        // a released renderer.
        if (recorder != null) recorder.release();
    }
}
