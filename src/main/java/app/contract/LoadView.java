package app.contract;

import app.presenter.PresenterHolder;

/**
 * Plays the praise animation and resets the embellish counters of a swiped-in room.
 */
public interface LoadView extends PresenterHolder {
    void playPraiseAnimation();

    void resetEmbellish();
}
