/*
 * Marker combining PresenterHolder and InitLifecycle, with no members of its own.
 */
package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.help_classes.InitLifecycle;

public interface LiveRoomCallback2 extends PresenterHolder, InitLifecycle {}
