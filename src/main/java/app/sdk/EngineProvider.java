package app.sdk;

import app.engine.CoreEngine;

import fk.k_2;

/**
 * Supplies the shared CoreEngine for SdkManager's coreEngine delegate.
 */
final class EngineProvider extends k_2 implements ek.a_2 {
    public static final EngineProvider INSTANCE = new EngineProvider();

    EngineProvider() {
        super(0);
    }

    @Override
    public final CoreEngine invoke() {
        return CoreEngine.holder.getInstance();
    }
}
