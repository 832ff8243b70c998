/*
 * Declares read access to a name and a summary, plus an emptiness check.
 */
package com.daltador.alive.entities.profile;

public interface ProfileLabels {
    public boolean isEmpty();

    public String getName();

    public String getSummary();
}
