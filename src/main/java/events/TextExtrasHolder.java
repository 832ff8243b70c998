/*
 * Holds text and an optional extras Bundle; when built with text alone, getExtras returns null,
 * which readers must handle.
 */
package events;

import android.os.Bundle;

public class TextExtrasHolder {
    private String text;
    private Bundle extras;

    public TextExtrasHolder(String text) {
        this.text = text;
    }

    public TextExtrasHolder(String text, Bundle extras) {
        this.text = text;
        this.extras = extras;
    }

    public Bundle getExtras() {
        return extras;
    }

    public String getText() {
        return text;
    }
}
