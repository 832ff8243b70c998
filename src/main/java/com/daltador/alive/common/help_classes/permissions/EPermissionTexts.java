package com.daltador.alive.common.help_classes.permissions;

/**
 * The texts a Permission shows: the rationale and blocked dialogs, their buttons and the toast.
 */
public enum EPermissionTexts {
    HEADER_RATIONALE,
    MESSAGE_RATIONALE,
    ALLOW,
    DENY,
    HEADER_BLOCKED,
    MESSAGE_BLOCKED,
    APP_SETTINGS,
    NOT_NOW,
    TOAST_DENIED
}
