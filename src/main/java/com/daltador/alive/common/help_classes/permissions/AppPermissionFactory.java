package com.daltador.alive.common.help_classes.permissions;

import android.content.Context;
import android.content.SharedPreferences;

import com.daltador.alive.common.R;

/**
 * The factory the app runs with: each permission's texts come from the string resources (the
 * permission's name put into the shared wording), and its "permanently denied" flag is kept in
 * shared preferences, so it outlives the process.
 */
public class AppPermissionFactory extends PermissionFactory {
    private final Context context;
    private final SharedPreferences preferences;

    public AppPermissionFactory(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("permissions", Context.MODE_PRIVATE);
    }

    String getText(EPermission permission, EPermissionTexts textType) {
        String name = context.getString(nameOf(permission));
        switch (textType) {
            case HEADER_RATIONALE:
                return context.getString(R.string.permission_header_rationale, name);
            case MESSAGE_RATIONALE:
                return context.getString(R.string.permission_message_rationale, name);
            case ALLOW:
                return context.getString(R.string.permission_allow);
            case DENY:
                return context.getString(R.string.permission_deny);
            case HEADER_BLOCKED:
                return context.getString(R.string.permission_header_blocked, name);
            case MESSAGE_BLOCKED:
                return context.getString(R.string.permission_message_blocked, name);
            case APP_SETTINGS:
                return context.getString(R.string.permission_app_settings);
            case NOT_NOW:
                return context.getString(R.string.permission_not_now);
            default:
                return context.getString(R.string.permission_toast_denied, name);
        }
    }

    private static int nameOf(EPermission permission) {
        switch (permission) {
            case PHONE:
                return R.string.permission_name_phone;
            case CAMERA:
                return R.string.permission_name_camera;
            case READ_CONTACTS:
                return R.string.permission_name_contacts;
            case RECORD_AUDIO:
                return R.string.permission_name_microphone;
            case LOCATION:
                return R.string.permission_name_location;
            case BLUETOOTH_CONNECT:
                return R.string.permission_name_bluetooth;
            case POST_NOTIFICATIONS:
                return R.string.permission_name_notifications;
            default:
                return R.string.permission_name_storage;
        }
    }

    boolean isPermanentlyDenied(EPermission permission) {
        return preferences.getBoolean(permission.name(), false);
    }

    void setPermanentlyDenied(EPermission permission, boolean flag) {
        preferences.edit().putBoolean(permission.name(), flag).apply();
    }

    @Override
    protected Permission createPhone() {
        return new PermissionPhone() {
            @Override protected String getText(EPermissionTexts t) { return AppPermissionFactory.this.getText(getPermission(), t); }
            @Override protected void setPermanentlyDenied(boolean f) { AppPermissionFactory.this.setPermanentlyDenied(getPermission(), f); }
            @Override protected boolean shouldShowRationale() { return isPermanentlyDenied(getPermission()); }
        };
    }

    @Override
    protected PermissionCamera createCamera() {
        return new PermissionCamera() {
            @Override protected String getText(EPermissionTexts t) { return AppPermissionFactory.this.getText(getPermission(), t); }
            @Override protected void setPermanentlyDenied(boolean f) { AppPermissionFactory.this.setPermanentlyDenied(getPermission(), f); }
            @Override protected boolean shouldShowRationale() { return isPermanentlyDenied(getPermission()); }
        };
    }

    @Override
    protected PermissionReadContacts createReadContacts() {
        return new PermissionReadContacts() {
            @Override protected String getText(EPermissionTexts t) { return AppPermissionFactory.this.getText(getPermission(), t); }
            @Override protected void setPermanentlyDenied(boolean f) { AppPermissionFactory.this.setPermanentlyDenied(getPermission(), f); }
            @Override protected boolean shouldShowRationale() { return isPermanentlyDenied(getPermission()); }
        };
    }

    @Override
    protected PermissionStorage createStorage() {
        return new PermissionStorage() {
            @Override protected String getText(EPermissionTexts t) { return AppPermissionFactory.this.getText(getPermission(), t); }
            @Override protected void setPermanentlyDenied(boolean f) { AppPermissionFactory.this.setPermanentlyDenied(getPermission(), f); }
            @Override protected boolean shouldShowRationale() { return isPermanentlyDenied(getPermission()); }
        };
    }

    @Override
    protected PermissionRecordAudio createRecordAudio() {
        return new PermissionRecordAudio() {
            @Override protected String getText(EPermissionTexts t) { return AppPermissionFactory.this.getText(getPermission(), t); }
            @Override protected void setPermanentlyDenied(boolean f) { AppPermissionFactory.this.setPermanentlyDenied(getPermission(), f); }
            @Override protected boolean shouldShowRationale() { return isPermanentlyDenied(getPermission()); }
        };
    }

    @Override
    protected PermissionReadMedia createReadMedia() {
        return new PermissionReadMedia() {
            @Override protected String getText(EPermissionTexts t) { return AppPermissionFactory.this.getText(getPermission(), t); }
            @Override protected void setPermanentlyDenied(boolean f) { AppPermissionFactory.this.setPermanentlyDenied(getPermission(), f); }
            @Override protected boolean shouldShowRationale() { return isPermanentlyDenied(getPermission()); }
        };
    }

    @Override
    protected PermissionLocation createLocation() {
        return new PermissionLocation() {
            @Override protected String getText(EPermissionTexts t) { return AppPermissionFactory.this.getText(getPermission(), t); }
            @Override protected void setPermanentlyDenied(boolean f) { AppPermissionFactory.this.setPermanentlyDenied(getPermission(), f); }
            @Override protected boolean shouldShowRationale() { return isPermanentlyDenied(getPermission()); }
        };
    }

    @Override
    protected PermissionBluetoothConnect createBluetoothConnect() {
        return new PermissionBluetoothConnect() {
            @Override protected String getText(EPermissionTexts t) { return AppPermissionFactory.this.getText(getPermission(), t); }
            @Override protected void setPermanentlyDenied(boolean f) { AppPermissionFactory.this.setPermanentlyDenied(getPermission(), f); }
            @Override protected boolean shouldShowRationale() { return isPermanentlyDenied(getPermission()); }
        };
    }

    @Override
    protected PermissionNotle createNotifications() {
        return new PermissionNotle() {
            @Override protected String getText(EPermissionTexts t) { return AppPermissionFactory.this.getText(getPermission(), t); }
            @Override protected void setPermanentlyDenied(boolean f) { AppPermissionFactory.this.setPermanentlyDenied(getPermission(), f); }
            @Override protected boolean shouldShowRationale() { return isPermanentlyDenied(getPermission()); }
        };
    }
}
