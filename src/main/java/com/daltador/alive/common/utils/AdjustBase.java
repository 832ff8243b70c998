/*
 * Helper shared by the Adjust event classes: it tags an event with the logged-in user's id as a
 * callback parameter named userid.
 */
package com.daltador.alive.common.utils;

import com.adjust.sdk.AdjustEvent;
import com.daltador.alive.common.help_classes.IMHelp;

public class AdjustBase {
    public static void addUserId(AdjustEvent adjustEvent) {
        adjustEvent.addCallbackParameter("userid", IMHelp.getInstance().getLoginUser());
    }

}
