package com.prirovel.mobile.verification;

import android.content.Context;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

/**
 * While the verification call rings, silences the ringer and, where overlay drawing is permitted,
 * covers the call screen with an empty view. The listener hears when it is shown and hidden.
 */
final class OverlayMuter {

    private static final String TAG = "OverlayMuter";

    interface OverlayListener {
        void onShown();

        void onHidden();
    }

    private final Context context;
    private final Logger2 logger;
    private final OverlayListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View overlay;
    private boolean shown;

    OverlayMuter(Context context, Logger2 logger, OverlayListener listener) {
        this.context = context;
        this.logger = logger;
        this.listener = listener;
    }

    void show() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (shown) {
                    return;
                }
                shown = true;
                setRingerMuted(true);
                if (Permissions.hasOverlayPermission(context)) {
                    try {
                        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                                : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                                type, WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED, PixelFormat.OPAQUE);
                        overlay = new View(context);
                        windowManager.addView(overlay, params);
                    } catch (Exception e) {
                        logger.error(TAG, "Unable to show the overlay", e);
                        overlay = null;
                    }
                }
                listener.onShown();
            }
        });
    }

    void hide() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!shown) {
                    return;
                }
                shown = false;
                if (overlay != null) {
                    try {
                        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                        windowManager.removeView(overlay);
                    } catch (Exception e) {
                        logger.error(TAG, "Unable to remove the overlay", e);
                    }
                    overlay = null;
                }
                setRingerMuted(false);
                listener.onHidden();
            }
        });
    }

    private void setRingerMuted(boolean muted) {
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            audioManager.adjustStreamVolume(AudioManager.STREAM_RING,
                    muted ? AudioManager.ADJUST_MUTE : AudioManager.ADJUST_UNMUTE, 0);
        } catch (Exception e) {
            logger.error(TAG, "Unable to change the ringer", e);
        }
    }
}
