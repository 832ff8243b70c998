package com.daltador.alive.hp_interfaces;

import com.daltador.alive.help_classes.Labeled;

/**
 * URL holders of the servers, each under the interface type its callers ask for; EndpointRegistry implements it.
 */
public interface ApiServices {

    Session getSession();

    UrlSet getUrlSet();

    Labeled getAccount();

    Identifiers getIdentifiers();

    KeyValueSet getKeyValues();

    ResourceStrings getResourceStrings();

    TextPair getTextPair();

    EndpointUrls getEndpointUrls();

    AuthStrings getAuthStrings();

    SingleValue getSingleValue();

    AdminEndpoints getAdminEndpoints();
}
