/*
 * Takes a one-time snapshot of the device's build, app, connectivity and telephony state in the
 * constructor, and flattens it into a string-keyed parameter map through toMap. Three static
 * tables, filled in the static block, turn numeric network, phone and connection type codes into
 * readable names; a code missing from its table gives a null name. The identifiers gated by the
 * phone-state permission (device id, voicemail number, subscriber id and the parsed phone number)
 * stay null without that permission. The map is built on the first toMap call and the same
 * instance is returned afterwards, so later field changes do not appear in it.
 */
package com.prirovel.mobile.verification;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.HashMap;

final class DeviceInfo {
    /**
     * Keyed by boxed Integer network type codes; this table is created at its declaration, while
     * the other two are created in the static block.
     */
    private static final HashMap networkTypeNames = new HashMap();
    private static final HashMap phoneTypeNames;
    private static final HashMap connectionTypeNames;
    /**
     * Fields are package-visible and written only by the constructor; string fields stay null when
     * their source gives nothing or the permission is missing.
     */
    String androidId = null;
    String packageName = null;
    String carrier = null;
    String mcc = null;
    String mnc = null;
    String connectionTypeName = null;
    String deviceIcc = null;
    String device = null;
    String deviceId = null;
    String devicePhoneNumber = null;
    String imsi = null;
    String manufacturer = null;
    String model = null;
    String networkTypeName = null;
    String osBuildNumber = null;
    String osVersion = null;
    String phoneTypeName = null;
    String voiceMailNumber = null;
    /**
     * -1 when the package info lookup throws.
     */
    int appVersionCode;
    int callState;
    /**
     * -1 when there is no active network, which the connection table maps to "TYPE_UNKNOWN".
     */
    int connectionType;
    int dataState;
    int networkType;
    int phoneType;
    int platformVersion;
    int simState;
    boolean hasDialer;
    boolean isRoaming;
    boolean isSmsCapable;
    boolean isVoiceCapable;
    /**
     * Built lazily by toMap; null until its first call.
     */
    private HashMap cachedParams;

    /**
     * Every value is read once here, so the object describes the device at construction time and
     * is never refreshed.
     */
    protected DeviceInfo(Context context, Logger2 logger) {
        this.model = Build.MODEL;
        this.device = Build.DEVICE;
        this.manufacturer = Build.MANUFACTURER;
        this.osBuildNumber = Build.DISPLAY;
        this.osVersion = Build.VERSION.RELEASE;
        this.platformVersion = Build.VERSION.SDK_INT;
        this.androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        this.packageName = context.getPackageName();
        this.appVersionCode = readVersionCode(context);
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // The int is boxed on lookup, so -1 finds the "TYPE_UNKNOWN" entry in connectionTypeNames.
        int type = activeNetwork != null ? activeNetwork.getType() : -1;
        this.connectionType = type;
        this.connectionTypeName = (String) connectionTypeNames.get(type);
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        this.callState = telephonyManager.getCallState();
        this.dataState = telephonyManager.getDataState();
        this.carrier = telephonyManager.getNetworkOperatorName();
        // The operator string holds the MCC in its first three digits and the MNC after them; for
        // example, "310260" gives mcc "310" and mnc "260".
        String mccMnc = telephonyManager.getNetworkOperator();
        if (mccMnc != null && !mccMnc.isEmpty()) {
            if (mccMnc.length() > 3) {
                this.mcc = mccMnc.substring(0, 3);
                this.mnc = mccMnc.substring(3);
            } else {
                this.mcc = mccMnc;
                this.mnc = null;
            }
        } else {
            // Falls back to the resource configuration when the operator string is null or empty;
            // a value of 0 there means unset.
            int mcc = context.getResources().getConfiguration().mcc;
            int mnc = context.getResources().getConfiguration().mnc;
            if (mcc == 0) {
                this.mcc = null;
            } else {
                this.mcc = Integer.toString(mcc);
            }

            if (mnc == 0) {
                this.mnc = null;
            } else if (mnc == Configuration.MNC_ZERO) {
                this.mnc = "00";
            } else {
                this.mnc = Integer.toString(mnc);
            }
        }

        this.isRoaming = telephonyManager.isNetworkRoaming();
        // Below API 22 the capability queries are not called, and both flags are taken as true.
        this.isSmsCapable = this.platformVersion < Build.VERSION_CODES.LOLLIPOP_MR1 || telephonyManager.isSmsCapable();
        this.isVoiceCapable = this.platformVersion < Build.VERSION_CODES.LOLLIPOP_MR1 || telephonyManager.isVoiceCapable();
        this.networkType = telephonyManager.getNetworkType();
        this.networkTypeName = (String) networkTypeNames.get(this.networkType);
        this.phoneType = telephonyManager.getPhoneType();
        this.phoneTypeName = (String) phoneTypeNames.get(this.phoneType);
        this.simState = telephonyManager.getSimState();
        // The identifier fields are filled only when the phone-state permission is held; otherwise
        // they remain null in toMap.
        if (Permissions.hasPhoneStatePermission(context)) {
            this.deviceId = telephonyManager.getDeviceId();
            this.voiceMailNumber = telephonyManager.getVoiceMailNumber();
            this.imsi = telephonyManager.getSubscriberId();
            PhoneInfo phoneInfo = new PhoneInfo(telephonyManager, logger);
            // deviceIcc and devicePhoneNumber are set together, and only when PhoneInfo reports a
            // number.
            if (phoneInfo.hasPhoneNumber()) {
                this.deviceIcc = phoneInfo.getCountryCallingCode();
                this.devicePhoneNumber = phoneInfo.getNationalPhoneNumber();
            }
        }

        this.hasDialer = canDial(context);
    }

    /**
     * Returns true only if some activity resolves a DIAL intent for a tel: URI; any exception
     * during resolution gives false.
     */
    private static Boolean canDial(Context context) {
        boolean result = false;

        try {
            Intent dialTel = new Intent("android.intent.action.DIAL", Uri.parse("tel:3334444"));
            // Only activities that accept the default category count.
            if (context.getPackageManager().resolveActivity(dialTel, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                result = true;
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Returns the versionCode of the calling package, or -1 if the lookup throws.
     */
    private static int readVersionCode(Context context) {
        int versionCode;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            versionCode = -1;
        }

        return versionCode;
    }

    /**
     * Numbers are stored as decimal strings and booleans as "true"/"false". Null string fields are
     * stored as null values under their keys. The cached map itself is returned, so a caller that
     * modifies it changes what later calls return.
     */
    final HashMap toMap() {
        if (this.cachedParams == null) {
            this.cachedParams = new HashMap();
            this.cachedParams.put("android_id", this.androidId);
            this.cachedParams.put("app_name", this.packageName);
            this.cachedParams.put("app_version", Integer.toString(this.appVersionCode));
            this.cachedParams.put("call_state", Integer.toString(this.callState));
            this.cachedParams.put("carrier", this.carrier);
            this.cachedParams.put("mcc", this.mcc);
            this.cachedParams.put("mnc", this.mnc);
            this.cachedParams.put("data_state", Integer.toString(this.dataState));
            this.cachedParams.put("connection_type", Integer.toString(this.connectionType));
            this.cachedParams.put("device_icc", this.deviceIcc);
            this.cachedParams.put("device", this.device);
            this.cachedParams.put("device_id", this.deviceId);
            this.cachedParams.put("device_phone_number", this.devicePhoneNumber);
            this.cachedParams.put("has_dialer", Boolean.toString(this.hasDialer));
            this.cachedParams.put("imsi", this.imsi);
            this.cachedParams.put("is_roaming", Boolean.toString(this.isRoaming));
            this.cachedParams.put("is_sms_capable", Boolean.toString(this.isSmsCapable));
            this.cachedParams.put("is_voice_capable", Boolean.toString(this.isVoiceCapable));
            this.cachedParams.put("manufacturer", this.manufacturer);
            this.cachedParams.put("model", this.model);
            this.cachedParams.put("network_type", Integer.toString(this.networkType));
            this.cachedParams.put("os_build_number", this.osBuildNumber);
            this.cachedParams.put("os_version", this.osVersion);
            this.cachedParams.put("phone_type", Integer.toString(this.phoneType));
            this.cachedParams.put("platform_version", Integer.toString(this.platformVersion));
            this.cachedParams.put("sim_state", Integer.toString(this.simState));
            this.cachedParams.put("voice_mail_phone_number", this.voiceMailNumber);
            this.cachedParams.put("network_type_string", this.networkTypeName);
            this.cachedParams.put("phone_type_string", this.phoneTypeName);
            this.cachedParams.put("connection_type_string", this.connectionTypeName);
        }

        return this.cachedParams;
    }

    static {
        // Keys are autoboxed Integer codes, matching the boxed int lookups in the constructor.
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_1xRTT, "NETWORK_TYPE_1xRTT");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_CDMA, "NETWORK_TYPE_CDMA");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_EDGE, "NETWORK_TYPE_EDGE");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_EHRPD, "NETWORK_TYPE_EHRPD");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_EVDO_0, "NETWORK_TYPE_EVDO_0");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_EVDO_A, "NETWORK_TYPE_EVDO_A");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_EVDO_B, "NETWORK_TYPE_EVDO_B");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_GPRS, "NETWORK_TYPE_GPRS");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_HSDPA, "NETWORK_TYPE_HSDPA");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_HSPA, "NETWORK_TYPE_HSPA");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_HSPAP, "NETWORK_TYPE_HSPAP");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_HSUPA, "NETWORK_TYPE_HSUPA");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_IDEN, "NETWORK_TYPE_IDEN");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_LTE, "NETWORK_TYPE_LTE");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_UMTS, "NETWORK_TYPE_UMTS");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_UNKNOWN, "NETWORK_TYPE_UNKNOWN");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_TD_SCDMA, "NETWORK_TYPE_TD_SCDMA");
        networkTypeNames.put(TelephonyManager.NETWORK_TYPE_IWLAN, "NETWORK_TYPE_IWLAN");
        phoneTypeNames = new HashMap();
        phoneTypeNames.put(TelephonyManager.PHONE_TYPE_NONE, "PHONE_TYPE_NONE");
        phoneTypeNames.put(TelephonyManager.PHONE_TYPE_GSM, "PHONE_TYPE_GSM");
        phoneTypeNames.put(TelephonyManager.PHONE_TYPE_CDMA, "PHONE_TYPE_CDMA");
        phoneTypeNames.put(TelephonyManager.PHONE_TYPE_SIP, "PHONE_TYPE_SIP");
        // -1 is the code the constructor uses when there is no active network.
        connectionTypeNames = new HashMap();
        connectionTypeNames.put(-1, "TYPE_UNKNOWN");
        connectionTypeNames.put(ConnectivityManager.TYPE_MOBILE, "TYPE_MOBILE");
        connectionTypeNames.put(ConnectivityManager.TYPE_WIFI, "TYPE_WIFI");
        connectionTypeNames.put(ConnectivityManager.TYPE_MOBILE_DUN, "TYPE_MOBILE_DUN");
        connectionTypeNames.put(ConnectivityManager.TYPE_WIMAX, "TYPE_WIMAX");
        connectionTypeNames.put(ConnectivityManager.TYPE_BLUETOOTH, "TYPE_BLUETOOTH");
        connectionTypeNames.put(ConnectivityManager.TYPE_DUMMY, "TYPE_DUMMY");
        connectionTypeNames.put(ConnectivityManager.TYPE_ETHERNET, "TYPE_ETHERNET");
        connectionTypeNames.put(ConnectivityManager.TYPE_VPN, "TYPE_VPN");
    }
}
