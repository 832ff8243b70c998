/*
 * Supplies the shared ModelRegistry through its holder, so SdkManager's lazy model store field
 * creates it only when first read.
 */
package app.sdk;

import kotlin.jvm.internal.Lambda;

final class ModelStoreProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final ModelStoreProvider INSTANCE = new ModelStoreProvider();

    ModelStoreProvider() {
        super(0);
    }

    @Override
    public final ModelRegistry invoke() {
        return ModelRegistry.holder.getInstance();
    }
}
