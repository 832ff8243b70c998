/*
 * LifecycleView contract with one friends load, parameterised by LoadType.
 */
package app.contract;

import com.daltador.alive.ui.view.live.LoadType;
import app.presenter.LifecycleView;

public interface FriendsPresenterContract extends LifecycleView {

    void loadFriends(LoadType loadType);
}
