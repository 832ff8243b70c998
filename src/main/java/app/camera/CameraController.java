/*
 * Wraps one android.hardware.Camera handle and groups its setup into inner helpers for flash,
 * focus, picture format and size, capture and MediaRecorder creation, all reaching the same camera
 * through the outer instance. Callers follow one pattern: read parameters with getParameters, let
 * the helpers adjust that object, then write it back with applyParameters. The helpers only edit
 * the object and report whether they changed it. A mode field (None, Photo, Video) marks whether a
 * capture currently owns the camera, and a previewing flag tracks the preview. Both notify an
 * optional StateListener only when their value actually changes.
 */
package app.camera;

import android.hardware.Camera;
import android.media.MediaRecorder;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.daltador.alive.help_classes.ErrorLogger;

import java.io.IOException;
import java.util.List;

public class CameraController {
    /**
     * Pass-through so capture code can trigger takePicture without holding the raw Camera.
     */
    public class CaptureControl {

        public void takePicture(Camera.ShutterCallback shutterCallback, Camera.PictureCallback pictureCallback, Camera.PictureCallback pictureCallback2) {
            CameraController.this.camera.takePicture(shutterCallback, pictureCallback, pictureCallback2);
        }
    }

    public enum CameraMode {
        None,
        Photo,
        Video
    }

    public class FlashControl {
        /**
         * Cached answer for isFlashSupported; null means it has not been computed yet.
         */
        private Boolean flashSupported;

        // mode: 0 off, 1 on, 2 auto; usage: 0 video, 1 photo, 2 focus
        String flashModeName(int mode, int usage) {
            // Mode 0 gives off and mode 2 gives auto for any usage, while mode 1 depends on usage:
            // (1, 0) gives torch, the continuous-light mode, and (1, 1) and (1, 2) give on. Any
            // other mode, or mode 1 with a usage outside 0 to 2, yields null.
            if (mode != 0) {
                if (mode != 1) {
                    if (mode != 2) {
                        return null;
                    }
                    return "auto";
                }
                if (usage != 1 && usage != 2) {
                    if (usage == 0) {
                        return "torch";
                    }
                    return null;
                }
                return "on";
            }
            return "off";
        }

        public boolean isFlashSupported() {
            // Computed once from the camera's parameters and cached, so later calls skip the
            // query. A list with a single entry counts as unsupported, so a camera that reports
            // only one flash mode is treated as having no flash.
            if (this.flashSupported == null) {
                boolean supported = false;
                List<String> supportedFlashModes = CameraController.this.getParameters().getSupportedFlashModes();
                if (supportedFlashModes != null && !supportedFlashModes.isEmpty() && supportedFlashModes.size() > 1) {
                    supported = true;
                }
                this.flashSupported = Boolean.valueOf(supported);
            }
            return this.flashSupported;
        }

        /**
         * Returns true only when it actually edited parameters. It returns false for an unmapped
         * mode, a camera reporting no current flash mode, a mode already set, or a mode missing
         * from the supported list. The change reaches the camera only once the caller passes
         * parameters to applyParameters.
         */
        boolean applyFlashMode(Camera.Parameters parameters, int mode, int usage) {
            String strFlashModeName = flashModeName(mode, usage);
            if (TextUtils.isEmpty(strFlashModeName)) {
                return false;
            }
            String flashMode = parameters.getFlashMode();
            if (flashMode == null || flashMode.equals(strFlashModeName)) {
                return false;
            }
            List<String> supportedFlashModes = parameters.getSupportedFlashModes();
            if (supportedFlashModes == null || supportedFlashModes.isEmpty() || !supportedFlashModes.contains(strFlashModeName)) {
                return false;
            }
            parameters.setFlashMode(strFlashModeName);
            return true;
        }

        /**
         * The three wrappers fix the usage code (2 for focus, 1 for photo, 0 for video), which
         * only changes the result when mode is 1.
         */
        boolean setFlashForFocus(Camera.Parameters parameters, int mode) {
            return applyFlashMode(parameters, mode, 2);
        }

        boolean setFlashForPhoto(Camera.Parameters parameters, int mode) {
            return applyFlashMode(parameters, mode, 1);
        }

        boolean setFlashForVideo(Camera.Parameters parameters, int mode) {
            return applyFlashMode(parameters, mode, 0);
        }
    }

    public class FocusControl {

        /**
         * Same contract as applyFlashMode: true only when the focus mode was changed in the
         * object. It returns false if the camera reports no current mode, the mode already
         * matches, or it isn't supported.
         */
        boolean setFocusMode(Camera.Parameters parameters, String mode) {
            String focusMode = parameters.getFocusMode();
            if (focusMode == null || focusMode.equals(mode)) {
                return false;
            }
            List<String> supportedFocusModes = parameters.getSupportedFocusModes();
            if (supportedFocusModes == null || supportedFocusModes.isEmpty() || !supportedFocusModes.contains(mode)) {
                return false;
            }
            parameters.setFocusMode(mode);
            return true;
        }

        public void autoFocus(Camera.AutoFocusCallback autoFocusCallback, int flashMode) {
            // Parameters are only rewritten while the camera is idle, so during a Photo or Video
            // capture the current flash and focus settings stay as they are; autoFocus below is
            // started either way.
            if (!CameraController.this.isBusy()) {
                Camera.Parameters parameters = CameraController.this.getParameters();
                CameraController.this.getFlashControl().setFlashForFocus(parameters, flashMode);
                CameraController.this.getFocusControl().setFocusMode(parameters, "auto");
                CameraController.this.applyParameters(parameters);
            }
            CameraController.this.camera.autoFocus(autoFocusCallback);
        }
    }

    public class PictureConfig {

        boolean setPictureFormat(Camera.Parameters parameters, int format) {
            // Changes the format only when it differs from the current one and the camera lists it
            // as supported, and reports whether it did.
            if (parameters.getPictureFormat() != format && parameters.getSupportedPictureFormats().contains(Integer.valueOf(format))) {
                parameters.setPictureFormat(format);
                return true;
            }
            return false;
        }

        // Picks the largest supported size within the bounds unless the current one is already at least 500x500
        void setPictureSize(Camera.Parameters parameters, int maxWidth, int maxHeight) {
            Camera.Size pictureSize = parameters.getPictureSize();
            if (pictureSize != null && pictureSize.width >= 500 && pictureSize.height >= 500) {
                return;
            }
            Integer bestWidth = null;
            Integer bestHeight = null;
            List<Camera.Size> supportedPictureSizes = parameters.getSupportedPictureSizes();
            for (Camera.Size size : supportedPictureSizes) {
                // A size replaces the current best only if it fits the bounds and is strictly
                // larger in both width and height, so the first fitting size seeds the search and
                // list order matters. Example with bounds 1100x700 and sizes 640x480, 800x600,
                // 1024x480: 640x480 is taken, 800x600 beats it, and 1024x480 is skipped because
                // its height is not larger, leaving 800x600.
                if (size.height <= maxHeight && size.width <= maxWidth && (bestWidth == null || (bestWidth.intValue() < size.width && bestHeight.intValue() < size.height))) {
                    bestWidth = Integer.valueOf(size.width);
                    bestHeight = Integer.valueOf(size.height);
                }
            }
            // Nothing is set when no size fits the bounds or when the best size equals the current
            // one.
            if (bestWidth != null && (pictureSize == null || bestWidth.intValue() != pictureSize.width || bestHeight.intValue() != pictureSize.height)) {
                parameters.setPictureSize(bestWidth.intValue(), bestHeight.intValue());
            }
        }
    }

    public class RecorderFactory {

        /**
         * Binds the recorder to this camera. VideoRecorder unlocks the camera before calling this
         * and locks it again when it releases the recorder.
         */
        public MediaRecorder createRecorder() {
            MediaRecorder mediaRecorder = new MediaRecorder();
            mediaRecorder.setCamera(CameraController.this.camera);
            return mediaRecorder;
        }
    }

    /**
     * Both callbacks fire synchronously from setMode and from startPreview or stopPreview, and
     * only when the value actually changes.
     */
    public interface StateListener {
        void onModeChanged(CameraMode cameraMode);

        void onPreviewChanged(boolean previewing);
    }

    private final Camera camera;
    private final int cameraId;
    private int displayOrientation;
    private final int facing;
    private final FlashControl flashControl;
    private final FocusControl focusControl;
    private StateListener listener;
    private final PictureConfig pictureConfig;
    private final CaptureControl captureControl;
    private final RecorderFactory recorderFactory;
    /**
     * None means idle; Photo and Video mean a capture holds the camera, which makes isBusy return
     * true.
     */
    private CameraMode mode;
    private boolean previewing;
    private final Surface surface;

    public CameraController(Camera camera, int cameraId, int facing, Surface surface) {
        this.camera = camera;
        this.surface = surface;
        this.cameraId = cameraId;
        this.facing = facing;
        this.flashControl = new FlashControl();
        this.focusControl = new FocusControl();
        this.pictureConfig = new PictureConfig();
        this.captureControl = new CaptureControl();
        this.recorderFactory = new RecorderFactory();
        this.mode = CameraMode.None;
    }

    /**
     * Repeated calls with the same value neither update the flag nor notify the listener.
     */
    private void notifyPreviewChanged(boolean previewing) {
        if (this.previewing != previewing) {
            this.previewing = previewing;
            if (this.listener != null) {
                this.listener.onPreviewChanged(previewing);
            }
        }
    }

    /**
     * Queried fresh from the system on each call rather than cached.
     */
    public Camera.CameraInfo getCameraInfo() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(this.cameraId, cameraInfo);
        return cameraInfo;
    }

    public int getFacing() {
        return this.facing;
    }

    public CameraMode getMode() {
        return this.mode;
    }

    public int getDisplayOrientation() {
        return this.displayOrientation;
    }

    // The front camera is mirrored, so 90 and 270 swap
    int getPreviewOrientation() {
        int displayOrientation = getDisplayOrientation();
        if (isFrontFacing()) {
            if (displayOrientation == 90) {
                return 270;
            }
            if (displayOrientation == 270) {
                return 90;
            }
        }
        return displayOrientation;
    }

    int getCaptureOrientation() {
        // Applies the same front-facing swap as getPreviewOrientation: a front camera at 90 gives
        // 270, and back-camera values pass through unchanged.
        int displayOrientation = getDisplayOrientation();
        if (isFrontFacing()) {
            if (displayOrientation == 90) {
                return 270;
            }
            if (displayOrientation == 270) {
                return 90;
            }
        }
        return displayOrientation;
    }

    public FlashControl getFlashControl() {
        return this.flashControl;
    }

    public FocusControl getFocusControl() {
        return this.focusControl;
    }

    /**
     * Each call asks the camera for its current parameters. Edits to the returned object take
     * effect only after it is passed to applyParameters.
     */
    public Camera.Parameters getParameters() {
        return this.camera.getParameters();
    }

    public CaptureControl getCaptureControl() {
        return this.captureControl;
    }

    public PictureConfig getPictureConfig() {
        return this.pictureConfig;
    }

    public RecorderFactory getRecorderFactory() {
        return this.recorderFactory;
    }

    public boolean isBusy() {
        return this.mode != CameraMode.None;
    }

    public boolean isFrontFacing() {
        // 1 is the value of Camera.CameraInfo.CAMERA_FACING_FRONT.
        return this.facing == 1;
    }

    public boolean isPreviewing() {
        return this.previewing;
    }

    /**
     * lock and unlock hand the camera between this process and MediaRecorder. VideoRecorder
     * unlocks before recording and locks again on its release path.
     */
    public void lock() {
        this.camera.lock();
    }

    public void setMode(CameraMode cameraMode) {
        if (this.mode != cameraMode) {
            this.mode = cameraMode;
            if (this.listener != null) {
                this.listener.onModeChanged(cameraMode);
            }
        }
    }

    public void close() {
        // The preview is stopped, and the previewing flag cleared with notification, before
        // release. The camera can't be used after this.
        stopPreview();
        this.camera.release();
    }

    public void setDisplayOrientation(int orientation) {
        // The stored value feeds getPreviewOrientation and getCaptureOrientation.
        this.displayOrientation = orientation;
        this.camera.setDisplayOrientation(orientation);
    }

    public void setStateListener(StateListener stateListener) {
        this.listener = stateListener;
    }

    public void applyParameters(Camera.Parameters parameters) {
        // A rejected parameter set is logged and swallowed, so callers get no signal and the
        // camera keeps its earlier settings.
        try {
            this.camera.setParameters(parameters);
        } catch (Exception e) {
            ErrorLogger.error(e);
        }
    }

    public void startPreview(SurfaceHolder holder) throws IOException {
        // If setPreviewDisplay throws, the exception propagates and the previewing flag stays
        // false. The flag turns true only after startPreview returns.
        this.camera.setPreviewDisplay(holder);
        this.camera.startPreview();
        notifyPreviewChanged(true);
    }

    public void stopPreview() {
        // The flag is cleared and the listener told before the camera actually stops.
        notifyPreviewChanged(false);
        this.camera.stopPreview();
    }

    public void unlock() {
        this.camera.unlock();
    }
}
