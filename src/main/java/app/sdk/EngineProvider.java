/*
 * Supplies the shared CoreEngine through its holder, so SdkManager's lazy engine field obtains it
 * only when first read.
 */
package app.sdk;

import app.engine.CoreEngine;

import kotlin.jvm.internal.Lambda;

final class EngineProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final EngineProvider INSTANCE = new EngineProvider();

    EngineProvider() {
        super(0);
    }

    @Override
    public final CoreEngine invoke() {
        return CoreEngine.holder.getInstance();
    }
}
