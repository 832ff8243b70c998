/*
 * Lists the permission types and the request code each one sends with a system permission prompt,
 * and maps a returned code back to its type.
 */
package com.daltador.alive.common.help_classes.permissions;

public enum EPermission {
    STORAGE(1001),
    CAMERA(1002),
    RECORD_AUDIO(1003),
    ACCOUNTS(1004),
    READ_CONTACTS(1005),
    SMS(1006),
    PHONE(1007),
    LOCATION(1008),
    INSTALL(1009),
    BLUETOOTH_CONNECT(1010),
    READ_MEDIA(1011),
    POST_NOTIFICATIONS(1012),
    /**
     * Reuses code 1001, so fromInt(1001) returns STORAGE, the first match in declaration order,
     * and never this constant.
     */
    READ_MEDIA_OLD(STORAGE.requestCode);

    public final int requestCode;

    EPermission(int requestCode) {
        this.requestCode = requestCode;
    }

    public static EPermission fromInt(int requestCode) {
        EPermission permission = null;
        for (EPermission p : values()) {
            if (p.requestCode == requestCode) {
                permission = p;
                break;
            }
        }
        // Any code no constant carries throws IllegalArgumentException.
        if (permission == null) {
            throw new IllegalArgumentException("EPermission - fromInt");
        }
        return permission;
    }
}
