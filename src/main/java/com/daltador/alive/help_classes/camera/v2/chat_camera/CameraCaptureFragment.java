/*
 * Hosts the live camera preview used to capture a photo or video and reports results to a
 * CaptureListener taken from the host activity. onViewCreated pulls the settings, listener and
 * size sources from the host, binds the views, creates the CameraPreview and wires
 * CameraActionListener to the capture button. onResume selects a camera and starts it; onPause
 * stops any recording and then the camera. Each camera state change goes through updateControls,
 * which shows or hides the switch, flash, cancel and capture buttons. During a recording a
 * progress view widens from 0 to its parent's width, and finished files pass through
 * handleCapturedFile.
 */
package com.daltador.alive.help_classes.camera.v2.chat_camera;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.StoragePaths;
import com.daltador.alive.hp_interfaces.SizedView;
import com.daltador.alive.hp_interfaces.ViewDimensions;
import com.daltador.alive.ui.custom.ButtonImage;
import com.daltador.alive.ui.fragments.BaseNestedFragment;

import java.io.File;

import app.camera.CameraController;
import app.camera.CameraPreview;
import app.camera.PhotoCapture;
import app.camera.VideoRecorder;
import app.camera2.CameraSettings;

@Deprecated
public class CameraCaptureFragment extends BaseNestedFragment implements View.OnClickListener
{
    //region Interfaces

    public interface CaptureListener
    {
        void onCaptureFinished(String filePath);

        void onCaptureSaved(String filePath);

        void onCaptureUnavailable();

        void onCancelClicked();
    }

    //endregion

    //region Fields

    CaptureListener listener;
    /**
     * Supplies the video width and height, plus the count that CameraActionListener multiplies by
     * 1000 to get the recording limit.
     */
    SizedView videoSource;
    /**
     * Its width and height set the photo capture size.
     */
    ViewDimensions previewView;
    /**
     * Settings shared with the host; the flash mode and camera facing chosen here are written back
     * into it.
     */
    private CameraSettings mediaFile;
    /**
     * True between onResume and onPause; refreshCaptureState does nothing while it is false.
     */
    private boolean resumed;

    private View progressView;
    private Animation progressAnimation;
    /**
     * Last visibility requested for the progress view. It can run ahead of the real visibility by
     * the 50 ms post delay, and initControls seeds it from the layout.
     */
    private int progressVisibility;

    private ButtonImage cancelButton;
    private ButtonImage switchCameraButton;
    ButtonCamera cameraButton;
    FlashController flashController;
    private FrameLayout previewPanel;

    CameraPreview camera;
    /**
     * Created on the first long press by CameraActionListener and reused afterwards.
     */
    VideoRecorder recorder;
    /**
     * Created on the first short tap by CameraActionListener and reused afterwards.
     */
    PhotoCapture photoCapturer;

    //endregion

    //region Flash mode

    class FlashController
    {
        ButtonImage button;
        /**
         * Read by CameraActionListener and by autofocus as the flash argument.
         */
        int mode;

        private int readMode()
        {
            return mode;
        }

        private View readButton()
        {
            return button;
        }

        // 0 = off, 1 = on, 2 = automatic
        private void applyMode(int mode)
        {
            // Any value other than 0, 1 or 2 leaves both the mode and the icons unchanged.
            switch (mode)
            {
                case 0:
                    button.setImageResources(R.drawable.ic_flash_off_nor, R.drawable.ic_flash_off_per);
                    this.mode = mode;
                    break;
                case 2:
                    button.setImageResources(R.drawable.ic_flash_automatic_nor, R.drawable.ic_flash_automatic_pre);
                    this.mode = mode;
                    break;
                case 1:
                    button.setImageResources(R.drawable.ic_flash_on_nor, R.drawable.ic_flash_on_pre);
                    this.mode = mode;
                    break;
            }
        }

        private void cycleMode()
        {
            // Cycles off, on, automatic, then off again; for example, mode 2 becomes 0.
            if (mode == 0)
                applyMode(1);
            else if (mode == 1)
                applyMode(2);
            else if (mode == 2)
                applyMode(0);
        }

        private FlashController(ButtonImage button)
        {
            this.button = button;
            button.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    cycleMode();
                    // Stores the new mode in the shared settings so refreshCaptureState restores
                    // it on the next resume.
                    if (mediaFile != null)
                        mediaFile.setFlashMode(mode);
                }
            });
            // The button starts at off until refreshCaptureState applies the saved mode.
            applyMode(0);
        }
    }

    //endregion

    //region Implementation

    private void updateControls(int reason, CameraController controller)
    {
        // When the reason is 1, the controller's facing is saved into the settings so the next
        // refresh reopens the same camera.
        if (reason == 1 && controller != null)
        {
            CameraSettings settings = mediaFile;
            if (settings != null)
                settings.setCamType(controller.getFacing());
        }

        // Three cases follow: busy, previewing and idle, and no usable preview.
        if (controller != null && controller.isBusy())
        {
            // While video is recording, only the capture button stays visible, so the camera and
            // flash can't change mid-recording.
            if (controller.getMode() == CameraController.CameraMode.Video)
            {
                switchCameraButton.setVisibility(View.GONE);
                flashController.readButton().setVisibility(View.GONE);
                cancelButton.setEnabled(true);
                cancelButton.setVisibility(View.GONE);
            }
            else
            {
                // Busy in a mode other than video: the progress bar is cleared, switch and flash
                // are shown where supported, and cancel is visible but disabled.
                resetProgress();
                // The switch button is shown only when the device has more than one camera.
                if (camera.getCameraCount() > 1)
                    switchCameraButton.setVisibility(View.VISIBLE);
                else
                    switchCameraButton.setVisibility(View.GONE);
                if (controller.getFlashControl().isFlashSupported())
                    flashController.readButton().setVisibility(View.VISIBLE);
                else
                    flashController.readButton().setVisibility(View.GONE);
                cancelButton.setEnabled(false);
                cancelButton.setVisibility(View.VISIBLE);
            }
            cameraButton.setVisibility(View.VISIBLE);
        }
        else if (controller != null && controller.isPreviewing())
        {
            cancelButton.setEnabled(true);
            cancelButton.setVisibility(View.VISIBLE);
            cameraButton.setVisibility(View.VISIBLE);
            resetProgress();
            if (camera.getCameraCount() > 1)
                switchCameraButton.setVisibility(View.VISIBLE);
            else
                switchCameraButton.setVisibility(View.GONE);
            if (controller.getFlashControl().isFlashSupported())
                flashController.readButton().setVisibility(View.VISIBLE);
            else
                flashController.readButton().setVisibility(View.GONE);
        }
        else
        {
            // Without a usable preview, only cancel remains, so the user can still leave.
            cancelButton.setEnabled(true);
            cancelButton.setVisibility(View.VISIBLE);
            flashController.readButton().setVisibility(View.GONE);
            switchCameraButton.setVisibility(View.GONE);
            cameraButton.setVisibility(View.GONE);

            resetProgress();
        }
    }

    String createFilePath(String name)
    {
        File folder = StoragePaths.getTempDirFile();
        // Two calls within the same millisecond with the same name give the same path.
        return new File(folder, String.valueOf(System.currentTimeMillis()) + name).toString();
    }

    private void resetProgress()
    {
        if (progressAnimation != null)
        {
            progressAnimation.cancel();
            progressAnimation = null;
        }
        // Hiding goes through the same delayed and deduplicated path as showing.
        setProgressVisibilityDelayed(View.GONE);
    }

    private void initControls()
    {
        // Seeds the cached value from the layout, so the first visibility request is compared with
        // the real state.
        progressVisibility = progressView.getVisibility();
        cancelButton.setImageResources(R.drawable.ic_close_camera,R.drawable.ic_close_camera_pre);
        switchCameraButton.setImageResources(R.drawable.ic_toggle_nor,R.drawable.ic_toggle_pre);

        //region Handlers

        switchCameraButton.setOnClickListener(this);
        previewPanel.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        //endregion

        // initialize the camera
        camera = new CameraPreview(getContext());
        camera.setScaleType(CameraPreview.ScaleType2.CenterCrop);
        camera.attachToContainer(previewPanel);
        // Every camera state change refreshes the buttons through updateControls.
        camera.setListener(new CameraPreview.StateListener()
        {
            @Override
            public void onStateChanged(int reason, CameraController controller)
            {
                updateControls(reason, controller);
            }
        });

        cameraButton.setListener(new CameraActionListener(this));
    }

    private void bindViews(View rootView)
    {
        progressView = rootView.findViewById(R.id.progressVideo2);

        previewPanel = rootView.findViewById(R.id.pnlVideo);
        cameraButton = rootView.findViewById(R.id.btnCamera);

        // The FlashController constructor sets the click listener and applies mode 0, so the
        // layout must contain the flash button.
        flashController = new FlashController((ButtonImage) rootView.findViewById(R.id.btnFlash));
        switchCameraButton = rootView.findViewById(R.id.btnSwitchCamera);
        cancelButton = rootView.findViewById(R.id.btnCancel);
    }

    void handleCapturedFile(String filePath)
    {
        resetProgress();
        // The button is reset before the file check, so it is usable again even when the capture
        // produced nothing.
        cameraButton.reset();

        File file = new File(filePath);
        // A missing or empty file ends here silently, and the listener is not told.
        if (!file.exists() || file.length() <= 0)
            return;

        if (listener != null)
            listener.onCaptureFinished(filePath);
    }

    private void setProgressVisibilityDelayed(final int visibility)
    {
        // A repeated request for the same visibility posts nothing.
        if (progressVisibility != visibility)
        {
            progressVisibility = visibility;
            progressView.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    // Reads the field at run time rather than the parameter, so if show and hide
                    // are posted within 50 ms, both runnables apply the latest value.
                    progressView.setVisibility(progressVisibility);
                    progressView.invalidate();
                }
            }, 50);
        }
    }

    void startProgressAnimation(int LengthMs)
    {
        if (progressAnimation != null)
        {
            progressAnimation.cancel();
            progressAnimation = null;
        }

        setProgressVisibilityDelayed(View.VISIBLE);
        // Resets the width to 0 so the bar grows from its starting edge.
        progressView.getLayoutParams().width = 0;
        progressView.requestLayout();

        progressAnimation = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t)
            {
                super.applyTransformation(interpolatedTime, t);
                int widthParent = ((ViewGroup) progressView.getParent()).getWidth();
                ViewGroup.LayoutParams layoutParams = progressView.getLayoutParams();
                // For example, a parent 1080 px wide at interpolatedTime 0.5 gives a 540 px bar.
                layoutParams.width = (int) (widthParent * interpolatedTime);
                progressView.requestLayout();
            }
        };
        // The identity interpolator makes the bar grow at a constant rate.
        progressAnimation.setInterpolator(new Interpolator()
        {
            @Override
            public float getInterpolation(float x)
            {
                return x;
            }
        });
        progressAnimation.setDuration(LengthMs);
        progressView.startAnimation(progressAnimation);
    }

    void requestStopRecording()
    {
        if (recorder != null && recorder.isRecording())
        {
            // stopRecording returns the path that handleCapturedFile checks and reports.
            String filePath = recorder.stopRecording();
            handleCapturedFile(filePath);
        }
    }

    private void refreshCaptureState()
    {
        CameraSettings settings = mediaFile;
        // Runs only when the settings are known, the views are bound and the fragment is resumed.
        // Of the calls from onViewCreated and onResume, only those made while resumed do any work.
        if (settings == null || cancelButton == null || !resumed)
            return;

        flashController.applyMode(settings.getFlashMode());

        if (camera.hasCamera())
        {
            int cameraType = settings.getCamType();
            // A saved facing that this device lacks falls back to the default camera id, which is
            // then saved back.
            if (!camera.hasCameraFacing(cameraType))
            {
                cameraType = camera.getDefaultCameraId();
                settings.setCamType(cameraType);
            }

            // 1 selects the front camera and 0 the back; any other id reports capture as
            // unavailable.
            if (cameraType == 1)
                camera.selectFrontCamera();
            else if (cameraType == 0)
                camera.selectBackCamera();
            else if (listener != null)
                listener.onCaptureUnavailable();
        }
        else if (listener != null)
            listener.onCaptureUnavailable();
    }

    //endregion

    //region Event handlers

    @Override
    public void onClick(View view)
    {
        if (view.getId() == switchCameraButton.getId())
        {
            CameraController controller = camera.getCurrentSession();
            // Switching is ignored while the session is busy.
            if (controller != null && controller.isPreviewing() && !controller.isBusy())
                camera.toggleCamera();
        }
        else if (view.getId() == previewPanel.getId())
        {
            CameraController controller = camera.getCurrentSession();
            // A tap on the preview autofocuses with the current flash mode, even while the session
            // is busy.
            if (controller != null && controller.isPreviewing())
                controller.getFocusControl().autoFocus(null, flashController.mode);
        }
        else if (view.getId() == cancelButton.getId())
        {
            CameraController controller = camera.getCurrentSession();
            // Cancel is ignored while a capture is in progress.
            if (controller != null && controller.isBusy())
                return;

            if (listener != null)
                listener.onCancelClicked();
        }
    }

    //endregion

    //region Base overrides

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_photovideocapture, null);
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // Cleared first so that no state refresh counts the fragment as resumed while it is
        // pausing.
        resumed = false;
        // The recording is stopped before the camera, so an in-progress video is finished and
        // delivered through handleCapturedFile.
        requestStopRecording();
        camera.stop();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        resumed = true;
        // The camera facing is selected before start so the preview opens on the saved camera.
        refreshCaptureState();
        camera.start();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // The cast requires the host to be ActivityPhotoVideoRecorderOld; any other host throws
        // ClassCastException.
        ActivityPhotoVideoRecorderOld activity = (ActivityPhotoVideoRecorderOld) getHostActivity();
        mediaFile = activity.getPhotoData();
        listener = activity.getCaptureListener();
        videoSource = activity.getCameraPresenter();
        previewView = activity.getCameraController();

        // bindViews must run before initControls, which uses the bound views.
        bindViews(view);
        initControls();

        refreshCaptureState();
    }

    //endregion
}
