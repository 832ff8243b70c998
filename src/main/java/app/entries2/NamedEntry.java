/*
 * Contract for entries that expose an id and a name and are comparable through the raw, untyped
 * Comparable interface.
 */
package app.entries2;

import com.daltador.alive.common.data_access_layer.providers.IEntry;

public interface NamedEntry extends Comparable, IEntry {
    @Override
    int getId();

    String getName();
}
