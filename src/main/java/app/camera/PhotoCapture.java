/*
 * Takes one still photo from the session camera that CameraPreview provides and writes it as a
 * JPEG file. configure must run first, since takePhoto reads the output size and decodeAndSave
 * uses the path and callback. takePhoto marks the session as Photo, adjusts flash, focus, format
 * and size, then requests a JPEG. The JPEG callback frees the session and calls restart on the
 * preview. It then decodes the bytes subsampled toward the output size, rotates them by the
 * preview orientation and saves them, reporting through SaveCallback.
 */
package app.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.Camera;

import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.help_classes.Dimensions;
import com.daltador.alive.help_classes.ErrorLogger;

import java.io.File;
import java.io.FileOutputStream;

public class PhotoCapture {
    public interface SaveCallback {
        void onError();

        void onSaved(File file, String path);
    }

    /**
     * Divides the longer side by its requested bound and rounds, and sizes within both bounds keep
     * 1. Example: a 4000x3000 image with bounds 1000x1000 uses the width, 4000/1000 = 4, so
     * decoding yields roughly 1000x750.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            if (width < height) {
                inSampleSize = Math.round((float) height / reqHeight);
            } else {
                inSampleSize = Math.round((float) width / reqWidth);
            }
        }
        return inSampleSize;
    }

    private static Bitmap rotateBitmap(Bitmap bitmap, int degrees, boolean recycle) {
        // A null bitmap or a zero angle returns the input itself.
        if (bitmap == null || degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // With recycle set, the source bitmap is freed, so callers must use only the returned one.
        if (recycle) {
            bitmap.recycle();
        }
        return bitmapCreateBitmap;
    }

    private CameraController camera;
    private String filePath;
    private final CameraPreview listener;
    private Dimensions outputSize;
    private int rotation;
    private SaveCallback saveCallback;
    /**
     * Guards takePhoto against a second request while the JPEG callback is still pending.
     */
    private boolean capturing;

    public PhotoCapture(CameraPreview cameraPreview) {
        this.listener = cameraPreview;
    }

    private void decodeAndSave(final byte[] data) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions, so the sample size is known before any
            // pixels are allocated; the second pass decodes for real.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            options.inSampleSize = calculateInSampleSize(options, this.outputSize.getWidth(), this.outputSize.getHeight());
            options.inJustDecodeBounds = false;
            Bitmap bitmapDecodeByteArray = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            if (this.rotation != 0) {
                bitmapDecodeByteArray = rotateBitmap(bitmapDecodeByteArray, this.rotation, true);
            }
            File file = new File(this.filePath);
            // Any existing file at the path is replaced.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(this.filePath);
            bitmapDecodeByteArray.compress(Bitmap.CompressFormat.JPEG, GlobalDef.PHOTO_QUALITY, fileOutputStream);
            fileOutputStream.close();
            if (this.saveCallback != null) {
                this.saveCallback.onSaved(file, this.filePath);
            }
        } catch (Exception e) {
            // On any failure the partly written file is removed before onError, so a failed save
            // leaves no file at the path.
            ErrorLogger.error(e);
            File file = new File(this.filePath);
            if (file.exists()) {
                file.delete();
            }
            if (this.saveCallback != null) {
                this.saveCallback.onError();
            }
        }
    }

    public void configure(Dimensions dimensions, String path, SaveCallback saveCallback) {
        this.outputSize = dimensions;
        this.filePath = path;
        this.saveCallback = saveCallback;
    }

    public boolean takePhoto(final int flashMode) {
        // The request is dropped if a capture is pending, there is no session, the preview is not
        // running, or the session is busy.
        if (this.capturing) {
            return false;
        }
        this.camera = this.listener.getCurrentSession();
        if (this.camera == null || !this.camera.isPreviewing() || this.camera.isBusy()) {
            return false;
        }
        this.camera.setMode(CameraController.CameraMode.Photo);
        this.capturing = true;
        // Read now, while the session is held, because the callback nulls the session before
        // decoding.
        this.rotation = this.camera.getPreviewOrientation();
        Camera.Parameters parameters = this.camera.getParameters();
        this.camera.getFlashControl().setFlashForPhoto(parameters, flashMode);
        this.camera.getFocusControl().setFocusMode(parameters, "auto");
        this.camera.getPictureConfig().setPictureFormat(parameters, ImageFormat.JPEG);
        this.camera.getPictureConfig().setPictureSize(parameters, this.outputSize.getWidth(), this.outputSize.getHeight());
        this.camera.applyParameters(parameters);
        // The raw callback is null and the shutter callback is empty; only the third, JPEG
        // callback receives data.
        this.camera.getCaptureControl().takePicture(new Camera.ShutterCallback() {
            @Override
            public void onShutter() {
            }
        }, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // Session state is released and restart called before decoding, so the JPEG work
                // runs after the camera is free again.
                PhotoCapture.this.capturing = false;
                PhotoCapture.this.camera.setMode(CameraController.CameraMode.None);
                PhotoCapture.this.camera = null;
                PhotoCapture.this.listener.restart();
                PhotoCapture.this.decodeAndSave(data);
            }
        });
        return false;
    }
}
