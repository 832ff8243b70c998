package com.daltador.alive.common.entities.dorbeno;

/**
 * The user's phrases: favourites, their use counts and the recent ones.
 */
public interface IPhrasesModule {
    void addFavorite(JPhrase item);

    boolean hasChanges();

    void incrementFavoriteUseCount(JPhrase item);

    boolean isFavorite(JPhrase item);

    void putRecent(JPhrase item);

    void removeFavorite(JPhrase item);
}
