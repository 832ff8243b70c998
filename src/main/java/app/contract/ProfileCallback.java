package app.contract;

import app.presenter.LifecycleView;

import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.ui.view.live.LoadType;

/**
 * Combines load state, profile data and index changes with LifecycleView.
 */
public interface ProfileCallback extends LifecycleView {
    String[] getTabs();

    void onLoad(LoadType loadType);

    void onProfile(ProfileSource source);

    void onIndexChanged(int idx);

    void loadRecords(LoadType loadType);

    void setFilterIndex(int value);

    void setAccount(ProfileSource account);
}
