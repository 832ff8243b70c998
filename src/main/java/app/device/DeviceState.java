package app.device;

import android.os.Build;

/**
 * Facts about the device the app runs on.
 */
public final class DeviceState {

    private DeviceState() {
    }

    /**
     * True on an emulator: its build fingerprint or model names a generic or SDK image.
     */
    public static boolean isSimulator() {
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        return fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")
                || model.contains("google_sdk") || model.contains("Emulator")
                || model.contains("Android SDK built for");
    }
}
