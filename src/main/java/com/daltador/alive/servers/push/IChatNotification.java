/*
 * Describes a chat notification that can be marked active or inactive and exposes its chat,
 * sender, type codes, metadata and its list of entries.
 */
package com.daltador.alive.servers.push;

import app.entries.EntryMeta;

import java.util.List;

public interface IChatNotification {
    void active();

    void inactive();

    String getAvatar();

    String getChatId();

    int getId();

    List<NotificationEntry> getItems();

    NotificationEntry getLast();

    EntryMeta getMeta();

    String getOrigin();

    int getSubType();

    int getType();

    String getUserId();

    String getUserName();
}
