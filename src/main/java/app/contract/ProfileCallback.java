package app.contract;

import app.presenter.LifecycleView;

import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.ui.view.live.LoadType;

/**
 * Gift history presenter: the gift type labels, the type filter, the account and paged loads.
 */
public interface ProfileCallback extends LifecycleView {
    String[] getGiftTypeLabels();

    void loadGifts(LoadType loadType);

    void setUserProfile(ProfileSource source);

    void setTradeGiftType(int giftType);
}
