package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Ids of this device sent with sign-in and verification requests: the system's Android id, and
 * an install id made once and kept in the app's preferences.
 */
public final class DeviceIdHelper {

    private static final String PREFS = "device_ids";
    private static final String KEY_UDID = "udid";

    private DeviceIdHelper() {
    }

    /** The Android id of the device; the install id when the system gives none. */
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(androidId) ? getUdid(context) : androidId;
    }

    /** The id of this install, made on first use and the same afterwards. */
    public static synchronized String getUdid(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String udid = prefs.getString(KEY_UDID, null);
        if (udid == null) {
            udid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_UDID, udid).apply();
        }
        return udid;
    }
}
