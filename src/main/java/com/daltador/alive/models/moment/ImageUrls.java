/*
 * Pair of URL strings, original and thumbnail, with no setters and a constructor visible only
 * within this package.
 */
package com.daltador.alive.models.moment;

public class ImageUrls {
    private String _original;
    private String _thumb;

    ImageUrls(String original, String thumb) {
        this._original = original;
        this._thumb = thumb;
    }

    public String getOriginal() {
        return this._original;
    }

    public String getThumb() {
        return this._thumb;
    }
}
