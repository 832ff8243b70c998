/*
 * Supplies the shared AIController through its holder, so SdkManager's lazy field creates it only
 * when first read.
 */
package app.sdk;

import kotlin.jvm.internal.Lambda;

final class ControllerProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final ControllerProvider INSTANCE = new ControllerProvider();

    ControllerProvider() {
        super(0);
    }

    @Override
    public final AIController invoke() {
        return AIController.holder.getInstance();
    }
}
