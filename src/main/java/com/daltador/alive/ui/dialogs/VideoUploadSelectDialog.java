/*
 * Offers picking a video from the album or recording a new one, in a centered dialog that back and
 * outside taps cannot cancel. Album picks go to the presenter, and activity results are forwarded
 * to it; onVideoPathSelected opens the recorder with a chosen path. Recording closes the dialog
 * and asks for camera, audio and storage permission in turn on the kept host, opening the recorder
 * only when all three are granted. liveMode, read from the "Extra" argument, is passed to the
 * recorder on both paths.
 */
package com.daltador.alive.ui.dialogs;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.ui.activities.ActivityVideoRecord;

import app.contract.VideoUploadSelectPresenterContract;
import app.contract.VideoUploadSelectView;

public class VideoUploadSelectDialog extends BaseDialogFragment implements View.OnClickListener, VideoUploadSelectView {

    /**
     * False unless the arguments carry "Extra" as true.
     */
    private boolean liveMode;
    /**
     * Set only through setPresenter; album taps and activity results need it to be set.
     */
    private VideoUploadSelectPresenterContract presenter;
    // The host taken when record is tapped; the permission answers arrive after the dialog has
    // closed and left it.
    private FragmentActivity recordHost;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_video_upload_select;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            liveMode = getArguments().getBoolean("Extra", false);
        }
    }

    @Override
    protected void initControls(View view) {
        view.findViewById(R.id.ivClose).setOnClickListener(this);
        view.findViewById(R.id.viewAlbum).setOnClickListener(this);
        view.findViewById(R.id.viewRecord).setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result so the presenter can handle its own requests.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // Non-cancelable, so only the close button, record or a chosen video close it.
                getDialog().setCancelable(false);
                //分别是设置背景 弹出位置 宽
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.CENTER;
                window.setAttributes(lp);

                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }

        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewAlbum) {
            presenter.openAlbum();
        } else if (id == R.id.viewRecord) {
            // The dialog closes before the permission chain starts. The chain asks for camera,
            // then audio, then storage, one after another, on the host kept here.
            recordHost = getHostActivity();
            dismiss();

            ProgramControllerHelper.getController().getPermissionExecutor()
                    .request(recordHost, EPermission.CAMERA, (permission, isPermissionGranted, isNeverAskAgain) -> VideoUploadSelectDialog.this.onCameraPermission(permission, isPermissionGranted, isNeverAskAgain));
        } else if (id == R.id.ivClose) {
            dismiss();
        }
    }

    private void onCameraPermission(EPermission permission, boolean isPermissionGranted, boolean isNeverAskAgain) {
        // Continues only on a granted camera answer; a denial or never-ask-again ends the chain
        // with no message.
        if (permission == EPermission.CAMERA && isPermissionGranted) {
            ProgramControllerHelper.getController().getPermissionExecutor()
                    .request(recordHost, EPermission.RECORD_AUDIO, (permission1, isPermissionGranted1, isNeverAskAgain1) -> VideoUploadSelectDialog.this.onRecordAudioPermission(permission1, isPermissionGranted1, isNeverAskAgain1));
        }
    }

    private void onRecordAudioPermission(EPermission permission, boolean isPermissionGranted, boolean isNeverAskAgain) {
        // Same check for audio; only a granted audio answer leads to the storage request.
        if (permission == EPermission.RECORD_AUDIO && isPermissionGranted) {
            ProgramControllerHelper.getController().getPermissionExecutor()
                    .request(recordHost, EPermission.STORAGE, (permission1, isPermissionGranted1, isNeverAskAgain1) -> VideoUploadSelectDialog.this.onStoragePermission(permission1, isPermissionGranted1, isNeverAskAgain1));
        }
    }

    private void onStoragePermission(EPermission permission, boolean isPermissionGranted, boolean isNeverAskAgain) {
        if (permission == EPermission.STORAGE && isPermissionGranted) {
            // Started on the kept host because this dialog is already gone; liveMode is passed
            // through to the recorder.
            recordHost.startActivity(ActivityVideoRecord.createRecordIntent(recordHost, liveMode));
        }
    }

    @Override
    public void onVideoPathSelected(String path) {
        // Starts the recorder with the selected path before closing this dialog.
        startActivity(ActivityVideoRecord.createRecordIntentWithPath(getContext(), liveMode, path));

        dismiss();
    }

    @Override
    public void setPresenter(Object presenter) {
        // The cast throws ClassCastException for any other presenter type.
        this.presenter = (VideoUploadSelectPresenterContract) presenter;
    }
}
