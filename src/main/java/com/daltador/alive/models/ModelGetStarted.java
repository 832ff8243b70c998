/*
 * Holds a header, a note and an image resource id, fixed at construction, plus a note gravity that
 * defaults to Gravity.LEFT.
 */
package com.daltador.alive.models;

import android.view.Gravity;

public class ModelGetStarted {
    private final String _header;
    private final String _note;
    private final int _img;
    private int _gravityNote = Gravity.LEFT;

    public ModelGetStarted(String header, String note, int img) {
        _header = header;
        _note = note;
        _img = img;
    }

    public int getGravityNote() {
        return _gravityNote;
    }

    public String getHeader() {
        return _header;
    }

    public int getImg() {
        return _img;
    }

    public String getNote() {
        return _note;
    }

    /**
     * Returns this, so the gravity can be set in a chain right after construction.
     */
    public ModelGetStarted setGravityNote(int val) {
        _gravityNote = val;
        return this;
    }
}
