package app.content;

import app.model4.Source;

/**
 * Holds one Source, fixed at construction; it cannot be replaced later.
 */
public class ObjectHolder {
    private final Source source;

    public ObjectHolder(Source source) {
        this.source = source;
    }

    public Source getSource() {
        return source;
    }
}
