/*
 * View callback that receives a FriendsModule result together with the LoadType it was loaded
 * with.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.ui.view.live.LoadType;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.FriendsModule;

public interface FriendsView extends PresenterHolder {
    void showFriends(FriendsModule value, LoadType loadType);
}
