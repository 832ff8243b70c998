/*
 * Static helpers, grouped into nested classes, that read app, device, display and network facts
 * from the Android platform and launch external screens. Most getters take a Context from
 * ContextHelper and keep the first usable result in a static field. So values such as package
 * name, density, device type and bar heights are worked out once per process. Device.getDeviceKind
 * joins several independent probes into one 1-or-2 result: build fields, interface addresses,
 * sensors, files, ABI and the battery extra. Each intent launcher asks
 * IntentHelper.canHandleIntent before starting an activity and reports with a boolean whether it
 * started one.
 */
package com.daltador.alive.common.help_classes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Browser;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.daltador.alive.common.R;
import com.daltador.alive.common.log.LogWriter;

import java.io.File;
import java.io.FileFilter;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Date;
import java.util.Enumeration;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * app基本信息
 */
public class My {

    public static class Environment {
        private static String lineSeparator;

        /**
         * Reads the line.separator system property once and caches it; if the property is absent
         * the field stays null and is read again on the next call.
         */
        public static String getLineSeparator() {
            if (lineSeparator == null) {
                lineSeparator = System.getProperty("line.separator");
            }
            return lineSeparator;
        }
    }

    public static class Application {

        private static String versionText;
        /**
         * Null or empty means not loaded yet; getVersionName keeps retrying until it holds a
         * non-empty value.
         */
        private static String versionName;
        private static String packageName;

        /**
         * 格式化版本号
         */
        public static String formatVersion(Version version) {
            if (version.getBuild() > 0) {
                return String.format("%s.%s.%s.%s", String.valueOf(version.getMajor()), String.valueOf(version.getMinor()), String.valueOf(version.getPatch()), String.valueOf(version.getBuild()));
            } else {
                return String.format("%s.%s.%s", version.getMajor(), version.getMinor(), version.getPatch());
            }
        }

        /**
         * 获取包名 packagename
         */
        public static String getPackageName() {
            // The package name does not change within a process, so the first lookup is kept.
            if (packageName == null) {
                packageName = ContextHelper.getContext().getPackageName();
            }
            return packageName;
        }

        /**
         * 获取版本Text
         */
        public static String getVersionText() {
            // Any failure from parsing or formatting is swallowed and the field stays unset, so
            // the next call tries again; callers can receive null.
            if (versionText == null || versionText.isEmpty()) {
                try {
                    versionText = formatVersion(Version.parse(getVersionName()));
                } catch (Exception ignore) {
                }
            }
            return versionText;
        }

        /**
         * 获取版本name
         */
        public static String getVersionName() {
            if (versionName == null || versionName.isEmpty()) {
                try {
                    // Set to empty before the lookup so that a NameNotFoundException returns ""
                    // instead of null, and the empty value triggers a fresh lookup next time.
                    versionName = "";
                    versionName = ContextHelper.getContext().getPackageManager().
                            getPackageInfo(ContextHelper.getContext().getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException ignore) {
                }
            }
            return versionName;
        }

        /**
         * 判断Android系统版本范围 在当前范围内
         *
         * @param from 起始位置
         * @param to   结束位置
         */
        public static boolean isSdkVersionBetween(int from, int to) {
            int sdkVersion = Build.VERSION.SDK_INT;
            // Both bounds are inclusive: from 21 and to 22 accept SDK 21 and 22 and nothing else.
            return (sdkVersion >= from) && (sdkVersion <= to);
        }


        /**
         * 是否为SamSung.LOL版本
         */
        public static boolean isSamsungLollipop() {
            // The manufacturer match ignores case; the API range runs from LOLLIPOP through
            // LOLLIPOP_MR1 inclusive.
            return Build.MANUFACTURER.equalsIgnoreCase("samsung") &&
                    isSdkVersionBetween(Build.VERSION_CODES.LOLLIPOP, Build.VERSION_CODES.LOLLIPOP_MR1);
        }

        /**
         * 打开此App在Google-Play中的URI
         */
        public static boolean openMarketForApp(Activity activity) {
            // Uses this app's own package name as the store id; a null activity returns false
            // without launching anything.
            return activity != null && openMarketDetails(activity, activity.getPackageName());
        }

        /**
         * 使用appStoreId 来打开Google-Play中的URI
         */
        public static boolean openMarketDetails(Activity activity, String appStoreId) {
            if (activity != null) {
                // The market scheme is tried first; only when no app can handle it does the method
                // fall back to the web details page.
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appStoreId));
                if (IntentHelper.canHandleIntent(activity, marketIntent)) {
                    // NEW_TASK starts the store in its own task instead of stacking it on this
                    // activity's task.
                    marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(marketIntent);
                    return true;
                } else {
                    // Only the web fallback sits inside the try; a failure there is logged and the
                    // method returns false.
                    try {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appStoreId));
                        if (IntentHelper.canHandleIntent(activity, browserIntent)) {
                            browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(browserIntent);
                            return true;
                        }
                    } catch (Exception e) {
                        LogWriter.logError(e);
                    }
                }
            }

            return false;
        }

        /**
         * 使用URI打开应用程序
         */
        public static boolean openUri(Activity activity, String appUri) {
            if (activity != null) {
                try {
                    // Returns true only after an activity was started for the URI; no handler, or
                    // any exception (logged), gives false.
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUri));
                    if (IntentHelper.canHandleIntent(activity, marketIntent)) {
                        marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(marketIntent);
                        return true;
                    }
                } catch (Exception e) {
                    LogWriter.logError(e);
                }
            }
            return false;
        }

        /**
         * 打开定位设置页面
         */
        public static boolean openLocationSettings(Activity activity) {
            if (activity != null) {
                // Started from the activity without NEW_TASK, so the settings screen joins the
                // caller's task; returns false when no activity handles the action.
                Intent marketIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                if (IntentHelper.canHandleIntent(activity, marketIntent)) {
                    activity.startActivity(marketIntent);
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * 设备信息
     */
    public static class Device {
        /**
         * Per-process caches: deviceId is supplied from outside through setDeviceId, and the rest
         * are filled lazily by their getters, with null on the boxed types meaning not computed
         * yet.
         */
        private static String deviceId;
        private static String androidId;
        private static EDeviceType deviceType;
        private static Float density;
        private static Integer statusBarHeight;
        private static Integer navigationBarHeight;

        public enum ERingerMode {
            /**
             * The ringer is on in normal mode.
             */
            Normal,
            /**
             * The ringer is set to silent
             */
            Silent,
            /**
             * The ringer is set to vibrate.
             */
            Vibrate,
        }

        /**
         * 用户手机是否为平板类型
         */
        public static boolean isTablet() {
            // The value comes from the isTablet boolean resource, so it follows whichever resource
            // qualifier matches the current configuration.
            return ContextHelper.getContext().getResources().getBoolean(R.bool.isTablet);
        }

        /**
         * 是否开启了代理网络
         * 说明：可以检测到WiFi和4G网络，不检测，蓝牙和以太网
         */
        public static int getProxyNetworkState(Context c) {
            // Returns 1 as soon as any Wi-Fi or cellular network has an HTTP proxy in its link
            // properties, otherwise 2; networks on other transports are skipped.
            int ret = 2;

            ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);

            Network nets[] = cm.getAllNetworks();

            for (Network net : nets) {
                NetworkCapabilities nc = cm.getNetworkCapabilities(net);

                if (nc != null && (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))) {

                    LinkProperties lp = cm.getLinkProperties(net);
                    if (lp != null && lp.getHttpProxy() != null) {
                        return 1;
                    }
                }
            }

            return ret;
        }

        /**
         * 是否启用了VPN网络
         */
        public static int getVpnNetworkState(Context c) {
            // Returns 1 as soon as any known network reports the VPN transport, otherwise 2,
            // including when there are no networks at all.
            int ret = 2;

            ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);

            Network nets[] = cm.getAllNetworks();

            for (Network net : nets) {
                NetworkCapabilities nc = cm.getNetworkCapabilities(net);

                if (nc != null && nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    return 1;
                }
            }
            return ret;
        }

        /**
         * 是否为模拟手机
         */
        public static boolean isEmulator() {

            // True if any single check below matches: the fingerprint is tested by prefix, and
            // model, hardware, product and manufacturer are tested by substring.
            String fingerprint = Build.FINGERPRINT;

            return fingerprint.startsWith("generic")
                    || fingerprint.startsWith("unknown")
                    || Build.MODEL.contains("Emulator")
                    || Build.MODEL.contains("Android SDK built for x86")
                    || Build.HARDWARE.contains("goldfish")
                    || Build.HARDWARE.contains("ranchu")
                    || Build.PRODUCT.contains("sdk")
                    || Build.PRODUCT.contains("google_sdk")
                    || Build.PRODUCT.contains("sdk_x86")
                    || Build.PRODUCT.contains("sdk_gphone")
                    || Build.PRODUCT.contains("vbox86p")
                    || Build.MANUFACTURER.contains("Genymotion")
                    || "google_sdk".equals(Build.PRODUCT);
        }

        /**
         * 是否为高清设备
         */
        public static boolean isHdDevice() {
            EDeviceType deviceType = getDeviceType();
            return deviceType == EDeviceType.PHONE_HD || deviceType == EDeviceType.TABLET_HD;
        }

        /**
         * 获取设备的类型 PHONE / HD_PHONE / TABLET / HD_TABLET
         */
        public static EDeviceType getDeviceType() {
            // Worked out once and cached. Example: a phone at densityDpi 320 becomes PHONE_HD,
            // while one at exactly 280 stays PHONE because the test is strictly greater.
            if (deviceType == null) {
                deviceType = isTablet() ? EDeviceType.TABLET : EDeviceType.PHONE;
                int densityDpi = getDensityDpi();
                switch (deviceType) {
                    case PHONE:
                        if (densityDpi > 280) {
                            deviceType = EDeviceType.PHONE_HD;
                        }
                        break;
                    case TABLET:
                        if (densityDpi > 280) {
                            deviceType = EDeviceType.TABLET_HD;
                        }
                        break;
                    default:
                }
            }
            return deviceType;
        }


        /**
         * 获取设备密度
         */
        public static float getDensity() {
            // Boxed so that null can mark not-yet-read; the value is the resource scale factor,
            // for example 3.0 on a 480 dpi screen.
            if (density == null) {
                density = ContextHelper.getResources().getDisplayMetrics().density;
            }

            return density;
        }

        /**
         * RTL support (Right to Left).
         */
        public static boolean isRtl() {
            // Reads the layout direction from the current resources configuration on every call,
            // so the result follows configuration changes.
            return ContextHelper.getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        }

        /**
         * Labels the active network: "error" without a ConnectivityManager, "noConnect" without an
         * active network, "noType" when its capabilities are unavailable, and otherwise the first
         * matching transport.
         */
        public static String getNetworkType(Context c) {
            ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return "error";
            }

            Network activeNetwork = null;

            // getActiveNetwork exists only from API 23, so on older releases activeNetwork stays
            // null and the result is "noConnect".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activeNetwork = cm.getActiveNetwork();
            }

            if (activeNetwork == null) {
                return "noConnect";
            }

            NetworkCapabilities nc = cm.getNetworkCapabilities(activeNetwork);
            if (nc == null) {
                return "noType";
            }

            // The order decides the label when several transports are reported: Wi-Fi wins over
            // cellular, and VPN is checked last, so a VPN that also reports Wi-Fi is labelled
            // "WiFi". Any cellular link is labelled "4G" whatever its generation.
            if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return "WiFi";
            } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return "4G";
            } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return "ether";
            } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                return "blue";
            } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                return "VPN";
            } else {
                return "unknown";
            }
        }

        /**
         * 获取设备ID
         */
        public static String getDeviceId() {
            // Never returns null: an id that was never set reads as an empty string.
            return deviceId == null ? "" : deviceId;
        }

        /**
         * 获取设备唯一标示androidID
         */
        public static String getAndroidId() {
            // Read lazily from Settings.Secure; if the read throws, the error is logged, the field
            // stays null and the next call retries, so callers can receive null.
            if (androidId == null) {
                try {
                    androidId = Settings.Secure.getString(ContextHelper.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);

                } catch (Exception e) {
                    LogWriter.logError(e);
                }
            }
            return androidId;

        }

        /**
         * 获取Cpu数量
         */
        public static int getCpuCount() {
            int cpuNum = 4;
            try {
                // Counts entries under the CPU sysfs directory named cpu plus digits, so cpu0 to
                // cpu7 give 8. If listing fails, including listFiles returning null, the error is
                // logged and 4 is returned.
                cpuNum = new File("/sys/devices/system/cpu/").listFiles(new CpuFilter()).length;
            } catch (Exception e) {
                LogWriter.logError(e);
            }
            return cpuNum;
        }

        /**
         * 设置设备ID
         */
        public static void setDeviceId(String deviceId) {
            Device.deviceId = deviceId;
        }


        /**
         * androidId
         */
        public static void setAndroidId(String androidId) {
            // Null and the one literal compared here are ignored, leaving any earlier value in
            // place.
            if (androidId != null && !androidId.equals("00000000-0000-0000-0000-000000000000")) {
                Device.androidId = androidId;
            }
        }


        /**
         * 检查是否有光线传感器
         */
        public static boolean hasLightSensor() {
            SensorManager sensorMgr = (SensorManager) ContextHelper.getContext().getSystemService(Context.SENSOR_SERVICE);
            // True when the platform reports a default light sensor.
            return sensorMgr.getDefaultSensor(Sensor.TYPE_LIGHT) != null;
        }

        /**
         * dp转化为px
         */
        public static float dpToPixels(int dp) {
            // Goes through TypedValue with the application's display metrics and returns an
            // unrounded float: 10 dp at density 2.625 gives 26.25.
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, ContextHelper.getApplication().getResources().getDisplayMetrics());
        }

        /**
         * dp转化为px 四舍五入
         */
        public static int dpToPixelsInt(float dp) {
            // Adding 0.5 before the int cast rounds half up for positive input: 3 dp at density
            // 2.5 is 7.5 + 0.5 = 8.0, giving 8, while 10 dp at 2.625 is 26.75, giving 26.
            return (int) (dp * ContextHelper.getApplication().getResources().getDisplayMetrics().density + 0.5f);
        }

        /**
         * dp转化为px 四舍五入
         */
        public static int dpToPixelsRounded(int dp) {
            // Same rounding through Math.round, but it uses the density cached by getDensity
            // rather than reading the application's metrics again.
            return Math.round(dp * getDensity());
        }

        /**
         * 获取Density分辨率
         */
        public static int getDensityDpi() {
            return ContextHelper.getContext().getResources().getDisplayMetrics().densityDpi;
        }

        /**
         * 获取屏幕高度
         */
        public static int getScreenHeight() {
            return ContextHelper.getContext().getResources().getDisplayMetrics().heightPixels;
        }

        /**
         * 获取屏幕宽度
         */
        public static int getScreenWidth() {
            return ContextHelper.getContext().getResources().getDisplayMetrics().widthPixels;
        }

        /**
         * 获取屏幕对角线长度
         */
        public static double getScreenDiagonalInches() {
            // Converts each side to inches using its own axis dpi and takes the hypotenuse: 1080 x
            // 1920 px at 480 dpi gives 2.25 and 4.0 inches, about 4.59 inches diagonal.
            DisplayMetrics metrics = ContextHelper.getContext().getResources().getDisplayMetrics();
            float widthInches = metrics.widthPixels / metrics.xdpi;
            float heightInches = metrics.heightPixels / metrics.ydpi;
            double diagonalInches = Math.sqrt(Math.pow(widthInches, 2) + Math.pow(heightInches, 2));
            return diagonalInches;
        }

        // 获得屏幕宽度(以dp为单位,和具体屏幕大小无关)
        public static float getScreenWidthDp() {
            // Width comes from the default display's metrics while density comes from resources;
            // 1080 px at density 3.0 gives 360 dp.
            Display display = ((WindowManager) ContextHelper.getContext().getSystemService(
                    Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            float density = ContextHelper.getContext().getResources().getDisplayMetrics().density;
            return metrics.widthPixels / density;
        }

        /**
         * 获取底部导航栏高度
         */
        public static int getNavigationBarHeight() {
            // Starts from this library's own dimension as a fallback, then replaces it with the
            // platform's navigation_bar_height when getIdentifier finds it (getIdentifier returns
            // 0 when absent). The result is cached for the process.
            if (navigationBarHeight == null) {
                navigationBarHeight = ContextHelper.getResources().getDimensionPixelSize(R.dimen.navigation_bar_height);
                int resourceId = ContextHelper.getContext().getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    navigationBarHeight = ContextHelper.getContext().getResources().getDimensionPixelSize(resourceId);
                }
            }
            return navigationBarHeight;
        }

        /**
         * 获取状态栏高度
         */
        public static int getStatusBarHeight() {
            // Same fallback-then-platform lookup and caching as getNavigationBarHeight, applied to
            // the status bar height.
            if (statusBarHeight == null) {
                statusBarHeight = ContextHelper.getResources().getDimensionPixelSize(R.dimen.status_bar_height);
                int resourceId = ContextHelper.getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    statusBarHeight = ContextHelper.getContext().getResources().getDimensionPixelSize(resourceId);
                }
            }
            return statusBarHeight;
        }

        /**
         * 系统的时区
         */
        public static int getTimezoneOffsetSeconds() {
            TimeZone mTimeZone = TimeZone.getDefault();
            Date date = new java.util.Date();
            // Offset of the default zone at this instant, daylight saving included, converted from
            // milliseconds to seconds: UTC+8 gives 28800, and zones west of UTC give negative
            // values.
            int offset = mTimeZone.getOffset(date.getTime()) / 1000;
            return offset;
        }

        /**
         * 是否为x86架构
         */
        public static boolean isX86() {
            // Only the first, preferred ABI is checked, so a device that lists x86 later in
            // SUPPORTED_ABIS returns false.
            String cpu_abi = Build.SUPPORTED_ABIS[0];
            return "x86".equals(cpu_abi) || "x86_64".equals(cpu_abi);
        }

        /**
         * 判断是否为模拟器
         */
        public static boolean isQemu() {
            // The list is split on commas, and the method returns true as soon as any one of these
            // paths exists.
            String sKernal = "/dev/socket/qemud,/dev/qemu_pipe,/system/lib/libc_malloc_debug_qemu.so,/sys/qemu_trace,/system/bin/qemu-props";
            for (String kernalFile : sKernal.split(",")) {
                if (new File(kernalFile).exists()) {
                    return true;
                }
            }
            return false;
        }

        /**
         * 电池状态是否为 BATTERY_STATUS_UNKNOWN
         */
        public static boolean isCharging() {
            // Registering a null receiver returns the current sticky battery intent without
            // subscribing. A missing status extra defaults to -1, which makes the result false.
            Intent intent = ContextHelper.getContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (intent != null) {
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                return status == BatteryManager.BATTERY_STATUS_UNKNOWN;
            }
            return false;
        }

        /**
         * 1: 疑似模拟器， 2: 真机
         */
        public static int getDeviceKind() {
            // Returns 2 only when every check passes. The && chain stops at the first failing
            // check, so later probes such as the interface scan and the battery read run only when
            // the earlier ones pass.
            if (!Device.isEmulator()
                    && !Device.isEmulatorNetwork()
                    && Device.hasLightSensor()
                    && !Device.isQemu()
                    && !Device.isX86()
                    && !Device.isCharging()) {
                return 2;
            }
            return 1;
        }

        /**
         * 获取操作系统版本
         */
        public static String getOsVersion() {
            return Build.VERSION.RELEASE;
        }

        /**
         * 获取模型版本
         */
        public static String getDeviceModel() {
            String model = Build.MODEL;
            return model;
        }


        /**
         * 是否有模拟器网络地址（10.0.2.x / 10.0.3.x）
         */
        public static boolean isEmulatorNetwork() {
            // Walks every address of every interface, skips loopback, and returns true on the
            // first textual address with either prefix; IPv6 addresses never match. Any exception
            // during enumeration is swallowed and gives false.
            try {
                for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                    NetworkInterface intf = en.nextElement();
                    for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                        InetAddress inetAddress = enumIpAddr.nextElement();
                        if (!inetAddress.isLoopbackAddress()) {
                            String host = inetAddress.getHostAddress();
                            if (host.startsWith("10.0.2.") || host.startsWith("10.0.3.")) {
                                return true;
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }

            return false;
        }

        /**
         * 打开用户默认浏览器
         */
        public static boolean openUriInBrowser(final Context context, final Uri uri) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // NEW_TASK lets this start from a non-Activity context; the application id extra
                // lets a browser reuse one window for this app's links.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
                if (IntentHelper.canHandleIntent(context, intent)) {
                    context.startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                LogWriter.logError(e);
            }
            return false;
        }

        /**
         * 打开用户默认浏览器
         */
        public static boolean openUrlInBrowser(final Context context, final String url) {
            try {
                // Parses the string and delegates; any exception from parsing or launching is
                // logged and reported as false.
                return openUriInBrowser(context, Uri.parse(url));
            } catch (Exception e) {
                LogWriter.logError(e);
            }
            return false;
        }

        public static boolean isPackageInstalled(String packageName, Context context) {
            PackageManager pm = context.getPackageManager();
            try {
                // Only whether the lookup succeeds matters: a NameNotFoundException means not
                // installed.
                pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        /**
         * Pattern.matches must match the whole name, so "cpu" alone and names like "cpufreq" are
         * rejected.
         */
        private static class CpuFilter implements FileFilter {
            @Override
            public boolean accept(File pathname) {
                // Check if filename is "cpu", followed by one or more digits
                // 检查文件名是否为“ CPU”
                // 后跟数字
                if (Pattern.matches("cpu[0-9]+", pathname.getName())) {
                    return true;
                }
                return false;
            }
        }
    }

    /**
     * The codes are distinct powers of two: 1, 2, 4 and 8.
     */
    @EnumInfo(isFlag = false, isInteger = true)
    public enum EDeviceType {
        PHONE(1),
        PHONE_HD(2),
        TABLET(4),
        TABLET_HD(8);

        public final int code;

        EDeviceType(int code) {
            this.code = code;
        }
    }
}
