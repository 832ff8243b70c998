/*
 * Checked exception carrying a reason separate from its message; the only non-private constructor
 * sets an empty message and no cause.
 */
package com.daltador.alive.entities.profile;

class ProfileException extends Exception
{
    private final String reason;

    ProfileException(String reason)
    {
        this (reason, "");
    }

    private ProfileException (String reason, String message)
    {
        this (reason, message, null);
    }

    private ProfileException (String reason, String message, Throwable cause)
    {
        super (message, cause);
        this.reason = reason;
    }

    public String getReason()
    {
        return reason;
    }
}
