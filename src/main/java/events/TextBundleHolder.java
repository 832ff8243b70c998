/*
 * Pairs text with an optional Android Bundle; the text-only constructor leaves the bundle null, so
 * getBundle may return null.
 */
package events;

import android.os.Bundle;

public class TextBundleHolder {
    private String text;
    private Bundle bundle;

    public TextBundleHolder(String text) {
        this.text = text;
    }

    public TextBundleHolder(String text, Bundle bundle) {
        this.text = text;
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public String getText() {
        return text;
    }
}
