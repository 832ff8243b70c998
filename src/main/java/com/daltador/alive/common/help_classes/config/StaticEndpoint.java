package com.daltador.alive.common.help_classes.config;

/**
 * One of the fixed service endpoints the user may choose: its name, address and id.
 */
public class StaticEndpoint {
    private final String name;
    private final String url;
    private final int id;

    public StaticEndpoint(String name, String url, int id) {
        this.name = name;
        this.url = url;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public int getId() {
        return id;
    }

    /** The address without a trailing slash, to append paths to. */
    public String getBaseUrl() {
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /**
     * The host with its scheme (the base address): EndpointConfig and JsonEndpoint hand it to the
     * URL holders as the server their paths go on, as SocialPingRequest puts its path on getBaseUrl.
     */
    public String getHost() {
        return getBaseUrl();
    }
}
