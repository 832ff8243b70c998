// Stand-in for the effect controller of the outside beauty/AI engine SDK, which no registry
// serves: it keeps the effect bundles applied to the camera frames by handle.
package app.effect;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EffectController {
    private final Map<Integer, String> effects = new ConcurrentHashMap<>();

    /** Removes every effect, then runs onReleased when given. */
    public void release(Runnable onReleased) {
        effects.clear();
        if (onReleased != null) {
            onReleased.run();
        }
    }

    /** Call form with default arguments: bit 1 of mask means onReleased was left out. */
    public static void release(EffectController controller, Runnable onReleased, int mask, Object marker) {
        controller.release((mask & 1) != 0 ? null : onReleased);
    }
}
