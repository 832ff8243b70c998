package com.daltador.alive.entities.profile;

import java.util.List;

/**
 * A source of a profile's list entries.
 */
public interface EntryListProvider {
    List getItems();
}
