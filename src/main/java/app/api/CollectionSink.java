/*
 * Takes bulk additions, optionally clearing first, and removals given as a collection of ids.
 */
package app.api;

import java.util.Collection;

public interface CollectionSink {
    void addAll(Collection data, boolean clearFirst);
    void removeAll(Collection ids);
}
