/*
 * A LifecycleView that starts, stops and reports recording, and sets up a preview from a Context
 * and front-camera flag.
 */
package app.contract;

import android.content.Context;
import app.presenter.LifecycleView;

public interface ContextCallback extends LifecycleView {

    void startRecording();

    void stopRecording();

    boolean isRecording();

    void initPreview(Context mContext, boolean useFrontCamera);
}
