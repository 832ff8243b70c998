package app.settings;

import java.util.Set;

import app.network.ApiMetadata;

/**
 * The chat settings of an environment that outlive a session (AppPreferences): the one-time-flag
 * guids sent with an open, the chat server name, the chat token, the server date offset and the
 * server's vs_time text.
 */
public interface AppSettings {

    Set getOtfGuids();

    void setDto(int value);

    void setVsTime(String value);

    void setCsName(String value);

    String getCsName();

    void setChatToken(ApiMetadata value);

    ApiMetadata getChatToken();
}
