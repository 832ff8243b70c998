/*
 * Gives each instance a random UUID string fixed at construction, and makes subclasses handle
 * named events.
 */
package com.daltador.alive.entities.profile;

import java.util.UUID;

public abstract class Identified
{
    private final String uuid;

    protected Identified()
    {
        this.uuid = UUID.randomUUID().toString();
    }

    public String getUuid()
    {
        return uuid;
    }

    public abstract void onEvent(String event, int param);
}
