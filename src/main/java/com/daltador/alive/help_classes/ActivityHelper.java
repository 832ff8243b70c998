package com.daltador.alive.help_classes;

import android.app.Activity;

import com.daltador.alive.common.help_classes.My;

public abstract class ActivityHelper {

    /**
     * The manager is enabled only when openMarketForApp reports true for the resumed activity.
     */
    public static void notifyActivityResumed(Activity act) {
        boolean canTryPackage = My.Application.openMarketForApp(act);

        if (canTryPackage) {
            ManagerHolder.getManager().setEnabled(true);
        }
    }
}
