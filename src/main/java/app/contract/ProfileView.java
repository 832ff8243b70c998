/*
 * Lifecycle-bound profile view that loads by LoadType, takes a ProfileSource account, and toggles
 * following a target at a row.
 */
package app.contract;

import app.presenter.LifecycleView;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.ui.view.live.LoadType;

public interface ProfileView extends LifecycleView {

    void toggleFollow(boolean followed, int targetId, int position);

    void loadData(LoadType loadType);

    void setAccount(ProfileSource account);
}
