// Stand-in for the core engine object of the outside beauty/AI engine SDK, which no registry
// serves: one shared instance holding the effect, model and render controllers. Rendering hands
// the frame back unchanged.
package app.engine;

import app.effect.EffectController;
import app.frame.FrameInput;
import app.frame.FrameOutput;
import app.model.ModelController;
import app.render.RenderController;

public final class CoreEngine {
    public static final Holder holder = new Holder();

    private EffectController effectController = new EffectController();
    private ModelController modelController = new ModelController();
    private RenderController renderController = new RenderController();

    private CoreEngine() {
    }

    public EffectController getEffectController() {
        return effectController;
    }

    public ModelController getModelController() {
        return modelController;
    }

    public RenderController getRenderController() {
        return renderController;
    }

    public FrameOutput render(FrameInput input, int flags) {
        return new FrameOutput(input);
    }

    /** Call form with default arguments: bit 2 of mask means flags was left out. */
    public static FrameOutput render(CoreEngine engine, FrameInput input, int flags, int mask, Object marker) {
        return engine.render(input, (mask & 2) != 0 ? 0 : flags);
    }

    /** Drops the controllers; the next getInstance builds a fresh engine. */
    public void destroy(boolean full) {
        effectController = new EffectController();
        modelController = new ModelController();
        renderController = new RenderController();
        synchronized (holder) {
            holder.instance = null;
        }
    }

    public static final class Holder {
        private CoreEngine instance;

        public synchronized CoreEngine getInstance() {
            if (instance == null) {
                instance = new CoreEngine();
            }
            return instance;
        }
    }
}
