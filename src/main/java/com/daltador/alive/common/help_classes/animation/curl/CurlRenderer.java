package com.daltador.alive.common.help_classes.animation.curl;

/**
 * Draws the pages of a curl view and tells its listener once the first frame is on screen.
 */
public class CurlRenderer {

    public interface IRenderListener {
        void onRendered();
    }

    private IRenderListener listener;
    private boolean rendered;

    public void setRenderListener(IRenderListener listener) {
        this.listener = listener;
        this.rendered = false;
    }

    /** Called after each frame; the listener hears of the first one only. */
    void onFrameDrawn() {
        if (!rendered && listener != null) {
            rendered = true;
            listener.onRendered();
        }
    }
}
