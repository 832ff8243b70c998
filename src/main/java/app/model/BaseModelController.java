package app.model;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the models that the beauty engine has loaded, by handle.
 */
public abstract class BaseModelController {

    protected final Map<Integer, String> loadedModels = new ConcurrentHashMap<>();

    /**
     * Drops every loaded model, then runs onReleased when given.
     */
    public void release(Runnable onReleased) {
        loadedModels.clear();
        if (onReleased != null) {
            onReleased.run();
        }
    }

    /**
     * Call form with default arguments: bit 1 of mask means onReleased was left out.
     */
    public static void release(BaseModelController controller, Runnable onReleased, int mask, Object marker) {
        controller.release((mask & 1) != 0 ? null : onReleased);
    }
}
