// Stand-in for Tencent's TUICore (com.tencent.qcloud.tuicore.TUIRouter), which no registry serves:
// only the application context that the router hands out.
package com.tencent.qcloud.tuicore;

import android.content.Context;

public class TUIRouter {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext == null ? null : appContext.getApplicationContext();
    }

    /** The context given to init, else the running application. */
    public static Context getContext() {
        if (context == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                context = (Context) app;
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return context;
    }
}
