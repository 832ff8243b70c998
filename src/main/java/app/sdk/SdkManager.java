/*
 * Coordinates the SDK's engine parts from one lazily created, process-wide instance. The core
 * engine, AI controller, settings store and model registry are each obtained through a lazy field
 * the first time they are needed. Frames go through processInput to the core engine's renderer,
 * models load through NativeBridge, and one active FrameProcessor is tracked at a time. release
 * tears down state in a fixed order and ends with the engine's destroy.
 */
package app.sdk;

import app.effect.EffectController;
import app.engine.CoreEngine;
import app.engine.NativeBridge;
import app.face.FaceHelper;
import app.frame.FrameInput;
import app.frame.FrameOutput;
import app.human.HumanHelper;
import app.model.BaseModelController;
import app.processor.FrameProcessor;
import app.render.RenderController;
import app.settings.SettingsStore;

import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;
import kotlin.Unit;

public final class SdkManager {
    public static final SdkHolder holder = new SdkHolder(null);
    private static volatile SdkManager instance;
    private final kotlin.Lazy lazyCoreEngine = LazyKt.lazy(EngineProvider.INSTANCE);
    private final kotlin.Lazy lazyController = LazyKt.lazy(ControllerProvider.INSTANCE);
    private final kotlin.Lazy lazySettings = LazyKt.lazy(SettingsProvider.INSTANCE);
    private final kotlin.Lazy lazyModelStore = LazyKt.lazy(ModelStoreProvider.INSTANCE);
    /**
     * The processor currently attached; changed only through setProcessor.
     */
    private FrameProcessor activeHandler;

    private SdkManager() {
    }

    public SdkManager(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

    public static final void setInstance(SdkManager sdkManager) {
        instance = sdkManager;
    }

    public static final SdkManager peekInstance() {
        return instance;
    }

    private final void resetState(boolean full) {
        // The processor is cleared first, which also resets the render controller, before the
        // stores and engine are released.
        if (this.activeHandler != null) {
            setProcessor(null);
        }
        if (!getSettings().getItems().isEmpty()) {
            getSettings().clearItems();
        }
        // The effect controller is released on every reset, while the model controller is released
        // only when the registry held models.
        EffectController.release(getCoreEngine().getEffectController(), null, 1, null);
        if (!getModelStore().listModels().isEmpty()) {
            getModelStore().clearModels();
            BaseModelController.release(getCoreEngine().getModelController(), null, 1, null);
        }
        // Destroying the engine comes last, after everything that reads from it has been released;
        // full is false when called from release.
        getCoreEngine().destroy(full);
    }

    public static final SdkManager getSdk() {
        return holder.getInstance();
    }

    private final CoreEngine getCoreEngine() {
        return (CoreEngine) this.lazyCoreEngine.getValue();
    }

    public final FaceHelper getFaceHelper() {
        return null;
    }

    public final FrameProcessor getProcessor() {
        return this.activeHandler;
    }

    public final HumanHelper getHumanHelper() {
        return null;
    }

    public final SettingsStore getSettings() {
        return (SettingsStore) this.lazySettings.getValue();
    }

    public final ModelRegistry getModelStore() {
        return (ModelRegistry) this.lazyModelStore.getValue();
    }

    public final void release() {
        resetState(false);
    }

    public final FrameOutput processInput(FrameInput input) {
        Intrinsics.checkNotNullParameter(input, "input");
        // Each call renders the given frame through the core engine, which the lazy field creates
        // on the first frame if nothing has yet.
        return CoreEngine.render(getCoreEngine(), input, 0, 2, null);
    }

    public final void loadModel(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        NativeBridge.INSTANCE.loadModel(path);
    }

    public final void setProcessor(FrameProcessor processor) {
        // Setting the same processor again, or null twice, does nothing; areEqual handles null on
        // either side.
        if (!Intrinsics.areEqual(this.activeHandler, processor)) {
            this.activeHandler = processor;
            if (processor != null) {
                // A non-null processor is attached; clearing with null resets the render
                // controller instead.
                processor.attach();
            } else {
                RenderController.reset(getCoreEngine().getRenderController(), null, 1, null);
            }
        }
    }

    public static final class SdkHolder {
        private SdkHolder() {
        }

        public SdkHolder(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final SdkManager getInstance() {
            if (SdkManager.peekInstance() == null) {
                synchronized (this) {
                    if (SdkManager.peekInstance() == null) {
                        SdkManager.setInstance(new SdkManager(null));
                    }
                    Unit a = Unit.INSTANCE;
                }
            }
            SdkManager manager = SdkManager.peekInstance();
            if (manager == null) {
                // Only reachable if setInstance(null) ran after the locked check.
                Intrinsics.throwNpe();
            }
            return manager;
        }
    }
}
