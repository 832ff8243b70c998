/*
 * Source of the user's nickname, session token, language and id; HPChatContextHelper stores one
 * through setContextApplication.
 */
package com.daltador.alive.common.help_classes;

public interface IContextApplication {
    String getNickname();

    String getSessionToken();

    String getLanguage();

    String getUserId();
}
