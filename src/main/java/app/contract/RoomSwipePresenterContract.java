/*
 * Marker interface extending LifecycleView, with no members of its own.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface RoomSwipePresenterContract extends LifecycleView {}
