package errors;

import android.app.Activity;
import android.content.Intent;
import android.view.WindowManager;

/**
 * Closing and housekeeping of activities that screens and fragments call on their host.
 * Every closing call is a no-op for an activity that is already finishing.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void finish(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public static void finishActivity(Activity activity) {
        finish(activity);
    }

    public static void closeActivity(Activity activity) {
        finish(activity);
    }

    public static void close(Activity activity) {
        finish(activity);
    }

    public static void closeScreen(Activity activity) {
        finish(activity);
    }

    /** An error the screen cannot recover from closes it. */
    public static void handleError(Activity activity) {
        finish(activity);
    }

    public static void handleException(Activity activity) {
        finish(activity);
    }

    public static void showError(Activity activity) {
        finish(activity);
    }

    public static void recover(Activity activity) {
        finish(activity);
    }

    public static void handleMissingRole(Activity activity) {
        finish(activity);
    }

    /** The setup screen is done once the last step is filled. */
    public static void completeSetup(Activity activity) {
        finish(activity);
    }

    public static void handleBackKey(Activity activity) {
        finish(activity);
    }

    public static void finishAffinity(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finishAffinity();
        }
    }

    /** Brings the given activity back to the top of its task, which finishes those above it. */
    public static void finishOthers(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(activity, activity.getClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /** A player screen that is ready keeps the display on while it stays in front. */
    public static void apply(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity != null && activity.shouldShowRequestPermissionRationale(permission);
    }
}
