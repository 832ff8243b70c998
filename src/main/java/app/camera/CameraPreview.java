/*
 * Shows a live android.hardware.Camera preview in a FrameLayout, sized either to fit inside the
 * container or to fill it. attachToContainer adds a SurfaceView and hooks its surface callbacks,
 * so the camera opens when the surface is created and closes when it is destroyed; container size
 * changes re-run layoutPreview. The constructor maps each facing to a camera id once. Selecting a
 * facing or a scale type restarts the session with the new setting. These paths share one
 * CameraController session, and most of them do nothing while it reports busy; the listener
 * receives state codes for session creation, preview changes and mode changes.
 */
package app.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.hardware.Camera;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.daltador.alive.help_classes.LogHelper;

public class CameraPreview {
    /**
     * State codes sent to StateListener; STATE_CREATED also follows a close, with a null session.
     */
    private static final int STATE_CREATED = 1;
    private static final int STATE_PREVIEW = 2;
    private static final int STATE_SESSION = 3;
    /**
     * Keys of facingIds; SparseArray keeps keys sorted, so FACING_BACK comes first when present.
     */
    private static final int FACING_BACK = 0;
    private static final int FACING_FRONT = 1;

    /**
     * Raw SparseArray from facing key to Integer camera id, so values are cast on read.
     */
    private final SparseArray facingIds;
    /**
     * Camera to open; stays 0 until a facing is selected.
     */
    private int cameraId;
    private ScaleType2 scaleType;
    private FrameLayout container;
    private final Context context;
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private CameraController session;
    private StateListener listener;
    /**
     * Last container size seen; a 0 keeps layoutPreview from running.
     */
    private int viewWidth;
    private int viewHeight;

    public CameraPreview(Context context) {
        this.context = context;
        scaleType = ScaleType2.CenterInside;

        facingIds = new SparseArray();

        // 建立 facing 到 camera id 的映射
        int count = Camera.getNumberOfCameras();
        // append replaces an existing key, so with several cameras of one facing the last id wins:
        // cameras 0 back, 1 front, 2 back map back to 2 and front to 1. Cameras of other facings
        // are not recorded.
        for (int i = 0; i < count; i ++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            int facing = info.facing;
            if (facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                facingIds.append(FACING_FRONT, i);
            } else if (facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                facingIds.append(FACING_BACK, i);
            }
        }
    }

    /**
     * 更新旋转了窗口的相机预览角度
     */
    private void updateDisplayOrientation() {

        if (session == null) {
            return;
        }

        Camera.CameraInfo info = session.getCameraInfo();
        // 获取窗口旋转的角度
        int rotation = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay()
                .getRotation();
        // An unrecognised rotation value keeps 0.
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        // Back sensors add their orientation and front sensors subtract it, with 360 added so the
        // sum stays positive before the modulo. A back sensor at 90 with ROTATION_90 gives (360 -
        // 90 + 90) % 360 = 0; a front sensor at 270 with ROTATION_0 gives (360 - 0 - 270 + 360) %
        // 360 = 90. Any other facing leaves 0.
        int result = 0;

        if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            result = (360 - degrees) + info.orientation;
        } else if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (360 - degrees) - info.orientation;
            result += 360;
        }
        // 映射到0-360之间
        result = result % 360;
        session.setDisplayOrientation(result);
    }

    /**
     * 重新调整预览的显示大小
     */
    private void layoutPreview() {

        // Needs an open, idle session, an attached surface and a measured container; otherwise the
        // preview is left as it is.
        if (session == null || session.isBusy()) {
            return;
        }

        if (surfaceView == null)
            return;

        if (viewWidth == 0 || viewHeight == 0) {
            return;
        }

        // The preview stays stopped while the surface is resized and restarts at the end.
        session.stopPreview();

        Camera.Size size = session.getParameters().getPreviewSize();

        RectF viewRect = new RectF();
        RectF previewRect = new RectF();

        viewRect.set(0, 0, viewWidth, viewHeight);

        // In portrait the preview width and height are swapped so the rectangle matches the
        // screen's shape.
        int orientation = context.getResources().getConfiguration().orientation;

        // 适应视图
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            previewRect.set(0, 0, size.width, size.height);
        } else {
            previewRect.set(0, 0, size.height, size.width);
        }
        // 取得预览大小到视图大小的转换关系
        Matrix matrix = new Matrix();

        // CenterInside maps preview into view with the smaller scale, so all of it fits: a
        // 720x1280 preview in a 1080x1800 view scales by min(1.5, 1.406) to about 1012x1800.
        // CenterCrop maps view onto preview and inverts, giving the larger scale: the same case
        // grows by 1.5 to 1080x1920, and the centred SurfaceView overflows the container.
        if(scaleType == ScaleType2.CenterInside) {
            // 适应
            matrix.setRectToRect(previewRect, viewRect, Matrix.ScaleToFit.START);
        } else {
            // 铺满
            matrix.setRectToRect(viewRect, previewRect, Matrix.ScaleToFit.START);
            matrix.invert(matrix);
        }
        // START anchors at the origin, so right and bottom of the mapped rectangle are the new
        // width and height.
        matrix.mapRect(previewRect);

        // 改变surface大小
        ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
        params.height = (int)previewRect.bottom;
        params.width = (int)previewRect.right;
        surfaceView.requestLayout();
        // 开始预览
        try {
            // A failed preview start is only logged and leaves the preview stopped.
            session.startPreview(surfaceHolder);
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    private void notifyListener(int newState) {
        if(listener != null) {
            listener.onStateChanged(newState,session);
        }
    }

    /**
     * Waits for a valid surface. An existing session is reused; otherwise cameraId is opened and
     * STATE_CREATED sent. Either way the preview is laid out again.
     */
    private void openCamera() {
        // surface 是否已经创建
        if(surfaceView == null || surfaceHolder.getSurface() == null || !surfaceHolder.getSurface().isValid())
            return;
        // 已经有摄像头了，跳过
        if(session == null) {
            Camera camera = Camera.open(cameraId);
            if(camera != null) {
                // Stays FACING_FRONT when cameraId matches none of the mapped ids.
                int facing = FACING_FRONT;
                // 根据ID获取facing
                if(facingIds != null) {
                    for (int i=0;i<facingIds.size();i++) {
                        if(facingIds.get(facingIds.keyAt(i)) != null && cameraId == ((Integer) facingIds.get(facingIds.keyAt(i)))) {
                            facing = facingIds.keyAt(i);
                        }
                    }
                }
                // Every preview start or stop and every mode change reaches the outer listener
                // with the current session.
                session = new CameraController(camera,cameraId,facing,surfaceHolder.getSurface());
                session.setStateListener(new CameraController.StateListener() {
                    @Override
                    public void onPreviewChanged(boolean started) {
                        notifyListener(STATE_PREVIEW);
                    }
                    @Override
                    public void onModeChanged(CameraController.CameraMode mode) {
                        notifyListener(STATE_SESSION);
                    }
                });
                notifyListener(STATE_CREATED);
                // 更新camera 预览界面角度
                updateDisplayOrientation();
            }
        }
        layoutPreview();
    }

    /**
     * The listener hears STATE_CREATED after session has already been set to null.
     */
    private void closeCamera() {
        // session 不为空
        if(session != null) {
            session.close();
            session = null;
            notifyListener(STATE_CREATED);
        }
    }

    /**
     * A current back camera switches to front. Anything else asks for back, which does nothing
     * when no back camera is mapped.
     */
    public void toggleCamera(){
        if (Integer.valueOf(cameraId).equals(facingIds.get(FACING_BACK))) {
            selectFrontCamera();
        } else {
            selectBackCamera();
        }
    }

    public CameraController getCurrentSession() {
        return session;
    }

    /**
     * Counts mapped facings, so at most two whatever the number of cameras.
     */
    public int getCameraCount() {
        return facingIds.size();
    }

    /**
     * Id for the lowest facing key, back before front; needs at least one mapped camera.
     */
    public Integer getDefaultCameraId() {
        return (Integer) facingIds.valueAt(0);
    }

    public boolean hasCamera() {
        return getCameraCount() > 0;
    }

    public boolean hasCameraFacing(int facing) {
        return facingIds.get(facing) != null;
    }

    public void stop() {
        closeCamera();
    }

    public void start() {
        openCamera();
    }

    /**
     * Closes and reopens so a new cameraId or scale type takes effect; openCamera still waits for
     * a valid surface.
     */
    public void restart() {
        closeCamera();
        openCamera();
    }

    public void setListener(StateListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored while busy; restarts only when the type really changes.
     */
    public void setScaleType(ScaleType2 scaleType) {
        // 相机忙时不处理
        if(session != null && session.isBusy())
            return;
        if(this.scaleType != scaleType) {
            this.scaleType = scaleType;
            restart();
        }
    }

    /**
     * 将预览挂载到视图
     */
    public void attachToContainer(FrameLayout container) {

        this.container = container;
        // 添加SurfaceView
        this.surfaceView = new SurfaceView(container.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;

        this.container.addView(this.surfaceView, params);

        // Size at attach time; an unlaid-out container gives 0, and layoutPreview then waits for
        // the global layout listener to see a real size.
        viewHeight = this.container.getHeight();
        viewWidth = this.container.getWidth();

        this.surfaceHolder = this.surfaceView.getHolder();
        // 监听容器变化
        this.container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 相机忙时不处理
                if(session != null && session.isBusy())
                    return;

                // Runs on every layout pass of the tree, but relayouts only on a real size change.
                if( container.getWidth() != viewWidth ||
                        container.getHeight() != viewHeight) {

                    viewWidth = container.getWidth();
                    viewHeight = container.getHeight();
                    layoutPreview();
                }

            }
        });
        // 监听surfaceView变化
        this.surfaceHolder.addCallback(new SurfaceHolder.Callback() {

            // 当surface改变时触发此方法
            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // 相机忙时不处理
                if(session != null && session.isBusy())
                    return;
                // 开始预览
                layoutPreview();
            }

            // 当surface创建以后触发此方法
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // 打开相机
                openCamera();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Closing here pairs with surfaceCreated reopening the camera when the surface
                // returns.
                closeCamera();
            }
        });
    }

    /**
     * Ignored while busy or when no back camera was mapped; otherwise switches id and restarts.
     */
    public void selectBackCamera() {
        // 相机忙时不处理
        if(session != null && session.isBusy())
            return;

        Integer id = (Integer) facingIds.get(FACING_BACK);
        if(id != null) {
            cameraId = id;
            restart();
        }
    }

    /**
     * Same rules as selectBackCamera, for the front facing.
     */
    public void selectFrontCamera() {
        // 相机忙时不处理
        if(session != null && session.isBusy())
            return;
        Integer id = (Integer) facingIds.get(FACING_FRONT);
        if(id != null) {
            cameraId = id;
            restart();
        }
    }

    public interface StateListener {
        public void onStateChanged(int state, CameraController session);
    }

    public enum ScaleType2 {
        CenterInside,
        CenterCrop
    }
}
