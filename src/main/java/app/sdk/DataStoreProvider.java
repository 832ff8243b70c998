/*
 * Supplies the core engine's model controller, fetching the shared CoreEngine at call time, so
 * ModelRegistry's lazy field defers both lookups until first use.
 */
package app.sdk;

import app.engine.CoreEngine;
import app.model.ModelController;

import kotlin.jvm.internal.Lambda;

final class DataStoreProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final DataStoreProvider INSTANCE = new DataStoreProvider();

    DataStoreProvider() {
        super(0);
    }

    @Override
    public final ModelController invoke() {
        return CoreEngine.holder.getInstance().getModelController();
    }
}
