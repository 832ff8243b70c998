package com.daltador.alive.help_classes;

import com.daltador.alive.common.help_classes.My;

/**
 * Starts the update of the app: opens its page in the store from the current activity.
 */
public final class UpdateHelper {

    private UpdateHelper() {
    }

    public static boolean startUpdate() {
        return My.Application.openMarketForApp(ProgramControllerHelper.getController().getCurrentActivity());
    }
}
