package app.processor;

/**
 * Handles the camera frames of the beauty SDK once SdkManager has attached it.
 */
public interface FrameProcessor {
    void attach();
}
