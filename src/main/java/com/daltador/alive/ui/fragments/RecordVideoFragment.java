/*
 * Records a video while the user holds the countdown view: pressing starts the presenter's
 * recording and the countdown, and releasing or the countdown finishing stops it. A release under
 * one second is turned into a delayed stop held in timer. The resulting path is passed to the host
 * in a Bundle. The presenter is created in initControls, which must run before onViewReady uses
 * it, and the preview surface from the surface callbacks is added to the video container.
 */
package com.daltador.alive.ui.fragments;

import android.opengl.GLSurfaceView;

import com.daltador.alive.ui.view.live.HPGLSurfaceView;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.help_classes.ErrorLogger;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.LiveBeautyPresenter;
import com.daltador.alive.mvp.presenter.VideoRecordPresenter;
import com.daltador.alive.ui.activities.BundleListener;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.BeautyDialog;
import com.daltador.alive.ui.view.live.CountDownView;

import app.contract.ContextCallback;
import app.contract.GlSurfaceCallback;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import errors.ActivityUtils;

public class RecordVideoFragment extends ViewFragmentBase implements GlSurfaceCallback, View.OnClickListener {
    private ContextCallback presenter;
    private ViewGroup container;
    private CountDownView countDownView;
    /**
     * True from the press until the recording is stopped; together with timer it keeps a second
     * press or release from acting twice.
     */
    private boolean recording;
    private View beautyView;

    /**
     * Non-null while a delayed stop is pending. A new recording cannot start until stopRecord or
     * onDestroy clears it.
     */
    private Disposable timer;
    /**
     * Wall-clock time of the press, used to measure the one-second minimum.
     */
    private long pressStartTime;

    public static RecordVideoFragment newInstance(Bundle args) {
        RecordVideoFragment fragment = new RecordVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSurfaceCreated(GLSurfaceView preview) {
        container.addView(preview);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_record_video;
    }

    @Override
    protected void onViewReady() {
        boolean isMessage = false;
        if (getArguments() != null) {
            // The "Extra" flag chooses the recording mode: it picks the duration setting, shows
            // the beauty button and is passed to initPreview. Missing arguments mean false.
            isMessage = getArguments().getBoolean("Extra");
        }
        // Progress has ten steps per unit of the configured duration, so a duration of 15 gives a
        // maximum of 150.
        countDownView.setMaxProgress((isMessage ? ShareSettingHelper.getInstance().getVideoDuring() :
                ShareSettingHelper.getInstance().getVideoCertificationDuring()) * 10);
        countDownView.setProgressColor(ContextHelper.getColor(R.color.lrp_red17));
        beautyView.setVisibility(isMessage ? View.VISIBLE : View.GONE);
        presenter.initPreview(getContext(), isMessage);
        countDownView.setObserver(new CountDownView.CountDownListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                onRecordRelease();
            }
        });


        countDownView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Presses are ignored while recording or while a delayed stop is pending.
                    // stopTimer before startTimer restarts any countdown that is still running.
                    if (!recording && timer == null) {
                        recording = true;
                        pressStartTime = System.currentTimeMillis();
                        presenter.startRecording();
                        countDownView.stopTimer();
                        countDownView.startTimer();
                    }
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    onRecordRelease();
                }
                // Returning true consumes every touch event, so the view keeps receiving the
                // gesture until UP or CANCEL.
                return true;
            }
        });
    }

    private void onRecordRelease() {
        // Runs for both finger release and the countdown finishing, and the recording and timer
        // check turns the second call into a no-op. A 1500 ms hold stops at once; a 400 ms hold
        // schedules the stop 1000 ms after release, so the clip runs about 1400 ms.
        if (recording && timer == null) {
            if (System.currentTimeMillis() - pressStartTime >= 1000) {
                presenter.stopRecording();
                countDownView.setProgress(0);
                countDownView.stopTimer();
                recording = false;
                return;
            }
            // recordings shorter than a second are stopped after a delay
            timer = Flowable.timer(1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::stopRecord, ErrorLogger::error);
        }
    }

    private void stopRecord(Long l) {
        presenter.stopRecording();
        countDownView.setProgress(0);
        countDownView.stopTimer();
        recording = false;
        // Disposing and clearing timer allows the next press to start a new recording.
        timer.dispose();
        timer = null;
    }

    @Override
    public void onRecordResult(String path) {
        // Nothing is sent when there is no host; the path is stored under the key "Path".
        BundleListener listener = (BundleListener) getHostCallbacks();
        if (listener != null) {
            Bundle args = new Bundle();
            args.putString("Path", path);
            listener.onBundleReceived(args);
        }
    }

    @Override
    protected void initControls(View root) {
        new VideoRecordPresenter(this);
        beautyView = root.findViewById(R.id.ivBeauty);
        container = root.findViewById(R.id.videoContainer);
        countDownView = root.findViewById(R.id.viewCountDown);
        countDownView.setImage(R.drawable.ic_video_record);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) My.Device.dpToPixels(52),
                (int) My.Device.dpToPixels(52));
        layoutParams.gravity = Gravity.CENTER;
        countDownView.setImageLayoutParams(layoutParams);
        root.findViewById(R.id.ivClose).setOnClickListener(this);
        beautyView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivAction) {
            if (presenter.isRecording()) {
                presenter.stopRecording();
            } else {
                presenter.startRecording();
            }
        } else if (id == R.id.ivBeauty) {
            // An existing dialog with this tag is reused. A new presenter is attached to it each
            // time, and it opens on tab 0.
            BeautyDialog dialog = (BeautyDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "live_beauty_fragment");
            if (dialog == null) {
                dialog = BeautyDialog.newInstance();
            }
            new LiveBeautyPresenter(dialog);
            dialog.setInitialTab(0);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "live_beauty_fragment");
        } else if (id == R.id.ivClose) {
            if (getHostActivity() != null) {
                ActivityUtils.closeActivity(getHostActivity());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the pending delayed stop keeps stopRecord from running after the fragment is
        // destroyed.
        if (timer != null) {
            timer.dispose();
            timer = null;
        }
        countDownView.stopTimer();
    }

    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((ContextCallback) presenter);
    }


    public void bindPresenter(ContextCallback presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    /**
     * Both surface callbacks forward their argument: the surface view goes into the container, and
     * the tag string is handled as the recorded path.
     */
    @Override
    public void attachSurfaceView(HPGLSurfaceView surfaceView) {
        onSurfaceCreated(surfaceView);
    }

    @Override
    public void setSurfaceTag(String str) {
        onRecordResult(str);
    }
}
