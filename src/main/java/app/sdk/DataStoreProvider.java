package app.sdk;

import app.engine.CoreEngine;
import app.model.ModelController;

import fk.k_2;

/**
 * Supplies the core engine's ModelController for ModelRegistry's dataStore delegate, so the
 * registry and SdkManager share one engine.
 */
final class DataStoreProvider extends k_2 implements ek.a_2 {
    public static final DataStoreProvider INSTANCE = new DataStoreProvider();

    DataStoreProvider() {
        super(0);
    }

    @Override
    public final ModelController invoke() {
        return CoreEngine.holder.getInstance().getModelController();
    }
}
