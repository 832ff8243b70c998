package com.daltador.alive.servers.push;

/**
 * Why a chat notification is raised: new messages, deleted messages, or nothing to tell.
 */
public enum ENotificationReason {
    NONE,
    MESSAGE_NEW,
    MESSAGE_DELETED
}
