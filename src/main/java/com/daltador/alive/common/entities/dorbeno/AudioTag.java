/*
 * Holds one audio clip key, lowercased when built, with a type of NORMAL or DICTION. A file can be
 * attached later, and a link to a next tag lets tags be chained.
 */
package com.daltador.alive.common.entities.dorbeno;

import android.text.TextUtils;

import java.io.File;

public class AudioTag {
    public static final int DICTION = 1;
    public static final int NORMAL = 0;
    private final int _type;
    private final String _tag;
    private File _file;
    private AudioTag _next;

    public AudioTag(String tag, int type) {
        this._type = type;
        // Lowercasing uses the default locale. A null tag throws NullPointerException here, so
        // isEmpty only ever sees a non-null string.
        this._tag = tag.toLowerCase();
    }

    public File getFile() {
        return this._file;
    }

    public AudioTag getNext() {
        return this._next;
    }

    public String getTag() {
        return this._tag;
    }

    public int getType() {
        return this._type;
    }

    public boolean hasFile() {
        return this._file != null;
    }

    public boolean isDiction() {
        return this._type == 1;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(this._tag);
    }

    public void setFile(File file) {
        this._file = file;
    }

    public void setNext(AudioTag next) {
        this._next = next;
    }

    @Override
    public String toString() {
        return this._tag;
    }
}
