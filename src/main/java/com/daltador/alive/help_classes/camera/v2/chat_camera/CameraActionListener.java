/*
 * Turns gestures on the capture button into camera actions on the owning fragment. A long press
 * starts a video recording sized from the fragment's video source. A short tap takes a photo sized
 * to the preview view, and releasing the button stops any recording. It creates the fragment's
 * recorder and photo capturer on first use and then reuses them. It also holds the elapsed
 * recording time, which RecordingListener writes and onLongPress passes to the progress bar.
 */
package com.daltador.alive.help_classes.camera.v2.chat_camera;

import com.daltador.alive.help_classes.Dimensions;
import com.daltador.alive.help_classes.LogHelper;

import app.camera.CameraController;
import app.camera.PhotoCapture;
import app.camera.VideoRecorder;

class CameraActionListener implements ButtonCamera.ButtonListener
{
    //region Fields

    final CameraCaptureFragment fragment;
    /**
     * Set by RecordingListener.onProgress and passed to startProgressAnimation as the animation's
     * duration in ms.
     */
    int elapsedMillis;

    //endregion

    //region Constructor

    CameraActionListener(CameraCaptureFragment fragment)
    {
        this.fragment = fragment;

    }

    //endregion

    //region Event handlers

    @Override
    public boolean isLongPressAllowed()
    {
        try
        {
            CameraController controller = fragment.camera.getCurrentSession();
            // A recording starts only when a session exists, is previewing and is not busy; in
            // every other case the long press is refused.
            if (controller == null || !controller.isPreviewing() || controller.isBusy())
                return false;

            if (fragment.recorder == null)
                fragment.recorder = new VideoRecorder(fragment.camera);

            // The count is multiplied by 1000 to give milliseconds, so a count of 15 gives a 15000
            // ms limit.
            int videoDurationMs = fragment.videoSource.getCount() * 1000;
            // createFilePath with an empty suffix names the file by the current time in ms alone.
            fragment.recorder.configure(videoDurationMs, 0, new Dimensions(fragment.videoSource.getWidth(), fragment.videoSource.getHeight()), fragment.createFilePath(""), new RecordingListener(this));
            // The result of startRecording decides whether the button treats the press as an
            // accepted long press.
            return fragment.recorder.startRecording(fragment.flashController.mode);
        } catch (Exception error)
        {
            LogHelper.error(error);
            // Any failure during setup is logged and reported as a refused long press.
            return false;
        }
    }

    @Override
    public void onLongPress()
    {
        if (fragment.recorder != null && fragment.recorder.isRecording())
            fragment.startProgressAnimation(elapsedMillis);
    }

    @Override
    public void onShortTap()
    {
        try
        {
            // The capturer is created once per fragment and reused for later taps.
            if (fragment.photoCapturer == null)
                fragment.photoCapturer = new PhotoCapture(fragment.camera);

            fragment.photoCapturer.configure(new Dimensions(fragment.previewView.getWidth(), fragment.previewView.getHeight()), fragment.createFilePath(""), new PhotoSaveListener(this));
            fragment.photoCapturer.takePhoto(fragment.flashController.mode);
        }
        catch (Exception error)
        {
            LogHelper.error(error);
        }
    }

    @Override
    public boolean isTouchAllowed()
    {
        CameraController controller = fragment.camera.getCurrentSession();
        // Uses the same three checks that isLongPressAllowed uses before recording.
        return controller != null && controller.isPreviewing() && !controller.isBusy();
    }

    @Override
    public void onRelease()
    {
        // Does nothing when no recording is running, so a release after a short tap is harmless.
        fragment.requestStopRecording();
    }

    //endregion
}
