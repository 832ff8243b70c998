package com.prirovel.mobile.verification;

import java.util.HashMap;

/**
 * Longest value the verification server takes for the free-text device fields. Values read from
 * the device are cut to these lengths before they are sent.
 */
final class FieldLimits {

    private static final HashMap<String, Integer> LIMITS = new HashMap<>();

    static {
        LIMITS.put("app_name", 128);
        LIMITS.put("carrier", 64);
        LIMITS.put("device", 64);
        LIMITS.put("manufacturer", 64);
        LIMITS.put("model", 64);
        LIMITS.put("os_build_number", 128);
        LIMITS.put("os_version", 64);
    }

    private FieldLimits() {
    }

    static boolean hasField(String key) {
        return LIMITS.containsKey(key);
    }

    static int getMaxLength(String key) {
        return LIMITS.get(key);
    }
}
