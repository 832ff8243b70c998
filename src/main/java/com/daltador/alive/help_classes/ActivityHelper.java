package com.daltador.alive.help_classes;

import android.app.Activity;

import com.daltador.alive.common.help_classes.My;

public abstract class ActivityHelper {

    /**
     * Once openMarketForApp has opened the store page for the resumed activity, the rate prompt
     * is not shown again.
     */
    public static void notifyActivityResumed(Activity act) {
        boolean canTryPackage = My.Application.openMarketForApp(act);

        if (canTryPackage) {
            ManagerHolder.getManager().setRateDontShowAgain(true);
        }
    }
}
