package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * Camera preview surface of a live stream: an OpenGL ES 2 surface drawn by the beauty renderer at
 * the size of the stream's video.
 */
public class HPGLSurfaceView extends GLSurfaceView {
    private boolean rendererSet;

    public HPGLSurfaceView(Context context) {
        this(context, null);
    }

    public HPGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEGLContextClientVersion(2);
        setPreserveEGLContextOnPause(true);
    }

    /**
     * Sets the size of the drawing buffer and, on the first call, the renderer that draws it.
     */
    public void configure(int width, int height, Renderer renderer) {
        if (width > 0 && height > 0)
            getHolder().setFixedSize(width, height);
        if (!rendererSet && renderer != null) {
            setRenderer(renderer);
            rendererSet = true;
        }
    }
}
