package app.contract;

import app.presenter.PresenterHolder;

/**
 * No members of its own; implementers take on only the PresenterHolder contract for their
 * presenter type.
 */
public interface RoomGiftPocketView<P> extends PresenterHolder<P> {}
