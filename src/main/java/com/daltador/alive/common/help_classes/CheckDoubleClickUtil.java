/*
 * Detects repeated clicks per item id by remembering the last accepted click time in a map that
 * both checks share.
 */
package com.daltador.alive.common.help_classes;

import java.util.HashMap;
import java.util.Map;

public class CheckDoubleClickUtil {

    private static CheckDoubleClickUtil instance;
    private final int intervalMs = 500;
    private Map lastClickTimes;

    public static CheckDoubleClickUtil getInstance() {
        if (instance == null) {
            instance = new CheckDoubleClickUtil();
        }
        return instance;
    }

    /**
     * A repeat inside 500 ms returns true without updating the stored time. Clicks at 1000, 1300
     * and 1600 ms give false, true, false, because the third click is measured from 1000.
     */
    public boolean isDoubleClick(long itemId) {
        if (lastClickTimes == null) {
            lastClickTimes = new HashMap();
        }
        if (lastClickTimes.get(itemId) != null && System.currentTimeMillis() - ((Long) lastClickTimes.get(itemId)).longValue() < 500) {
            return true;
        }
        lastClickTimes.put(itemId, System.currentTimeMillis());
        return false;
    }

    /**
     * Same as isDoubleClick, with a window of windowMs milliseconds. It shares the stored times with
     * isDoubleClick.
     */
    public boolean isDoubleClickWithin(long itemId, int windowMs) {
        if (lastClickTimes == null) {
            lastClickTimes = new HashMap();
        }
        // A windowMs of 0 matches no elapsed time of zero or more, so each call records a new
        // time.
        if (lastClickTimes.get(itemId) != null && System.currentTimeMillis() - ((Long) lastClickTimes.get(itemId)).longValue() < ((long) windowMs)) {
            return true;
        }
        lastClickTimes.put(itemId, System.currentTimeMillis());
        return false;
    }
}
