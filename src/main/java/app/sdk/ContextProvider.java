package app.sdk;

import android.app.Application;

import app.base.AppHolder;

import fk.k_2;

/**
 * Supplies the Application that SdkFacade.getContext casts to Context.
 */
final class ContextProvider extends k_2 implements ek.a_2 {
    public static final ContextProvider INSTANCE = new ContextProvider();

    ContextProvider() {
        super(0);
    }

    @Override
    public final Application invoke() {
        return AppHolder.getApplication();
    }
}
