/*
 * Marker interface extending PresenterHolder, with no members of its own.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface RoomTabView extends PresenterHolder {}
