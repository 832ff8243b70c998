/*
 * Hosts the chat camera and switches between a capture tab and a preview tab. When it loads, it
 * picks a media settings object from the profile data using the integer extra that createIntent
 * stores, and serves that object's video and image specs to fragments through getCameraView and
 * getVideoView. Captured media arrive in onMediaReady as CameraSettings, and showTab passes them
 * to the preview tab as JSON. Preview actions either return to capture, cancel, or finish with the
 * file path and type as the result Intent's data and MIME type.
 */
package com.daltador.alive.help_classes.camera.v2.chat_camera;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.DetailsPanel;
import com.daltador.alive.hp_interfaces.SizedView;
import com.daltador.alive.hp_interfaces.ViewDimensions;
import com.daltador.alive.ui.activities.HPActivityBase;

import app.core.AppContainer;
import app.core.ProfileDataSource;
import app.camera2.CameraPagerAdapter;
import app.camera2.CameraSettings;

public class ActivityPhotoVideoRecorder extends HPActivityBase implements ChatCameraFragment.CaptureListener,
        PhotoVideoPreviewFragment.PreviewActionListener {
    private SizedView cameraPresenter;
    private ViewDimensions cameraController;

    /**
     * settingsSource picks the settings group that resolveComponents reads: 0 for extras, 1 for
     * group settings, 2 for summary.
     */
    public static Intent createIntent(Context ctx, int settingsSource) {
        Intent intent = new Intent(ctx, ActivityPhotoVideoRecorder.class);
        intent.putExtra("Settings", settingsSource);
        return intent;
    }

    private void resolveComponents() {
        // A missing extra defaults to 0, so the extras settings are used.
        int ss = getIntent().getIntExtra("Settings", 0);
        DetailsPanel.LinkConfig.ValueSettings.MediaSettings mediaSettings = null;
        ProfileDataSource profile = AppContainer.getProfileData();
        if (ss == 0) {
            mediaSettings = profile.getExtras().getSettings();
        } else if (ss == 1) {
            mediaSettings = profile.getGroupSettings().getSettings();
        } else if (ss == 2) {
            mediaSettings = profile.getSummary().getSettings();
        }
        // These fields must be filled before any fragment calls getCameraView or getVideoView,
        // which is why onLoadContent calls this before showing a tab.
        cameraPresenter = mediaSettings.getVideoSpec();
        cameraController = mediaSettings.getImageSpec();
    }

    /**
     * A null recorderData leaves args null, so the tab is shown with no arguments, as onRepeat
     * does when it returns to capture.
     */
    private void showTab(String code, CameraSettings recorderData) {
        Bundle args = null;
        if (recorderData != null) {
            args = new Bundle();
            args.putString("Data", CameraSettings.toJson(recorderData));
        }
        showFragmentWithArgs(code, args);
        // Keep the screen on only while the capture tab is shown
        if ("tab_fragment_capture".equals(code)) {
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext profile) {
        setContentView(R.layout.activity_photovideorecorder);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        resolveComponents();
        // Only a fresh start shows a tab; handleFragmentIntent gets first chance to route the
        // launch Intent, and the capture tab is the fallback.
        if (savedInstanceState == null) {
            if (getIntent() != null && !handleFragmentIntent(getIntent())) {
                showFragment("tab_fragment_capture");
                // showFragment goes around showTab, so the keep-screen-on flag for the capture tab
                // is set here directly.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }

    @Override
    protected CameraPagerAdapter createNestedFragmentController() {
        return new CameraPagerAdapter(getSupportFragmentManager());
    }

    @Override
    public SizedView getCameraView() {
        return cameraPresenter;
    }

    @Override
    public void onMediaReady (CameraSettings settings) {
        showTab("tab_fragment_preview", settings);
    }

    @Override
    public ViewDimensions getVideoView () {
        return  cameraController;
    }

    @Override
    public void onCaptureDone () {
            // Shows a camera-not-found toast and closes without setting a result.
            ContextHelper.makeToast(this, "Can't find device's camera", Toast.LENGTH_SHORT).show();
            finish();
    }

    @Override
    public void onCancelRequested() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onRepeat () {
        showTab("tab_fragment_capture", null);
    }

    @Override
    public void onComplete(CameraSettings data) {
        Intent result = new Intent();
        // The file path becomes the result's data Uri and the file type becomes its MIME type.
        result.setDataAndType(Uri.parse(data.getFilePath()), data.getFileType());
        setResult(RESULT_OK, result);
        finish();
    }
}
