package app.content;

import app.model4.AliasInfo;

/**
 * Holds one AliasInfo, fixed at construction; it cannot be replaced later.
 */
public class ObjectHolder {
    private final AliasInfo source;

    public ObjectHolder(AliasInfo source) {
        this.source = source;
    }

    public AliasInfo getSource() {
        return source;
    }
}
