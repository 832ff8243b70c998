package com.daltador.alive.entities.profile;

import android.os.Bundle;

/**
 * Dialog arguments backed by a bundle.
 */
public class DialogArgs {

    private final Bundle bundle;

    /**
     * Instantiates a new Dialog args.
     */
    public DialogArgs() {
        this(new Bundle());
    }

    /**
     * Gets user.
     *
     * @return the user
     */
    public String getUser() {
        // Bundle.getString returns null when the key was never put.
        return bundle.getString("User");
    }

    /**
     * Gets error response.
     *
     * @return the error response
     */
    public int getErrorResponse() {
        // Returns -1 when "ErrorResponse" is absent, so an unset value differs from a stored 0.
        return bundle.getInt("ErrorResponse", -1);
    }

    /**
     * Gets what.
     *
     * @return the what
     */
    public String getWhat() {
        return bundle.getString("What");
    }

    /**
     * Gets title.
     *
     * @return the title
     */
    public String getTitle() {
        return bundle.getString("Title");
    }

    /**
     * Sets user.
     *
     * @param value the value
     */
    public void setUser(String value) {
        bundle.putString("User", value);
    }

    /**
     * Sets error response.
     *
     * @param value the value
     */
    public void setErrorResponse(int value) {
        bundle.putInt("ErrorResponse", value);
    }

    /**
     * Sets what.
     *
     * @param value the value
     */
    public void setWhat(String value) {
        bundle.putString("What", value);
    }

    /**
     * Instantiates a new Dialog args.
     *
     * @param bundle the bundle
     */
    public DialogArgs(Bundle bundle) {
        // The given bundle is kept by reference, so setter writes show up in it. A null bundle
        // makes every accessor throw NullPointerException.
        this.bundle = bundle;
    }

}
