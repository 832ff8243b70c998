package com.daltador.alive.entities;

/**
 * The data of an app link, parsed from JSON with Gson: the id of the invitation that opened the
 * app.
 */
public class AppLinkInfo {

    private String tid;

    public String getTid() {
        return tid;
    }
}
