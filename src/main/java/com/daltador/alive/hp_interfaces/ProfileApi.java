package com.daltador.alive.hp_interfaces;

/**
 * Request context of a logged-in user: the URL holders of the user's servers and the values that
 * the requests send as headers.
 */
public interface ProfileApi extends SessionSource {

    String getUserId();

    String getLanguageCode();

    String getDeviceId();

    String getAuthorization();

    boolean isAdminChannel();

    UrlSet getUrlSet();

    UrlSet getConfig();

    SingleValue getSingleValue();

    ResourceStrings getResourceStrings();

    AuthStrings getAuthStrings();

    default AdminEndpoints getAdminEndpoints() {
        return getApiEndpoints().getAdminEndpoints();
    }
}
