package com.daltador.alive.common.entities.vocabs;

/**
 * A vocabulary entry: its ids, type, state, audio tag, meaning and JSON data.
 */
public interface IVocab {
    String getAudioTag();

    String getData();

    int getGlobalId();

    int getId();

    String getMeaning();

    int getSortKey();

    int getState();

    int getType();

    int getVocabId();

    boolean isNotInList();

    void setId(int id);

    void setVocabId(int vocabId);
}
