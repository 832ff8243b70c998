/*
 * Holds the arguments for one request: an id and phrase fixed at construction, a parameter list,
 * and enabled and cached flags whose setters return this so calls can be chained.
 */
package com.daltador.alive.common.servers.dorbeno;

import android.text.TextUtils;

import java.util.Collection;

public class DorbenoArgs {
    public DorbenoArgs(int id, String phrase) {
        this.id = id;
        this.phrase = phrase;
        // Starts with an empty array, so getParametersJoined returns an empty string until
        // setParameters is called.
        this.parameters = new String[0];
    }

    public int getPriority() {
        return priority;
    }

    public String getPhrase() {
        return phrase;
    }

    /**
     * Joins with commas and no spaces, e.g. parameters a and b give a,b.
     */
    public String getParametersJoined() {
        return parameters != null ? TextUtils.join(",", parameters) : "";
    }

    public int getId() {
        return id;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isCached() {
        return cached;
    }

    public DorbenoArgs setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public DorbenoArgs setCached(boolean cached) {
        this.cached = cached;
        return this;
    }

    public DorbenoArgs setParameters(Collection collection) {
        // Every element must be a String, or toArray throws ArrayStoreException.
        parameters = (String[]) collection.toArray(new String[collection.size()]);
        return this;
    }

    private String phrase;
    private String[] parameters;
    private int priority;
    private int id;
    private boolean enabled;
    private boolean cached;
}
