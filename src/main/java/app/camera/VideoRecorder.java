/*
 * Records video from the session camera that CameraPreview provides, using a MediaRecorder bound
 * to that camera. configure supplies the limits, output size, path and callback, and must precede
 * startRecording. startRecording marks the session as Video, sets flash and continuous-video
 * focus, and unlocks the camera. It then prepares and starts the recorder and begins a progress
 * tick on the main looper. stopRecording stops and releases the recorder, relocks the camera,
 * restores flash off and auto focus, and marks the session idle. Recorder info events and ticks
 * reach the RecordCallback.
 */
package app.camera;

import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.daltador.alive.help_classes.Dimensions;
import com.daltador.alive.help_classes.ErrorLogger;

import java.io.File;

public class VideoRecorder {
    public interface RecordCallback {
        void onProgress(long elapsed, long maxDuration);

        void onInfo(int what);

        void onStopped();
    }

    private final CameraPreview listener;
    private CameraController camera;
    private MediaRecorder recorder;
    private boolean recording;
    private long startTime;
    private int maxDuration;
    private int maxFileSize;
    private int rotation;
    private String filePath;
    private Dimensions outputSize;
    private Handler handler;
    private Runnable ticker;
    private RecordCallback callback;

    public VideoRecorder(CameraPreview cameraPreview) {
        // Ticks are posted on the main looper, so onProgress always runs on the main thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.ticker = new Runnable() {
            @Override
            public void run() {
                // Removing any pending tick first keeps at most one in the queue. A new tick is
                // posted only while recording, so the chain ends at the first tick that sees
                // recording false. With the 33 ms delay this gives about 30 progress updates per
                // second.
                VideoRecorder.this.cancelTick();
                if (VideoRecorder.this.callback != null) {
                    VideoRecorder.this.callback.onProgress(System.currentTimeMillis() - VideoRecorder.this.startTime, VideoRecorder.this.maxDuration);
                }
                if (VideoRecorder.this.recording) {
                    VideoRecorder.this.scheduleTick();
                }
            }
        };
        this.listener = cameraPreview;
    }

    // Returns a CamcorderProfile quality constant
    private int getQuality() {
        // Steps down from 8 (2160p) to 6 (1080p) to 5 (720p), each only if the device has that
        // profile. 4 (480p) is returned without a hasProfile check, for every height below 720 and
        // whenever no larger profile exists. Example: height 1080 on a device with 720p but not
        // 1080p returns 5.
        if (this.outputSize.getHeight() >= 2160 && CamcorderProfile.hasProfile(8)) {
            return 8;
        }
        if (this.outputSize.getHeight() >= 1080 && CamcorderProfile.hasProfile(6)) {
            return 6;
        }
        if (this.outputSize.getHeight() >= 720 && CamcorderProfile.hasProfile(5)) {
            return 5;
        }
        if (this.outputSize.getHeight() >= 480) {
            return 4;
        }
        return 4;
    }

    private void releaseCamera() {
        if (this.camera != null) {
            // The camera must be locked back from MediaRecorder before this controller reads or
            // changes its parameters.
            this.camera.lock();
            Camera.Parameters parameters = this.camera.getParameters();
            // Mode 0 with video usage maps to off, turning off any torch used while recording.
            this.camera.getFlashControl().setFlashForVideo(parameters, 0);
            this.camera.getFocusControl().setFocusMode(parameters, "auto");
            this.camera.applyParameters(parameters);
            this.camera.setMode(CameraController.CameraMode.None);
            this.camera = null;
        }
    }

    /**
     * Returns true only when the recorder is prepared. On failure it has already released the
     * recorder, relocked and freed the camera, and deleted the output file.
     */
    private boolean prepareRecorder() {
        try {
            File file = new File(this.filePath);
            // Recording starts from an empty file, replacing any earlier one at the path.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            this.recorder = this.camera.getRecorderFactory().createRecorder();
            // Info code 1 maps to onStopped, 800 and 801 to onInfo; all other codes are ignored.
            this.recorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                @Override
                public void onInfo(MediaRecorder mediaRecorder, int what, int extra) {
                    if (what != MediaRecorder.MEDIA_RECORDER_INFO_UNKNOWN) {
                        // 800 and 801: max duration or max file size reached
                        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED || what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
                            if (VideoRecorder.this.callback != null) {
                                VideoRecorder.this.callback.onInfo(what);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    if (VideoRecorder.this.callback != null) {
                        VideoRecorder.this.callback.onStopped();
                    }
                }
            });
            // MediaRecorder needs the sources set before setProfile, which sets the output format
            // and encoders, and everything set before prepare. Reordering these calls makes the
            // recorder throw.
            this.recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            this.recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            this.recorder.setProfile(CamcorderProfile.get(getQuality()));
            this.recorder.setOutputFile(this.filePath);
            this.recorder.setMaxDuration(this.maxDuration);
            this.recorder.setMaxFileSize(this.maxFileSize);
            // The hint is stored in the output metadata for players to apply; the frames
            // themselves are not rotated.
            this.recorder.setOrientationHint(this.rotation);
            this.recorder.prepare();
            return true;
        } catch (Exception e) {
            ErrorLogger.error(e);
            releaseRecorder();
            File file = new File(this.filePath);
            if (file.exists()) {
                file.delete();
                return false;
            }
            return false;
        }
    }

    private void releaseRecorder() {
        // reset returns the recorder to idle before release. The camera is handed back in every
        // case, even if no recorder was created.
        if (this.recorder != null) {
            this.recorder.reset();
            this.recorder.release();
            this.recorder = null;
        }
        releaseCamera();
    }

    private void scheduleTick() {
        this.handler.postDelayed(this.ticker, 33L);
    }

    private void cancelTick() {
        this.handler.removeCallbacks(this.ticker);
    }

    public void configure(int maxDuration, int maxFileSize, Dimensions dimensions, String path, RecordCallback recordCallback) {
        this.maxDuration = maxDuration;
        this.maxFileSize = maxFileSize;
        this.outputSize = dimensions;
        this.filePath = path;
        this.callback = recordCallback;
    }

    public boolean isRecording() {
        return this.recording;
    }

    public boolean startRecording(final int flashMode) {
        if (this.recording) {
            return false;
        }
        this.camera = this.listener.getCurrentSession();
        if (this.camera == null || !this.camera.isPreviewing() || this.camera.isBusy()) {
            return false;
        }
        this.camera.setMode(CameraController.CameraMode.Video);
        this.rotation = this.camera.getCaptureOrientation();
        Camera.Parameters parameters = this.camera.getParameters();
        this.camera.getFlashControl().setFlashForVideo(parameters, flashMode);
        this.camera.getFocusControl().setFocusMode(parameters, "continuous-video");
        this.camera.applyParameters(parameters);
        // Unlocking lets MediaRecorder take the camera, so it comes after the last parameter
        // change. The controller must not touch the camera again until releaseCamera locks it.
        this.camera.unlock();
        // A failed prepare has already run releaseRecorder, so the camera is relocked and the mode
        // reset to None.
        if (prepareRecorder()) {
            try {
                this.recorder.start();
                this.startTime = System.currentTimeMillis();
                scheduleTick();
                // The flag is set only after start succeeds; a failed start releases everything
                // and leaves it false.
                this.recording = true;
                return true;
            } catch (Exception e) {
                ErrorLogger.error(e);
                releaseRecorder();
                return false;
            }
        }
        return false;
    }

    public String stopRecording() {
        // Returns the path when stop succeeds, and an empty string when not recording or when stop
        // throws.
        if (this.recording) {
            try {
                if (this.recorder != null) {
                    // MediaRecorder.stop throws a RuntimeException when no valid data was
                    // recorded, for example when stop follows start too quickly. The unusable file
                    // is then deleted.
                    this.recorder.stop();
                }
                return this.filePath;
            } catch (RuntimeException e) {
                if (!TextUtils.isEmpty(this.filePath)) {
                    File file = new File(this.filePath);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                ErrorLogger.error(e);
            } finally {
                // finally runs after the return value is taken, so the path is still returned
                // although it is nulled here. configure must set a new path before the next
                // recording.
                cancelTick();
                releaseRecorder();
                this.recording = false;
                this.filePath = null;
            }
        }
        return "";
    }
}
