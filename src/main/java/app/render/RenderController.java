package app.render;

/**
 * Render state of the beauty engine, which SdkManager resets when no frame processor is attached.
 */
public class RenderController {

    /**
     * Runs onReset, when given, once the render state is back to its start.
     */
    public void reset(Runnable onReset) {
        if (onReset != null) {
            onReset.run();
        }
    }

    /**
     * Call form with default arguments: bit 1 of mask means onReset was left out.
     */
    public static void reset(RenderController controller, Runnable onReset, int mask, Object marker) {
        controller.reset((mask & 1) != 0 ? null : onReset);
    }
}
