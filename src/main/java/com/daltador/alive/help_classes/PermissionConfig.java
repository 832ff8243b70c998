/*
 * Saves one boolean per permission, plus a country-code display switch, in the
 * "settings.permissions" config through BaseConfig's get and put.
 */
package com.daltador.alive.help_classes;

import android.content.Context;

import com.daltador.alive.common.help_classes.config.BaseConfig;

/**
 * Persists permission flags of the app.
 */
public class PermissionConfig extends BaseConfig {
    public PermissionConfig(Context context) {
        super(context, "settings.permissions");
    }

    /**
     * Each getter reads the same key its setter writes, such as "nsCamera" for the camera pair.
     * Every read defaults to false, so a flag stays false until its setter stores true.
     */
    public boolean isNotificationAllowed() {
        // The key "nsNotle" is shared with setNotificationAllowed; renaming it on one side only
        // loses the stored value.
        return get("nsNotle", false);
    }

    /**
     * Whether country names are shown with their ISO code, as in "France [FR]".
     */
    public boolean isShowCountryCode() {
        return get("showCountryCode", false);
    }

    public boolean isBluetoothConnectAllowed() {
        // Uses the key "nsBlueToothConnect" with a capital T, matching the spelling the setter
        // writes.
        return get("nsBlueToothConnect", false);
    }

    public boolean isCameraAllowed() {
        return get("nsCamera", false);
    }

    public boolean isLocationAllowed() {
        return get("nsLocation", false);
    }

    public boolean isPhoneAllowed() {
        return get("nsPhone", false);
    }

    public boolean isReadContactsAllowed() {
        return get("nsReadContacts", false);
    }

    public boolean isReadMediaAllowed() {
        return get("nsReadMedia", false);
    }

    public boolean isRecordAudioAllowed() {
        return get("nsRecAudio", false);
    }

    public boolean isStorageAllowed() {
        return get("nsStorage", false);
    }

    /**
     * Setters only record the given status; none of them requests the permission from Android.
     */
    public void setNotificationAllowed(boolean status) {
        put("nsNotle", status);
    }

    public void setBluetoothConnectAllowed(boolean status) {
        put("nsBlueToothConnect", status);
    }

    public void setCameraAllowed(boolean status) {
        put("nsCamera", status);
    }

    public void setLocationAllowed(boolean status) {
        put("nsLocation", status);
    }

    public void setPhoneAllowed(boolean status) {
        put("nsPhone", status);
    }

    public void setReadContactsAllowed(boolean status) {
        put("nsReadContacts", status);
    }

    public void setReadMediaAllowed(boolean status) {
        put("nsReadMedia", status);
    }

    public void setRecordAudioAllowed(boolean status) {
        put("nsRecAudio", status);
    }

    public void setStorageAllowed(boolean status) {
        put("nsStorage", status);
    }
}
