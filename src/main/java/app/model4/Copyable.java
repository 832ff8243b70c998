/*
 * Declares cloning, copying state from another Copyable, and exposing ValueSet bounds.
 */
package app.model4;

import app.config.ValueSet;

public interface Copyable {
    Copyable clone();
    void copyFrom(Copyable c);
    ValueSet getBounds();
}
