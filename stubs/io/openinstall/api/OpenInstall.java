// Stand-in for the openinstall SDK (io.openinstall.api), an install-attribution service that no
// registry serves and that cannot be reached here: a plain stand-in. Without the service there is
// no attribution; a deep link itself is handed back as its wake-up data.
package io.openinstall.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class OpenInstall {
    private static final OpenInstall INSTANCE = new OpenInstall();
    private boolean started;
    private boolean registered;

    public static OpenInstall getInstance() {
        return INSTANCE;
    }

    public void start(Context context) {
        started = true;
    }

    public boolean isRegistered() {
        return registered;
    }

    /** Reports a registration; without the service it is only remembered. */
    public void register() {
        registered = true;
    }

    public void getInstallParam(ResultCallBack<OpData> callback) {
        if (!started) {
            callback.onError(new OpError(OpError.NOT_INIT, "start() not called"));
            return;
        }
        callback.onResult(new OpData(null, null));
    }

    public void handleDeepLink(Intent intent, ResultCallBack<OpData> callback) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null) {
            callback.onError(new OpError(OpError.NO_DATA, "no deep link"));
            return;
        }
        callback.onResult(new OpData(null, data.toString()));
    }
}
