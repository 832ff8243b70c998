/*
 * Passes the controller's current activity to openMarketForApp and returns that call's boolean
 * result.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.common.help_classes.My;

public abstract class AppHelper extends My.Application {
    public static boolean isInForeground() {
        return openMarketForApp(ProgramControllerHelper.getController().getCurrentActivity());
    }
}
