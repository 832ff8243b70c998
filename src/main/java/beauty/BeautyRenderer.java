package beauty;

import android.opengl.GLES20;

import com.daltador.alive.ui.view.live.HPGLSurfaceView;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.trtc.TRTCCloud;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.beauty.BeautyFilters;
import beautysetup.BeautyBuilder;

/**
 * Draws the camera preview of a live stream or video recording onto its HPGLSurfaceView, with the
 * beauty values, the colour filter and the camera side chosen in the app.
 * <p>
 * Plain stand-in for the camera and face-beauty rendering device: no camera, GPU beauty filter or
 * video encoder runs in this build. It keeps every setting the app makes (beauty values through
 * {@link BeautyFilters}, filter, camera side, mirroring, the pushers it feeds), clears the surface
 * on each frame and records no video, so a finished recording reports a null result.
 */
public class BeautyRenderer implements HPGLSurfaceView.Renderer {

    /**
     * Told the result of a recording once it stops.
     */
    public interface RecordCallback {
        void onResult(String msg);
    }

    private final HPGLSurfaceView surfaceView;
    private final BeautyBuilder beauty;
    private boolean filterEnabled;
    private String filter;
    private boolean frontCamera = true;
    private boolean mirror = true;
    private boolean paused;
    private boolean released;
    private boolean recording;
    private RecordCallback recordCallback;
    private TRTCCloud cloud;
    private V2TXLivePusher livePusher;
    private TRTCCloud trtcPusher;
    private V2TXLivePusher pkPusher;

    /**
     * Becomes the renderer of the surface, and starts from the saved beauty values.
     */
    public BeautyRenderer(HPGLSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        this.beauty = BeautyFilters.createBeautyConfig();
        surfaceView.configure(0, 0, this);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }

    public void bindCloud(TRTCCloud cloud) {
        this.cloud = cloud;
    }

    public void attachLivePusher(V2TXLivePusher pusher) {
        this.livePusher = pusher;
    }

    public void attachTrtcPusher(TRTCCloud pusher) {
        this.trtcPusher = pusher;
    }

    public void attachPkPusher(V2TXLivePusher pusher) {
        this.pkPusher = pusher;
    }

    /**
     * Sets one beauty value; index selects the parameter as in BeautyConfig's values.
     */
    public void setBeauty(int index, float scale) {
        BeautyFilters.applyBeautyValue(beauty, index, scale);
    }

    public void setBeautyValue(int index, float scale) {
        setBeauty(index, scale);
    }

    public void setBeautyParam(int index, float scale) {
        setBeauty(index, scale);
    }

    /**
     * Sets every beauty value at once; a null array changes nothing.
     */
    public void setBeautyValue(float[] values) {
        if (values == null) return;
        for (int i = 0; i < values.length; i++) {
            setBeauty(i, values[i]);
        }
    }

    public void applyBeautyValue(float[] values) {
        setBeautyValue(values);
    }

    public void setFilterEnabled(boolean enabled) {
        this.filterEnabled = enabled;
    }

    public void enableFilter(boolean enabled) {
        setFilterEnabled(enabled);
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setFrontCamera(boolean frontCamera) {
        this.frontCamera = frontCamera;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public void toggleCamera() {
        switchCamera();
    }

    public void startRecord() {
        recording = true;
    }

    /**
     * Ends a recording and reports its result; nothing is reported when none was running.
     */
    public void stopRecord() {
        if (!recording) return;
        recording = false;
        if (recordCallback != null) recordCallback.onResult(null);
    }

    public boolean isRecording() {
        return recording;
    }

    public void setRecordCallback(RecordCallback callback) {
        this.recordCallback = callback;
    }

    public void onPause() {
        if (paused || released) return;
        paused = true;
        surfaceView.onPause();
    }

    public void pause() {
        onPause();
    }

    public void onResume() {
        if (!paused || released) return;
        paused = false;
        surfaceView.onResume();
    }

    public void resume() {
        onResume();
    }

    /**
     * Stops any recording and lets go of the pushers; the renderer is not used again afterwards.
     */
    public void release() {
        stopRecord();
        released = true;
        recordCallback = null;
        cloud = null;
        livePusher = null;
        trtcPusher = null;
        pkPusher = null;
    }
}
