package com.daltador.alive.entities.profile;

/**
 * Getter contract only; implementations choose the value and its range.
 */
public interface HasScore {
    /**
     * returns our score
     *
     * @return the score
     */
    public int getScore();
}
