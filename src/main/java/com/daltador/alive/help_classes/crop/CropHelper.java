package com.daltador.alive.help_classes.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.soundcloud.android.crop.Crop;

/**
 * Opens the crop screen of the android-crop library for one image. The result comes back to the
 * caller's onActivityResult under request code 6709 (Crop.REQUEST_CROP).
 */
public class CropHelper {

    private final Uri source;
    private Uri output;
    private int aspectX;
    private int aspectY;
    private boolean aspectLocked;

    public CropHelper(Uri source) {
        this.source = source;
        this.output = source;
    }

    public CropHelper output(Uri output) {
        this.output = output;
        return this;
    }

    /**
     * The default frame is square; it is kept only while the aspect is locked.
     */
    public CropHelper applyDefaults() {
        aspectX = 1;
        aspectY = 1;
        return this;
    }

    public CropHelper setAspectLocked(boolean aspectLocked) {
        this.aspectLocked = aspectLocked;
        return this;
    }

    private Crop build() {
        Crop crop = Crop.of(source, output);
        if (aspectLocked && aspectX > 0 && aspectY > 0) {
            crop.withAspect(aspectX, aspectY);
        }
        return crop;
    }

    public void startFromActivity(Activity activity) {
        Intent intent = build().getIntent(activity);
        activity.startActivityForResult(intent, Crop.REQUEST_CROP);
    }

    public void startFromFragment(Fragment fragment) {
        Intent intent = build().getIntent(fragment.requireContext());
        fragment.startActivityForResult(intent, Crop.REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        return Crop.getOutput(result);
    }

    public static Throwable getError(Intent result) {
        return Crop.getError(result);
    }
}
