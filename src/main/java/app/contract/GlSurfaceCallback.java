package app.contract;

import android.opengl.GLSurfaceView;

import app.presenter.PresenterHolder;

public interface GlSurfaceCallback extends PresenterHolder {
    /**
     * Receives the android GLSurfaceView itself, not a GL10 handle.
     */
    void onSurfaceCreated(GLSurfaceView view);

    void setSurfaceTag(String str);
}
