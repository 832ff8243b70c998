/*
 * Shows a live camera preview inside a panel and turns camera-button gestures into photos or
 * videos saved in the temp folder, handing the results to the host. A short tap takes a photo, a
 * long press starts a recording and release stops it. Each finished file is reported through
 * CaptureListener together with the flash mode and camera facing, all kept in one shared
 * CameraSettings object. The preview reports its state to updateControls, which shows or hides the
 * switch, flash, cancel and capture buttons. onViewCreated runs a fixed order: get the host
 * listener, restore saved settings, bind views, build the preview, then apply the saved mode.
 */
package com.daltador.alive.help_classes.camera.v2.chat_camera;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.help_classes.Dimensions;
import com.daltador.alive.help_classes.StoragePaths;
import com.daltador.alive.help_classes.ErrorLogger;
import com.daltador.alive.hp_interfaces.SizedView;
import com.daltador.alive.hp_interfaces.ViewDimensions;
import com.daltador.alive.ui.custom.ButtonImage;
import com.daltador.alive.ui.fragments.BaseNestedFragment;

import app.camera.CameraController;
import app.camera.CameraPreview;
import app.camera.PhotoCapture;
import app.camera.VideoRecorder;
import app.camera2.CameraSettings;

import java.io.File;

public class ChatCameraFragment extends BaseNestedFragment implements View.OnClickListener {

// Data

private CameraSettings captureResult = new CameraSettings();

// Callbacks

private class CameraCallback implements ButtonCamera.ButtonListener {

	private class RecordCallback implements VideoRecorder.RecordCallback {

		@Override
		public void onProgress(long from, long to) {
			// Stores the span between the two values, e.g. from 1000 and to 4500 gives 3500.
			recordedMillis = (int)(to - from);
		}

		@Override
		public void onStopped() {
			// Resets the capture button when the recorder stops on its own, so the button does not
			// stay in recording state.
			cameraButton.reset();
		}

		@Override
		public void onInfo(int info) {
			// Any info code, whatever its value, ends the recording and hands over the file.
			stopVideoIfActive();
		}

	}

	private class PhotoCallback implements PhotoCapture.SaveCallback {

		@Override
		public void onSaved(File dstFile, String filePath) {
			// Without a host listener the saved photo is not reported.
			if (captureListener != null) {
				captureResult.setFilePath(filePath);
				// "p" marks a photo; onVideoSaved uses "v" for video.
				captureResult.setFileType("p");
				captureListener.onMediaReady(captureResult);
			}
		}

		@Override
		public void onError() {
			// Only a generic toast is shown; the host gets no result.
			ContextHelper.makeToast(getContext(), ContextHelper.getString(R.string.oops_something_broke_contact_support), Toast.LENGTH_SHORT).show();
		}

	}

	ChatCameraFragment fragment;
	private int recordedMillis;

	CameraCallback(ChatCameraFragment fragment) {
		this.fragment = fragment;
	}

	// Controller callbacks

	@Override
	public boolean isTouchAllowed() {
		// Touches are accepted only while the preview runs and the camera is not busy.
		CameraController session = fragment.previewRenderer.getCurrentSession();
		return session != null && session.isPreviewing() && !session.isBusy();
	}

	@Override
	public boolean isLongPressAllowed() {
		// Returns true only when startRecording succeeds. Any exception is logged and the press is
		// refused.
		try {
			CameraController mode = fragment.previewRenderer.getCurrentSession();
			if (mode != null && mode.isPreviewing() && !mode.isBusy()) {
				if (fragment.videoRecorder == null) {
					// The recorder is created once and reused for later recordings.
					fragment.videoRecorder = new VideoRecorder(fragment.previewRenderer);
				}
				// An empty extension gives a bare millisecond-timestamp name in the temp folder.
				String target = fragment.buildOutputPath("");
				// The first argument is the host view's count times 1000, so a count of 15 gives
				// 15000. The size comes from cameraView, and each recording gets a fresh callback.
				fragment.videoRecorder.configure(fragment.cameraView.getCount() * 1000, 0, new Dimensions(fragment.cameraView.getWidth(), fragment.cameraView.getHeight()), target, new RecordCallback());
				return fragment.videoRecorder.startRecording(fragment.flashController.getFlashMode());
			}
		}
		catch (Exception e) {
			ErrorLogger.error(e);
		}

		return false;
	}

	@Override
	public void onLongPress() {
		Log.e("拍照","===111===");
		if (fragment.videoRecorder != null) {
			fragment.videoRecorder.isRecording();
		}
	}

	@Override
	public void onRelease() {
		// Releasing the button stops a running recording and delivers its file.
		fragment.stopVideoIfActive();
	}

	@Override
	public void onShortTap() {
		try {
			// The photo taker is created once and reused.
			if (fragment.photoTaker == null) {
				fragment.photoTaker = new PhotoCapture(fragment.previewRenderer);
			}

			// Photo size comes from videoView, while video size comes from cameraView.
			ViewDimensions viewSize = fragment.videoView;
			String photoFolder = fragment.buildOutputPath("");
			fragment.photoTaker.configure(new Dimensions(viewSize.getWidth(), viewSize.getHeight()), photoFolder, new PhotoCallback());
			fragment.photoTaker.takePhoto(fragment.flashController.getFlashMode());
		}
		catch (Exception e) {
			ErrorLogger.error(e);
		}
	}

} // CameraCallback

/**
 * Drives the flash button through off, on and automatic, and mirrors each click into
 * captureResult.
 */
private class FlashController {

	private ButtonImage flashButton;
	private int flashMode;

	private int getFlashMode() {
		return flashMode;
	}

	private View getFlashButton() {
		return flashButton;
	}

	private void onFlashClicked(View v) {
		cycleFlashMode();

		// remember the chosen mode
		if (captureResult != null) {
			// Storing the mode here lets it survive saved state and be reapplied by
			// applyCaptureMode.
			captureResult.setFlashMode(flashMode);
		}
	}

	// 0 = off, 1 = on, 2 = automatic
	private void setFlashMode(int flashMode) {
		// Values outside 0 to 2 leave both the icon and the stored mode unchanged.
		switch (flashMode) {
			case 0: {
				flashButton.setImageResources(R.drawable.ic_flash_off_nor, R.drawable.ic_flash_off_per);
				this.flashMode = flashMode;
				break;
			}
			case 1: {
				flashButton.setImageResources(R.drawable.ic_flash_on_nor, R.drawable.ic_flash_on_pre);
				this.flashMode = flashMode;
				break;
			}
			case 2: {
				flashButton.setImageResources(R.drawable.ic_flash_automatic_nor, R.drawable.ic_flash_automatic_pre);
				this.flashMode = flashMode;
				break;
			}
		}
	}

	private void cycleFlashMode() {
		// Cycles 0 to 1 to 2 and back to 0; any other value stops the cycle.
		if (flashMode == 0) {
			setFlashMode(1);
		}
		else if (flashMode == 1) {
			setFlashMode(2);
		}
		else if (flashMode == 2) {
			setFlashMode(0);
		}
	}

	private FlashController(ButtonImage flashButton) {
		this.flashButton = flashButton;
		flashButton.setOnClickListener((View v) -> FlashController.this.onFlashClicked(v));
		// Starts off; applyCaptureMode later overrides this with the saved mode.
		setFlashMode(0);
	}

} // FlashController

// Members

private FrameLayout previewPanel;
private ButtonCamera cameraButton;

private CaptureListener captureListener;
private SizedView cameraView;

private CameraPreview previewRenderer;
private FlashController flashController;
private PhotoCapture photoTaker;
private VideoRecorder videoRecorder;

private ButtonImage switchCameraButton;
private ButtonImage cancelButton;
private View progressView;

private Animation progressAnimation;
private int progressVisibility;
private ViewDimensions videoView;

// Methods

private void bindViews(View view) {
	// controls
	progressView = view.findViewById(R.id.progressVideo2);

	previewPanel = view.findViewById(R.id.pnlVideo);
	cameraButton = view.findViewById(R.id.btnCamera);
	// The flash controller must exist before initControls and applyCaptureMode use it.
	flashController = new FlashController(view.findViewById(R.id.btnFlash));
	switchCameraButton = view.findViewById(R.id.btnSwitchCamera);
	cancelButton = view.findViewById(R.id.btnCancel);
}

/**
 * Needs previewRenderer from initControls. If the saved facing is unavailable, the default camera
 * is used and stored. 1 selects front, 0 selects back, and any other id or no camera ends the
 * capture through onCaptureDone.
 */
private void applyCaptureMode() {
	if (captureResult != null) {
		// flash
		flashController.setFlashMode(captureResult.getFlashMode());

		// camera
		if (previewRenderer.hasCamera()) {
			int cam = captureResult.getCamType();
			if (previewRenderer.hasCameraFacing(cam) == false) {
				cam = previewRenderer.getDefaultCameraId();
				captureResult.setCamType(cam);
			}

			if (cam == 1) {
				previewRenderer.selectFrontCamera();
			}
			else if (cam == 0){
				previewRenderer.selectBackCamera();
			} else {
				if (captureListener != null) {
					captureListener.onCaptureDone();
				}
			}
		}
		else {   // no camera
			if (captureListener != null) {
				captureListener.onCaptureDone();
			}
		}
	}
}

/**
 * Event 1 copies the session's facing into the settings so a camera switch persists. The rest
 * picks one of three layouts: busy, previewing or no session.
 */
private void updateControls(int event, CameraController session) {
	// update capture settings
	if (event == 1) {
		if (session != null && captureResult != null) {
			captureResult.setCamType(session.getFacing());
		}
	}

	// video recording
	if (session != null && session.isBusy()) {
		// While recording video, switch, flash and cancel are hidden so only the capture button
		// stays.
		if (session.getMode() == CameraController.CameraMode.Video) {
			switchCameraButton.setVisibility(View.GONE);
			flashController.getFlashButton().setVisibility(View.GONE);

			cancelButton.setEnabled(true);
			cancelButton.setVisibility(View.GONE);
		}
		else {  // photo capture
			hideProgress();
			// Switching is offered only with more than one camera.
			if (previewRenderer.getCameraCount() > 1) {
				switchCameraButton.setVisibility(View.VISIBLE);
			} else {
				switchCameraButton.setVisibility(View.GONE);
			}
			if (session.getFlashControl().isFlashSupported()) {
				flashController.getFlashButton().setVisibility(View.VISIBLE);
			} else {
				flashController.getFlashButton().setVisibility(View.GONE);
			}

			// During photo capture, cancel stays visible but cannot be pressed.
			cancelButton.setEnabled(false);
			cancelButton.setVisibility(View.VISIBLE);
		}

		cameraButton.setVisibility(View.VISIBLE);
	}
	else if (session != null && session.isPreviewing()) {
		cancelButton.setEnabled(true);
		cancelButton.setVisibility(View.VISIBLE);
		cameraButton.setVisibility(View.VISIBLE);

		hideProgress();
		if (previewRenderer.getCameraCount() > 1) {
			switchCameraButton.setVisibility(View.VISIBLE);
		} else {
			switchCameraButton.setVisibility(View.GONE);
		}
		if (session.getFlashControl().isFlashSupported()) {
			flashController.getFlashButton().setVisibility(View.VISIBLE);
		} else {
			flashController.getFlashButton().setVisibility(View.GONE);
		}
	}
	else {  // no previewing session
		cancelButton.setEnabled(true);
		cancelButton.setVisibility(View.VISIBLE);
		flashController.getFlashButton().setVisibility(View.GONE);
		switchCameraButton.setVisibility(View.GONE);
		cameraButton.setVisibility(View.GONE);
		hideProgress();
	}
}

/**
 * Two calls within the same millisecond with the same extension yield the same path.
 */
private String buildOutputPath(String extension) {
	long fileTime = System.currentTimeMillis();
	File dlvFile = new File(StoragePaths.getTempDir(), String.valueOf(fileTime) + extension);
	return dlvFile.toString();
}

private void hideProgress() {
	// stop the progress animation if it runs
	if (progressAnimation != null) {
		progressAnimation.cancel();
		progressAnimation = null;
	}

	// hide the progress view
	setProgressVisibilityDelayed(View.GONE);
}

private void initControls() {
	// Caches the starting visibility so setProgressVisibilityDelayed can skip requests that change
	// nothing.
	progressVisibility = progressView.getVisibility();

	cancelButton.setImageResources(R.drawable.ic_close_camera, R.drawable.ic_close_camera_pre);

	switchCameraButton.setImageResources(R.drawable.ic_toggle_nor, R.drawable.ic_toggle_pre);
	switchCameraButton.setOnClickListener(this);

	previewPanel.setOnClickListener(this);
	cancelButton.setOnClickListener(this);

	// preview controller
	previewRenderer = new CameraPreview(getContext());
	previewRenderer.setScaleType(CameraPreview.ScaleType2.CenterCrop);
	// The preview draws inside previewPanel, which is also the tap-to-focus target.
	previewRenderer.attachToContainer(previewPanel);
	previewRenderer.setListener(new CameraPreview.StateListener() {
		@Override
		public void onStateChanged(int event, CameraController session) {
			// Every preview state change refreshes the buttons.
			updateControls(event, session);
		}
	});

	// camera button listener
	cameraButton.setListener(new CameraCallback(this));
}

/**
 * Only an existing, non-empty file with a host listener present is reported as a video.
 */
private void onVideoSaved(String tempPath) {
	hideProgress();
	cameraButton.reset();

	// check file existence
	File videoFile = new File(tempPath);
	if (videoFile.exists() && videoFile.length() > 0 && captureListener != null) {
		captureResult.setFilePath(tempPath);
		captureResult.setFileType("v");
		captureListener.onMediaReady(captureResult);
	}
}

private void setProgressVisibilityDelayed(final int visibility) {
	// Compares against the last requested value, not the view's actual state. The runnable reads
	// the field when it runs, so the last request within the 50 ms delay wins.
	if (progressVisibility != visibility) {
		progressVisibility = visibility;
		progressView.postDelayed(new Runnable() {
			@Override
			public void run() {
				progressView.setVisibility(progressVisibility);
				progressView.invalidate();
			}
		}, 50L);
	}
}

private void stopVideoIfActive() {
	// a recording is running: stop it and hand over the file
	if (videoRecorder != null && videoRecorder.isRecording()) {
		// stopRecording returns the path that onVideoSaved checks and reports.
		onVideoSaved(videoRecorder.stopRecording());
	}
}

@Override
public void onClick(View v) {
	// The three clickable views are told apart by id.
	if (v.getId() == switchCameraButton.getId()) {
		CameraController session = previewRenderer.getCurrentSession();
		if (session != null && session.isPreviewing() && !session.isBusy()) {
			previewRenderer.toggleCamera();
		}
	}
	else if (v.getId() == previewPanel.getId()) {
		CameraController session = previewRenderer.getCurrentSession();
		if (session != null && session.isPreviewing()) {
			// A tap on the preview triggers autofocus with the current flash mode.
			session.getFocusControl().autoFocus(null, flashController.getFlashMode());
		}
	}
	else if (v.getId() == cancelButton.getId()) {
		CameraController session = previewRenderer.getCurrentSession();
		if ((session == null || !session.isBusy()) && captureListener != null) { // only pass click event when cam is not busy
			captureListener.onCancelRequested();
		}
	}
}

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
	return inflater.inflate(R.layout.fragment_photovideocapture, parent, false);
}

@Override
public void onPause() {
	super.onPause();
	LogUtils.verbose("VedioRecoder","CapturePause");
	// Recording is stopped before the preview so the file is still handed over.
	stopVideoIfActive();
	previewRenderer.stop();
}

@Override
public void onResume() {
	super.onResume();
	LogUtils.verbose("VedioRecoder","CaptureResume");
	// The preview is started on every resume and stopped again in onPause.
	previewRenderer.start();
}

@Override
public void onSaveInstanceState(Bundle outState) {
	super.onSaveInstanceState(outState);

	if (captureResult != null) {
		// The settings are saved as JSON under "Data", the key onViewCreated reads back.
		outState.putString("Data", CameraSettings.toJson(captureResult));
	}
}

@Override
public void onViewCreated(View view, Bundle savedInstanceState) {
	super.onViewCreated(view, savedInstanceState);

	// retrieve members
	captureListener = (CaptureListener)getCallbackTarget();

	cameraView = captureListener.getCameraView();
	videoView = captureListener.getVideoView();

	if (savedInstanceState != null) {
		captureResult = CameraSettings.fromJson(savedInstanceState.getString("Data"));
	}

	bindViews(view);
	initControls();
	applyCaptureMode();
}

// Callback interface

public interface CaptureListener extends HostCallbacks {

	void onMediaReady(CameraSettings captureResult);   // called when photo or video is taken and saved
	/**
	 * Called by applyCaptureMode when there is no camera or the facing id is neither 0 nor 1.
	 */
	void onCaptureDone();
	void onCancelRequested();          // called when the cancel button is pressed

	/**
	 * Supplies the size and count used when configuring a recording.
	 */
	SizedView getCameraView();
	/**
	 * Supplies the size used when configuring a photo.
	 */
	ViewDimensions getVideoView();

} // CaptureListener

}
