package app.sdk;

import fk.k_2;

/**
 * Supplies the shared ModelRegistry for SdkManager's modelStore delegate.
 */
final class ModelStoreProvider extends k_2 implements ek.a_2 {
    public static final ModelStoreProvider INSTANCE = new ModelStoreProvider();

    ModelStoreProvider() {
        super(0);
    }

    @Override
    public final ModelRegistry invoke() {
        return ModelRegistry.holder.getInstance();
    }
}
