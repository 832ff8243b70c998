/*
 * Supplies the application object from AppHolder on demand, so SdkFacade's lazy context field
 * resolves it only on first access.
 */
package app.sdk;

import android.app.Application;

import app.base.AppHolder;

import kotlin.jvm.internal.Lambda;

final class ContextProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final ContextProvider INSTANCE = new ContextProvider();

    ContextProvider() {
        super(0);
    }

    @Override
    public final Application invoke() {
        return AppHolder.getApplication();
    }
}
