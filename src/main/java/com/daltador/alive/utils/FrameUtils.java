/*
 * Lifecycle observer that starts frame tracking for an activity on resume and stops it on pause:
 * it posts frameCallback to the Choreographer and, on Android N and later, adds metricsListener to
 * the window with a Handler on the current thread.
 */
package com.daltador.alive.utils;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.Choreographer;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

public class FrameUtils<T extends Activity & LifecycleOwner> implements LifecycleObserver {

    private Choreographer.FrameCallback frameCallback;
    private Choreographer choreographer;
    private Window.OnFrameMetricsAvailableListener metricsListener;
    private Activity activity;
    private long frameCount = 0;
    private int droppedFrames = 0;

    private FrameUtils() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void onPause() {
        Log.d("FrameUtils: ", "Instantaneous FPS: " + "onPause");
        // Pause can arrive before any resume, when no Choreographer has been fetched yet.
        if (choreographer != null) {
            choreographer.removeFrameCallback(frameCallback);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && metricsListener != null) {
            activity.getWindow().removeOnFrameMetricsAvailableListener(metricsListener);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onResume() {
        Log.d("FrameUtils: ", "Instantaneous FPS: " + "onResume");
        choreographer = Choreographer.getInstance();
        // A Choreographer callback runs once per post, so frameCallback has to post itself again
        // to keep counting frames.
        choreographer.postFrameCallback(frameCallback);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && metricsListener != null) {
            activity.getWindow().addOnFrameMetricsAvailableListener(metricsListener, new Handler());
        }
    }
}
