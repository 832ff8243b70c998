/*
 * LifecycleView marker interface with no members of its own.
 */
package app.contract;

import app.presenter.LifecycleView;

import java.util.List;

public interface RoomGiftTagItemPresenterContract extends LifecycleView {
}
