/*
 * Declares a vocab-list container of IVocab items with read access to its ids, data, reference
 * name, ordering, state, type and version; addSubItem takes an untyped Object, so implementations
 * decide how to cast it.
 */
package com.daltador.alive.common.entities.vocabs;

import com.daltador.alive.common.data_access_layer.providers.IContainer;

import java.util.List;

public interface IVocabList extends IContainer<IVocab> {

        public void addSubItem(Object item);

        public String getData();
        public int getGlobalId();
        public abstract int getId();
        String getReferenceName();
        int getSortKey();
        public int getState();
        public int getType();
        public int getVersion();
        public List<IVocab> getVocabs();
        public void setId(int id);
}
