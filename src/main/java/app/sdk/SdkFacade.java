/*
 * Holds SDK-wide state for the native engine: the operation callback set by initialize and a
 * lazily resolved application context used by loaders such as AIController. initialize stores the
 * callback before it touches the native side, so later load results can reach it. Log levels go
 * either to the native side or to SdkLogger's file logging.
 */
package app.sdk;

import android.content.Context;

import app.callback.OperateCallback;
import app.engine.NativeBridge;
import app.util.SdkLogger;

import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;

public final class SdkFacade {
    private static final kotlin.Lazy appContext$delegate = LazyKt.lazy(ContextProvider.INSTANCE);
    private static OperateCallback callback;
    public static final SdkFacade instance = new SdkFacade();

    private SdkFacade() {
    }

    public static final void initialize(Context context, byte[] auth, OperateCallback operateCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(auth, "auth");
        Intrinsics.checkNotNullParameter(operateCallback, "operateCallback");
        callback = operateCallback;
        NativeBridge bridge = NativeBridge.INSTANCE;
        // When the native side is already set up, success code 200 is reported at once and auth is
        // not passed again; otherwise only setup is called here.
        if (bridge.isSetup()) {
            operateCallback.onSuccess(200, "setup");
        } else {
            bridge.setup(auth);
        }
    }

    public static final void setLogLevel(SdkLogger.LogLevel logLevel) {
        Intrinsics.checkNotNullParameter(logLevel, "logLevel");
        NativeBridge.INSTANCE.setLogLevel(logLevel.ordinal());
    }

    public static final void setFileLogLevel(SdkLogger.LogLevel logLevel) {
        Intrinsics.checkNotNullParameter(logLevel, "logLevel");
        SdkLogger.Companion.setLogLevel(logLevel);
    }

    public final Context getContext() {
        return (Context) appContext$delegate.getValue();
    }

    public final OperateCallback getCallback() {
        return callback;
    }
}
