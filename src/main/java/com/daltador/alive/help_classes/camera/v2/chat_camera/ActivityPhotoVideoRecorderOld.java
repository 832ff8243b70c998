/*
 * Older recorder that switches a content panel between a capture fragment and a preview fragment
 * by hand with FragmentTransactions, keyed by the RecorderPage enum. One shared CameraSettings,
 * photoData, carries the captured file path and a type letter from the capture listener to the
 * preview page. It is saved and restored together with the current page when the activity is
 * recreated. Fragments get their listeners and view specs through the public getters. The preview
 * listener ends the activity with either a canceled result or an OK result that holds the file as
 * a typed Uri.
 */
package com.daltador.alive.help_classes.camera.v2.chat_camera;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.DetailsPanel;
import com.daltador.alive.hp_interfaces.SizedView;
import com.daltador.alive.hp_interfaces.ViewDimensions;
import com.daltador.alive.ui.activities.HPActivityBase;

import app.core.AppContainer;
import app.core.ProfileDataSource;
import app.camera2.CameraSettings;

@Deprecated
public class ActivityPhotoVideoRecorderOld extends HPActivityBase {
    /**
     * Page ids are written to and read from the saved state under "Fragment"; each code equals its
     * ordinal, and onSaveInstanceState relies on that.
     */
    public enum RecorderPage {
        CAPTURE(0),
        PREVIEW(1);
        public final int code;

        RecorderPage(int code) {
            this.code = code;
        }

        /**
         * Linear scan over the values; any int other than 0 or 1 throws instead of returning null.
         */
        public static RecorderPage fromCode(int l) {
            RecorderPage out = null;
            for (RecorderPage item : values()) {
                if (item.code == l) {
                    out = item;
                    break;
                }
            }
            if (out == null) throw new IllegalArgumentException("EFragment - fromInt");
            return out;
        }
    }

    /**
     * Starts on capture and is updated by each showPage call.
     */
    private RecorderPage currentPage = RecorderPage.CAPTURE;
    private CameraCaptureFragment.CaptureListener captureListener;
    private PhotoVideoPreviewFragment2.PreviewListener previewListener;
    private SizedView cameraPresenter;
    private CameraSettings photoData = new CameraSettings();
    private ViewDimensions cameraController;

    /**
     * Both enum constants are handled, so every page yields a non-null fragment.
     */
    private Fragment createFragment(RecorderPage fk) {
        Fragment fr = null;
        switch (fk) {
            case CAPTURE:
                fr = new CameraCaptureFragment();
                break;
            case PREVIEW:
                fr = new PhotoVideoPreviewFragment2();
                break;
        }
        return fr;
    }

    private void resolveComponents() {
        // Reads the key "SSource" rather than "Settings", and only the values 0 and 1 are mapped
        // here.
        int ss = getIntent().getIntExtra("SSource", 0);
        DetailsPanel.LinkConfig.ValueSettings.MediaSettings mediaSettings = null;
        ProfileDataSource profile = AppContainer.getProfileData();
        if (ss == 0) {
            mediaSettings = profile.getExtras().getSettings();
        } else if (ss == 1) {
            mediaSettings = profile.getGroupSettings().getSettings();
        }
        cameraPresenter = mediaSettings.getVideoSpec();
        cameraController = mediaSettings.getImageSpec();
    }

    private void showPage(RecorderPage fk, CameraSettings recorderData) {
        FragmentManager fm = getSupportFragmentManager();
        // Reuses a fragment already registered under the page's name before creating a new one.
        Fragment fr = fm.findFragmentByTag(fk.toString());
        if (fr == null) {
            fr = createFragment(fk);
        }
        if (recorderData != null) {
            Bundle args = new Bundle();
            args.putString("Data", CameraSettings.toJson(recorderData));
            // setArguments replaces any earlier bundle, so a reused fragment receives the latest
            // photoData JSON.
            fr.setArguments(args);
        }
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.pnlContent, fr, fk.toString());
        // replace already adds the fragment; attach only matters if that fragment had been
        // detached.
        transaction.attach(fr);
        // Allows the commit even after state has been saved, at the cost of losing this change if
        // the activity is destroyed before it is restored.
        transaction.commitAllowingStateLoss();
        currentPage = fk;
        // Keep the screen on only while the capture page is shown
        if (fk == RecorderPage.CAPTURE) {
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public CameraSettings getPhotoData() {
        return photoData;
    }

    /**
     * Built lazily once and cached, so every caller gets the same instance, bound to this
     * activity.
     */
    public CameraCaptureFragment.CaptureListener getCaptureListener() {
        if (captureListener == null) {
            captureListener = new CameraCaptureFragment.CaptureListener() {
                @Override
                public void onCaptureSaved(String fileName) {
                    // Photos are tagged "p" and videos "v"; each capture overwrites the path in
                    // the same photoData instance.
                    photoData.setFileType("p");
                    photoData.setFilePath(fileName);
                    showPage(RecorderPage.PREVIEW, photoData);
                }

                @Override
                public void onCaptureUnavailable() {
                    ContextHelper.makeToast(ActivityPhotoVideoRecorderOld.this, "Can't find device's camera", Toast.LENGTH_SHORT).show();
                    finish();
                }

                @Override
                public void onCaptureFinished(String fileName) {
                    photoData.setFileType("v");
                    photoData.setFilePath(fileName);
                    showPage(RecorderPage.PREVIEW, photoData);
                }

                @Override
                public void onCancelClicked() {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            };
        }
        return captureListener;
    }

    /**
     * Unlike getCaptureListener, this builds a new listener on every call and overwrites the
     * field.
     */
    public PhotoVideoPreviewFragment2.PreviewListener getPreviewListener() {
        previewListener = new PhotoVideoPreviewFragment2.PreviewListener() {
            @Override
            public void onRepeat(CameraSettings recorderData) {
                // Passes the activity's photoData back to capture, not the recorderData argument.
                showPage(RecorderPage.CAPTURE, photoData);
            }

            @Override
            public void onComplete(final CameraSettings data) {
                Intent result = new Intent();
                result.setDataAndType(Uri.parse(data.getFilePath()), data.getFileType());
                setResult(RESULT_OK, result);
                finish();
            }

            @Override
            public void onCancel() {
                setResult(RESULT_CANCELED);
                finish();
            }
        };
        return previewListener;
    }

    public SizedView getCameraPresenter() {
        return cameraPresenter;
    }

    public ViewDimensions getCameraController() {
        return cameraController;
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext profile) {
        setContentView(R.layout.activity_photovideorecorder);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        resolveComponents();
        // On recreation, the page and photoData are read back from the bundle and no page is shown
        // here.
        if (savedInstanceState != null) {
            // getInt returns 0 when the key is absent, which maps to CAPTURE.
            currentPage = RecorderPage.fromCode(savedInstanceState.getInt("Fragment"));
            photoData = CameraSettings.fromJson(savedInstanceState.getString("Data"));
        } else {
            showPage(currentPage, photoData);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        currentPage = RecorderPage.fromCode(savedInstanceState.getInt("Fragment"));
        // photoData is only saved when non-null, so the key may be missing and is checked first.
        if (savedInstanceState.containsKey("Data")) {
            photoData = CameraSettings.fromJson(savedInstanceState.getString("Data"));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the ordinal, which fromCode reads as a code; the two agree because CAPTURE is 0
        // and PREVIEW is 1.
        outState.putInt("Fragment", currentPage.ordinal());
        if (photoData != null) {
            outState.putString("Data", CameraSettings.toJson(photoData));
        }
    }
}
