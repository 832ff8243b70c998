package com.prirovel.mobile.verification;

import android.content.Context;

/**
 * Progress of an SST verification call: once the call is matched the ringer is silenced and the
 * call screen covered, and the call is ended; when the call is over, answered or the run stops,
 * the overlay is taken away again, which reports the outcome of the stage.
 */
final class CallTerminator implements ProgressListener {

    private final OverlayMuter overlay;
    private final TelephonyCallControl callControl;

    CallTerminator(Context context, Logger2 logger, OverlayMuter overlay) {
        this.overlay = overlay;
        this.callControl = new TelephonyCallControl(context, logger);
    }

    @Override
    public void onStart() {
        overlay.hide();
    }

    @Override
    public void onFinish() {
        overlay.show();
        callControl.onFinish();
    }

    @Override
    public void onCancel() {
        overlay.hide();
    }

    @Override
    public void onError() {
        overlay.hide();
    }
}
