package app.sdk;

import fk.k_2;

/**
 * Supplies the shared AIController for SdkManager's controller delegate.
 */
final class ControllerProvider extends k_2 implements ek.a_2 {
    public static final ControllerProvider INSTANCE = new ControllerProvider();

    ControllerProvider() {
        super(0);
    }

    @Override
    public final AIController invoke() {
        return AIController.holder.getInstance();
    }
}
