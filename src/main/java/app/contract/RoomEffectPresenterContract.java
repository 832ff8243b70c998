/*
 * LifecycleView contract that reports its type as an int.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface RoomEffectPresenterContract extends LifecycleView {

    int getType();
}
