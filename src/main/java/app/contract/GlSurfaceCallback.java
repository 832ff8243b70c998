/*
 * PresenterHolder view that is handed a GLSurfaceView on creation, an HPGLSurfaceView to attach, a
 * string surface tag and a record result message.
 */
package app.contract;

import android.opengl.GLSurfaceView;

import app.presenter.PresenterHolder;
import com.daltador.alive.ui.view.live.HPGLSurfaceView;

public interface GlSurfaceCallback extends PresenterHolder {
    void onSurfaceCreated(GLSurfaceView view);

    void setSurfaceTag(String str);

    void onRecordResult(String msg);

    void attachSurfaceView(HPGLSurfaceView surfaceView);
}
