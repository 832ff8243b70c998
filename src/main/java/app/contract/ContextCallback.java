package app.contract;

import android.content.Context;
import app.presenter.LifecycleView;

public interface ContextCallback extends LifecycleView {

    void onContextStart();

    void onContextEnd();

    boolean isContextEnabled();

    /**
     * Context comes with the flag in one call, and no null check is implied here.
     */
    void onContextChanged(Context context, boolean isRtl);

    void startRecording();

    void stopRecording();

    boolean isRecording();

    void initPreview(Context mContext, boolean useFrontCamera);
}
