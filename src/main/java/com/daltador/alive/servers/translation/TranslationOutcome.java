/*
 * Result of a speech request: an audio file (type 1), a text value (type 2), or the shared FAILURE
 * instance (type 0, with no file or text). Because the constructors are private, the two factories
 * and FAILURE are the only sources of instances. Since equals is not overridden, failure checks
 * compare against the FAILURE instance itself.
 */
package com.daltador.alive.servers.translation;

import java.io.File;

public class TranslationOutcome {

    public static final TranslationOutcome FAILURE = new TranslationOutcome(null, null, 0);

    private File file;
    public final String extra;
    public final String text;
    public final int type;

    private TranslationOutcome(String text, String extra, int type) {
        this.text = text;
        this.extra = extra;
        this.type = type;
    }

    private TranslationOutcome(File file, int type) {
        this.file = file;
        this.type = type;
        this.extra = null;
        this.text = null;
    }

    public static TranslationOutcome fromFile(File file) {
        return new TranslationOutcome(file, 1);
    }

    public static TranslationOutcome fromText(String text) {
        return new TranslationOutcome(text, null, 2);
    }

    public File getFile() {
        return this.file;
    }
    public boolean isFile() {
        return this.type == 1;
    }

    public boolean isText() {
        return this.type == 2;
    }
}
